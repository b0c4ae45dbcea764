/*
 * Shows a user's verification status for phone, real name, work, education, Zhima credit, car and
 * house, with a button that switches between a compact icon list and a detailed list. setData
 * reads two sources: the user profile entity drives the phone, real-name and work rows, and the
 * AuthEntity drives education, Zhima, car and house. Each check becomes a boolean that picks an
 * authed or unauthed drawable and label, and also decides whether the matching detail row is
 * visible. toggleList flips mShowSimple and swaps which list is visible. setAuthData only decides
 * whether the whole view stays visible.
 */
package com.quavivan.zhi.view.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AuthEntity;
import com.quavivan.zhi.entity.Identification;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;

import java.util.List;

public class AuthView extends FrameLayout {
    private TextView mTvTitle;
    private LinearLayout mLlSimpleList;
    private ImageView mIvMobileAuthImage;
    private TextView mTvMobileAuthText;
    private ImageView mIvRealNameAuthImage;
    private TextView mIvRealNameAuthText;//实名认证
    private ImageView mIvWorkAuthImage;
    private ImageView mIveducationAuthImage;
    private ImageView mIv_zm_auth_image;
    private TextView mIvWorkAuthText;
    private TextView tv_education_auth_text;
    private LinearLayout mLlDetailList;
    private LinearLayout mLlMobileAuth;
    private TextView mTvMobile;
    private LinearLayout mLlRealName;
    private TextView mTvRealName;
    private TextView mTvIdNum;
    private LinearLayout mLlWork;
    private TextView mTvCompanyName;
    private TextView tv_education_text;
    private ImageView mIvMoreBtn;
    private LinearLayout ll_educatiobn;
    private LinearLayout ll_zm;
    private TextView tv_zm_auth_text;
    private TextView tv_ali_text;
    private ImageView ivCarImage;
    private ImageView ivHouseImage;

    /**
     * Starts true, so the first tap on the more button switches to the detailed list and the
     * up-arrow icon.
     */
    private boolean mShowSimple = true;

    public AuthView(Context context) {
        this(context, null);
    }

    public AuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child before the
        // findViewById calls below run.
        LayoutInflater.from(context).inflate(R.layout.view_auth_layout, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mLlSimpleList = findViewById(R.id.ll_simple_list);
        mIvMobileAuthImage = findViewById(R.id.iv_mobile_auth_image);
        mTvMobileAuthText = findViewById(R.id.tv_mobile_auth_text);
        mIvRealNameAuthImage = findViewById(R.id.iv_real_name_auth_image);
        mIvRealNameAuthText = findViewById(R.id.iv_real_name_auth_text);
        mIvWorkAuthImage = findViewById(R.id.iv_work_auth_image);
        mIveducationAuthImage = findViewById(R.id.iv_education_auth_image);
        mIv_zm_auth_image = findViewById(R.id.iv_zm_auth_image);
        mIvWorkAuthText = findViewById(R.id.iv_work_auth_text);
        tv_education_auth_text = findViewById(R.id.tv_education_auth_text);
        mLlDetailList = findViewById(R.id.ll_detail_list);
        mLlMobileAuth = findViewById(R.id.ll_mobile_auth);
        mTvMobile = findViewById(R.id.tv_mobile);
        mLlRealName = findViewById(R.id.ll_real_name);
        mTvRealName = findViewById(R.id.tv_real_name);
        mTvIdNum = findViewById(R.id.tv_id_num);
        mLlWork = findViewById(R.id.ll_work);
        mTvCompanyName = findViewById(R.id.tv_company_name);
        tv_education_text = findViewById(R.id.tv_education_text);
        mIvMoreBtn = findViewById(R.id.iv_more_btn);
        tv_zm_auth_text = findViewById(R.id.tv_zm_auth_text);
        tv_ali_text = findViewById(R.id.tv_ali_text);
        ll_educatiobn = findViewById(R.id.ll_educatiobn);
        ll_zm = findViewById(R.id.ll_zm);
        ivCarImage = (ImageView) findViewById(R.id.iv_car_image);
        ivHouseImage = (ImageView) findViewById(R.id.iv_house_image);
    }

    private void initListener() {
        mIvMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleList();
            }
        });
    }

    /**
     * A null item or null user hides the whole view and returns early. auth is used without a
     * check, so it must be non-null.
     */
    public void setData(UserInfoEntity item, AuthEntity auth) {
        if (item == null || item.getUser() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        User user = item.getUser();
        TextUtils.equals(user.getBianhao(), App.getInstance().getBianHao());
        mTvTitle.setText("我的认证");
        // The phone check is always shown as passed, whatever the user's data.
        mIvMobileAuthImage.setImageResource(R.drawable.icon_mobile_authed);
        mTvMobileAuthText.setText("手机号已认证");

        // Real-name status arrives as a string and counts only when it equals "1". Null or any
        // other value counts as not verified.
        boolean isRealNameAuth = TextUtils.equals("1", item.getIf_hava_rz());
        mIvRealNameAuthImage.setImageResource(isRealNameAuth ? R.drawable.icon_real_name_authed : R.drawable.icon_real_name_unauthed);
        mIvRealNameAuthText.setText(isRealNameAuth ? "实名已认证" : "实名未认证");

        // Work status is an int and only 1 counts as verified. A value of 0 or 2 both show the
        // unverified icon and hide the work detail row.
        int isWorkAuth = item.getCompany_certification();
        mIvWorkAuthImage.setImageResource(isWorkAuth == 1 ? R.drawable.icon_work_authed : R.drawable.icon_work_unauthed);
        mIvWorkAuthText.setText(isWorkAuth == 1 ? "工作已认证" : "工作未认证");

        mLlMobileAuth.setVisibility(VISIBLE);
        // The number row is hidden when the phone is null or empty. setText still runs, so the old
        // text is cleared.
        mTvMobile.setVisibility(TextUtils.isEmpty(user.getPhone()) ? GONE : VISIBLE);
        mTvMobile.setText(user.getPhone());

        mLlRealName.setVisibility(isRealNameAuth ? VISIBLE : GONE);
        mTvRealName.setText(item.getReal_name());
        mTvIdNum.setText(item.getIdcard());

        mLlWork.setVisibility(isWorkAuth == 1 ? VISIBLE : GONE);
        List<Identification> identificationList = item.getIdentification_list();
        // Only the first identification is used. A null or empty list gives null, which hides the
        // company name and sets it to empty text.
        Identification identification = identificationList == null || identificationList.isEmpty() ? null : identificationList.get(0);
        mTvCompanyName.setVisibility(identification == null || TextUtils.isEmpty(identification.getOrganization_name()) ? GONE : VISIBLE);
        mTvCompanyName.setText(identification == null ? "" : identification.getOrganization_name());

//        是否学历认证
        auth.getAli();
        auth.getEdu();
        // Education counts as verified only when the edu record exists and its status is "1". In
        // that case the school name is shown in the detail row.
        boolean isEradition = auth.getEdu() != null && auth.getEdu().getStatus().equals("1") ? true : false;
        mIveducationAuthImage.setImageResource(isEradition ? R.drawable.icon_if_education : R.drawable.icon_no_anthe);
        tv_education_auth_text.setText(isEradition ? "学历已认证" : "学历未认证");
        tv_education_text.setVisibility(isEradition ? VISIBLE : GONE);
        if (isEradition) {
            tv_education_text.setText(auth.getEdu().getSchool());
        }
        ll_educatiobn.setVisibility(isEradition ? VISIBLE : GONE);
//		芝麻
        boolean zhima_auth = auth.getAli() == null || !auth.getAli().getStatus().equals("1") ? false : true;
        mIv_zm_auth_image.setImageResource(zhima_auth ? R.drawable.icon_if_zm : R.drawable.icon_zm_no_anthed);
        tv_zm_auth_text.setText(zhima_auth ? "芝麻信用已认证" : "芝麻信用未认证");
        if (zhima_auth) {
            // The score is shown with the 分 suffix, so a score of 650 renders as "650分".
            tv_ali_text.setText(auth.getAli().getScore() + "分");
        }
        ll_zm.setVisibility(zhima_auth ? VISIBLE : GONE);
        tv_ali_text.setVisibility(zhima_auth ? VISIBLE : GONE);

        // A missing car record or null status becomes "", so the comparison with "1" is false and
        // the unverified icon is used. The house check below follows the same rule.
        String car = auth.getCar() != null && auth.getCar().getStatus() != null ? auth.getCar().getStatus() : "";
        ivCarImage.setImageResource(car.equals("1") ? R.drawable.ionc_car_authed : R.drawable.icon_car_no_auth);

        String home = auth.getHome() != null && auth.getHome().getStatus() != null ? auth.getHome().getStatus() : "";
        ivHouseImage.setImageResource(home.equals("1") ? R.drawable.icon_house_authed : R.drawable.icon_house_no_auth);
    }

    private void toggleList() {
        mShowSimple = !mShowSimple;
        // Each list's visibility is set explicitly, so exactly one of the two lists is visible
        // after every tap.
        if (mShowSimple) {
            mLlSimpleList.setVisibility(VISIBLE);
            mLlDetailList.setVisibility(GONE);
            mIvMoreBtn.setImageResource(R.drawable.icon_pull_down_btn);
        } else {
            mLlSimpleList.setVisibility(GONE);
            mLlDetailList.setVisibility(VISIBLE);
            mIvMoreBtn.setImageResource(R.drawable.icon_push_up_btn);
        }
    }

    /**
     * Keeps the view's current visibility only when the entity and both its Zhima and education
     * records are present. Any null among them hides the whole view.
     */
    public void setAuthData(AuthEntity item) {
        if (item != null && item.getAli() != null && item.getEdu() != null) {
            return;
        }
        setVisibility(GONE);
    }
}
