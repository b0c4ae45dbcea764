/*
 * Binds a scrollable profile card per RecommendUser into item_new_nearby: banner, name and age,
 * badges, address, personal details, and a photo area that grows with the number of photos. While
 * a card's scroll view moves, the right-hand action column slides out. It slides back once
 * scrolling has been idle for more than 100 ms, timed by a self-reposting poll that reads the
 * shared lastScrollUpdate stamp. The two slide animations are built once in the constructor and
 * shared by all rows. Like, super-like and delete clicks are forwarded as child clicks.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.NewNestedScrollView;
import com.quavivan.zhi.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class NewNearbyAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {
    /**
     * The poll interval in milliseconds between checks for the end of a scroll.
     */
    private long delayMillis = 100;
    /**
     * -1 means no scroll is in progress. Otherwise it holds the time of the latest scroll event.
     * There is one field for the whole adapter, so every row's listener reads and writes the same
     * stamp.
     */
    private long lastScrollUpdate = -1;
    private Runnable scrollerTask;
    /**
     * Reassigned on every bind, so after binding it refers to the adapter of the row bound last.
     */
    private GrzpImagesAdapter grzpImagesAdapter;

    /**
     * Both animations move the view horizontally by its own width over 300 ms and are reused by
     * every row.
     */
    private TranslateAnimation showAnim;
    private TranslateAnimation hideAnim;

    public NewNearbyAdapter(Context cxt) {
        super(R.layout.item_new_nearby);
        // Must run before any bind, because the scroll listener starts these animations.
        initAnimation();
        // Every bind gives its row's mRvImages a new images adapter, so rows keep their own data.
        grzpImagesAdapter = new GrzpImagesAdapter(mContext);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendUser entity) {
        // All binding is delegated to setViewData.
        setViewData(holder, entity);

    }

    private void setViewData(BaseViewHolder holder, RecommendUser mUserEntity) {
        RoundedImageView rvBanner = holder.getView(R.id.rv_banner);
        TextView tvNameAge = holder.getView(R.id.tv_name_age);
        ImageView ivVip = holder.getView(R.id.iv_vip);
        ImageView ivHeadAuthenticate = holder.getView(R.id.iv_head_authenticate);
        ImageView ivOfforder = holder.getView(R.id.iv_offorder);
        TextView tvCurrentAddress = holder.getView(R.id.tv_current_address);
        TextView tvEducation = holder.getView(R.id.tv_education);
        TextView tvId = holder.getView(R.id.tv_id);
        TextView tvAboutMe = holder.getView(R.id.tv_about_me);
        RoundedImageView mIvAboutMe = holder.getView(R.id.iv_about_me);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvHeight = holder.getView(R.id.tv_height);
        TextView tvWeight = holder.getView(R.id.tv_weight);
        TextView tvStar = holder.getView(R.id.tv_star);
        TextView tvWork = holder.getView(R.id.tv_work);
        TextView tvVehicle = holder.getView(R.id.tv_vehicle);
        TextView tvMoneyYear = holder.getView(R.id.tv_money_year);
        RoundedImageView ivAuthRoundImg = holder.getView(R.id.iv_auth_round_img);
        TextView tvYou = holder.getView(R.id.tv_you);
        TextView tvHouse = holder.getView(R.id.tv_house);
        RoundedImageView ivAboutYou = holder.getView(R.id.iv_about_you);
        RecyclerView mRvImages = holder.getView(R.id.rv_images);
        NewNestedScrollView scrollView = holder.getView(R.id.scrollview);
        LinearLayout mLinearLayoutRight = holder.getView(R.id.ll_right_layout);
        // Reset to VISIBLE because a recycled card could have been left INVISIBLE in the middle of
        // a scroll.
        mLinearLayoutRight.setVisibility(View.VISIBLE);
        if (mUserEntity != null && mUserEntity.getUser_info() != null) {
            // When user_info is present, this raw text is replaced by the "ID:"-prefixed text
            // further down.
            tvId.setText(mUserEntity.getUser_info().getBianhao());
            mUserEntity.getUser_info().getBianhao();
        }
        // The three button ids are delivered through BaseQuickAdapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_super_like,R.id.iv_like,R.id.iv_del);

        //将滑动条移动到顶部
        scrollView.fullScroll(View.FOCUS_UP);
        //设置滑动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the first event after idle hides the column and starts the poll. Later
                // events just refresh the stamp.
                if (lastScrollUpdate == -1) {
                    Log.e("onScrollChange", "滑动开始");
                    mLinearLayoutRight.startAnimation(hideAnim);
                    // INVISIBLE rather than GONE keeps the column's space, so the card does not
                    // reflow while it scrolls.
                    mLinearLayoutRight.setVisibility(View.INVISIBLE);
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: the last scroll event is at t and a poll lands at t+100.
                            // The gap is not above 100, so the check reposts, and the next poll at
                            // t+200 shows the column.
                            long currentTime = System.currentTimeMillis();
                            //如果滑动结束
                            if (currentTime - lastScrollUpdate > 100) {
                                //重置指针位置
                                lastScrollUpdate = -1;
                                //结束滑动
                                Log.e("onScrollChange", "滑动结束");
                                //滑动结束后显示右侧布局
                                mLinearLayoutRight.startAnimation(showAnim);
                                mLinearLayoutRight.setVisibility(View.VISIBLE);
                            } else {
                                // Reschedules the same runnable, so polling continues until one
                                // idle gap is seen.
                                scrollView.postDelayed(this, delayMillis);
                            }
                        }
                    }, delayMillis);
                }
                //更新时间指针
                lastScrollUpdate = System.currentTimeMillis();
            }
        });
        // The images list is configured on every bind because each card holds its own
        // RecyclerView.
        mRvImages.setHasFixedSize(true);
        mRvImages.setNestedScrollingEnabled(false);
        mRvImages.setLayoutManager(new LinearLayoutManager(mContext));
        grzpImagesAdapter = new GrzpImagesAdapter(mContext);
        mRvImages.setAdapter(grzpImagesAdapter);
        // All fields below depend on user_info. Without it, these views keep whatever a previous
        // bind put in them.
        if (mUserEntity != null && mUserEntity.getUser_info()!=null) {
            Glide.with(mContext).load(mUserEntity.getUser_info().getNick_img()).into(rvBanner);
            // The age comes from getAge on chusheng, which must not be null.
            tvNameAge.setText(mUserEntity.getUser_info().getNick_name() + " " + getAge(mUserEntity.getUser_info().getChusheng()));
            ViewUtils.showVipCate(ivVip, mUserEntity.getUser_info().getVip_cate());
            ViewUtils.showVipCate(ivHeadAuthenticate, mUserEntity.getUser_info().getNick_rz());
            ViewUtils.showVipCate(ivOfforder, mUserEntity.getUser_info().getIf_td());
            String xjd = mUserEntity.getUser_info().getXjd();
            // Fallback address text: the raw xjd with hyphens removed, used when resolution
            // returns no entries.
            String replace = xjd.replace("-", "").trim();
            //解析地址
            List<Map<String, String>> maps = AddressUtil.addressResolution(mUserEntity.getUser_info().getXjd());
            // When resolution returns entries, the text uses city plus county of the first one.
            // Hyphens are stripped again and "现居" is put in front.
            tvCurrentAddress.setText("现居"+ (maps.size() > 0 ? ViewUtils.ispeiDuiEmpty(maps.get(0).get("city")+maps.get(0).get("county")) : replace).replace("-",""));
            // Spaces and hyphens are removed from jg before ViewUtils.isEmpty, which also receives
            // the target view.
            String peiDuiEmpty = ViewUtils.isEmpty(tvAddress, mUserEntity.getUser_info().getJg().replace(" ", "").replace("-", "").trim());
            tvAddress.setText(peiDuiEmpty);
            tvId.setText("ID:"+ViewUtils.isEmpty(tvId, mUserEntity.getUser_info().getBianhao()));
            tvEducation.setText(ViewUtils.isEmpty(tvEducation,  mUserEntity.getUser_info().getXl()));
            String zwjs = mUserEntity.getUser_info().getZwjs();
            // An empty self-introduction hides its text view, so the card does not show a blank
            // line.
            if (TextUtils.isEmpty(mUserEntity.getUser_info().getZwjs())) {
                tvAboutMe.setVisibility(View.GONE);
            } else {
                tvAboutMe.setVisibility(View.VISIBLE);
                tvAboutMe.setText(zwjs);
            }
            // The same show-or-hide rule applies to lybyq.
            if (mUserEntity.getUser_info().getLybyq()!=null && !TextUtils.isEmpty(mUserEntity.getUser_info().getLybyq())) {
                tvYou.setVisibility(View.VISIBLE);
                tvYou.setText(mUserEntity.getUser_info().getLybyq());
            } else {
                tvYou.setVisibility(View.GONE);
            }
            // The "cm" and "kg" units are appended to whatever ViewUtils.isEmpty returns.
            tvHeight.setText(ViewUtils.isEmpty(tvHeight, mUserEntity.getUser_info().getSg())+"cm");
            tvWeight.setText(ViewUtils.isEmpty(tvWeight,  mUserEntity.getUser_info().getTz())+"kg");
            tvStar.setText(ViewUtils.isEmpty(tvStar,  mUserEntity.getUser_info().getXz()));
            tvWork.setText(ViewUtils.isEmpty(tvWork,  mUserEntity.getUser_info().getZy()));
            // if_cf is checked by substring, and the car and house flags are independent. A value
            // containing both words shows both labels.
            if (mUserEntity.getUser_info().getIf_cf().contains("有车")) {
                tvVehicle.setText("已购车");
                tvVehicle.setVisibility(View.VISIBLE);
            } else {
                tvVehicle.setVisibility(View.GONE);
            }
            if (mUserEntity.getUser_info().getIf_cf().contains("有房")) {
                tvHouse.setText("已购房");
                tvHouse.setVisibility(View.VISIBLE);
            } else {
                tvHouse.setVisibility(View.GONE);
            }
            tvMoneyYear.setText(ViewUtils.isEmpty(tvMoneyYear,  mUserEntity.getUser_info().getNx()));
            // Collects only the photos from index 3 onward, which go to the scrolling list.
            List<String> imgList = new ArrayList<>();
            if (mUserEntity.getUser_info().getGrzp() != null && mUserEntity.getUser_info().getGrzp().size() > 0) {
                // With 1, 2 or 3 photos, that many fixed slots are filled. With more, the first
                // three fill the slots and the rest go to mRvImages. Example: 5 photos put indexes
                // 3 and 4 in the list.
                if (mUserEntity.getUser_info().getGrzp().size() == 1) {
                    mIvAboutMe.setVisibility(View.VISIBLE);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), mIvAboutMe);
                    ivAuthRoundImg.setVisibility(View.GONE);
                    mRvImages.setVisibility(View.GONE);
                    ivAboutYou.setVisibility(View.GONE);
                } else if (mUserEntity.getUser_info().getGrzp().size() == 2) {
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), mIvAboutMe);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(1), ivAuthRoundImg);
                    mIvAboutMe.setVisibility(View.VISIBLE);
                    ivAuthRoundImg.setVisibility(View.VISIBLE);
                    mRvImages.setVisibility(View.GONE);
                    ivAboutYou.setVisibility(View.GONE);
                } else if (mUserEntity.getUser_info().getGrzp().size() == 3) {
                    mIvAboutMe.setVisibility(View.VISIBLE);
                    ivAuthRoundImg.setVisibility(View.VISIBLE);
                    ivAboutYou.setVisibility(View.VISIBLE);
                    mRvImages.setVisibility(View.GONE);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), mIvAboutMe);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(1), ivAuthRoundImg);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(2), ivAboutYou);
                } else {
                    mIvAboutMe.setVisibility(View.VISIBLE);
                    ivAuthRoundImg.setVisibility(View.VISIBLE);
                    ivAboutYou.setVisibility(View.VISIBLE);
                    mRvImages.setVisibility(View.VISIBLE);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), mIvAboutMe);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(1), ivAuthRoundImg);
                    GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(2), ivAboutYou);
                    Log.e("newNearbyListImg", imgList.toString());
                    // Indexes 0 to 2 are skipped here because the fixed slots above already show
                    // them.
                    for (int i = 0; i < mUserEntity.getUser_info().getGrzp().size(); i++) {
                        if (i > 2) {
                            imgList.add(mUserEntity.getUser_info().getGrzp().get(i));
                        }
                        Log.e("newNearbyListImg", imgList.toString());
                    }
                    // Hands the extra photos to the adapter created for this row in this bind.
                    grzpImagesAdapter.setNewData(imgList);
                }
            } else {
                // With a null or empty photo list, all four photo views are hidden.
                ivAuthRoundImg.setVisibility(View.GONE);
                mIvAboutMe.setVisibility(View.GONE);
                mRvImages.setVisibility(View.GONE);
                ivAboutYou.setVisibility(View.GONE);
            }
        }

    }

    /**
     * An empty string gives the default "25岁". Otherwise the first four characters are read as the
     * birth year and subtracted from the current year, ignoring month and day. A string shorter
     * than four characters, or one without digits at the start, throws.
     */
    private String getAge(String birthDate) {
        if (birthDate.length() == 0) {
            return "25岁";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int birthYear = Integer.valueOf(birthDate.substring(0, 4));
        int age = yearNow - birthYear;
        return age + "岁";
    }

    private void initAnimation() {
        // Slides the view in from one width to the right back to its place. The Y offset stays 0.
        showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        showAnim.setDuration(300);

        // The reverse of showAnim: the view moves right by its own width.
        hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        hideAnim.setDuration(300);
    }
}
