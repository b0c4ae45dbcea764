/*
 * Bottom dialog telling the user whether they have passed real-name authentication and whether
 * their profile is complete. Both come from `App`'s user entity and are read once in the
 * constructor, so later changes show only in a newly created dialog. Each status label links to
 * the matching screen: `MyAuthActivity` or `UserInfoEditActivity`. A missing-field message lists
 * the profile fields that are still empty.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditActivity;

public class PrivateChatTipsDialog extends Dialog {

    private TextView tvInfoComplete;
    private TextView tvAuthStatus;
    private TextView tvcompleteInfo;
    private ImageView colse;
    private Context context;

    public PrivateChatTipsDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the size is set on the window below rather than by the
        // layout root.
        View mMenuView = inflater.inflate(R.layout.fragment_private_chat_tips, null);
        initLayout(mMenuView);
        setContentView(mMenuView);
        Window dialogWindow = getWindow();

        // Sizing is skipped only when there is no window; otherwise the dialog spans the full
        // width, wraps its content height and sits at the bottom.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //高度
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    private void initLayout(View mMenuView) {
        tvInfoComplete = mMenuView.findViewById(R.id.tv_info_status);
        tvAuthStatus = mMenuView.findViewById(R.id.tv_auth_status);
        tvcompleteInfo = mMenuView.findViewById(R.id.tip_tv_ziliao);
        colse = mMenuView.findViewById(R.id.iv_chat_tips_close);

        // `equals` is called on the literal, so a null flag counts as not authenticated instead of
        // throwing.
        if ("1".equals(App.getInstance().getUserEntity().getIf_hava_rz())) {
            // 实名认证状态
            tvAuthStatus.setText(R.string.have_auth);
            // A disabled view does not fire its click listener, so the link to `MyAuthActivity`
            // does nothing once authenticated.
            tvAuthStatus.setEnabled(false);
        } else {
            // 未实名认证
            tvAuthStatus.setText(R.string.not_auth);
            tvAuthStatus.setEnabled(true);
        }

        // When the profile counts as incomplete, the label becomes a link and each of twelve user
        // fields that is null or empty is appended, followed by `"、"`.
        if (App.getInstance().isUserInfoEmpty()) {
            // 信息完整度未完善
            tvInfoComplete.setText("去完善");
            tvInfoComplete.setEnabled(true);
            UserInfoEntity entity = App.getInstance().getUserEntity();

            StringBuilder builder = new StringBuilder();
            builder.append("请补充个人信息：");
            // Null and `""` are both treated as missing; the order of these checks is the order of
            // the names in the message.
            if (null == entity.getUser().getWxh() || entity.getUser().getWxh().equals("")) {
                builder.append("微信号、");
            }
            if (null == entity.getUser().getChusheng() || entity.getUser().getChusheng().equals("")) {
                builder.append("年龄、");
            }
            if (null == entity.getUser().getZy() || entity.getUser().getZy().equals("")) {
                builder.append("职业、");
            }
            if (null == entity.getUser().getXz() || entity.getUser().getXz().equals("")) {
                builder.append("星座、");
            }
            if (null == entity.getUser().getHyzt() || entity.getUser().getHyzt().equals("")) {
                builder.append("婚姻状态、");
            }
            if (null == entity.getUser().getSg() || entity.getUser().getSg().equals("")) {
                builder.append("身高、");
            }
            if (null == entity.getUser().getTz() || entity.getUser().getTz().equals("")) {
                builder.append("体重、");
            }
            if (null == entity.getUser().getXjd() || entity.getUser().getXjd().equals("")) {
                builder.append("现居地、");
            }
            if (null == entity.getUser().getXl() || entity.getUser().getXl().equals("")) {
                builder.append("学历、");
            }
            if (null == entity.getUser().getIf_cf() || entity.getUser().getIf_cf().equals("")) {
                builder.append("车房情况、");
            }
            if (null == entity.getUser().getJg() || entity.getUser().getJg().equals("")) {
                builder.append("籍贯、");
            }
            if (null == entity.getUser().getYx() || entity.getUser().getYx().equals("")) {
                builder.append("月收入、");
            }
            // The last character is replaced with `"。"`. For example, with only WeChat id and
            // weight missing, `"请补充个人信息：微信号、体重、"` becomes `"请补充个人信息：微信号、体重。"`. If none of the
            // twelve are empty, the `"："` of the prefix is the character replaced.
            int length = builder.length();
            builder.replace(length - 1, length, "。");
            tvcompleteInfo.setText(builder.toString());
        } else {
            // 信息完整度已经完善
            tvInfoComplete.setText(R.string.have_complete);
            // The missing-field text is not set in this branch, so it keeps whatever the layout
            // defines.
            tvInfoComplete.setEnabled(false);
        }

        tvAuthStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens with the dialog's context and the dialog stays open.
                MyAuthActivity.start(context);
            }
        });

        tvInfoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen also receives `App.getInstance().getBianHao()`.
                UserInfoEditActivity.start(context, App.getInstance().getBianHao());
            }
        });

        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; no result is reported.
                dismiss();
            }
        });
    }

}
