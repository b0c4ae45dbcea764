/*
 * Centered dialog that explains a permission and lets the user accept or refuse it. The
 * constructor inflates and binds the layout, so setPermissionTitle and setPermissionContent work
 * right after construction. OK forwards to ApplyPermissionClick, and refuse cancels the dialog.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;

public class ApplyPermissionDialog extends Dialog {
    @BindView(R.id.tv_permission_name)
    TextView tvPermissionName;
    @BindView(R.id.tv_permission_content)
    TextView TvPermissionContent;
    private Context mContext;
    private String titleContent;
    private ApplyPermissionClick applyPermissionClick;

    public void setPermissionTitle(String permissionTitle) {
        // Does nothing once the bound view is null, as it is after unbind.
        if(tvPermissionName!=null){
            tvPermissionName.setText(permissionTitle);
        }
    }

    public void setPermissionContent(String permissionContent) {
        if(TvPermissionContent!=null){
            TvPermissionContent.setText(permissionContent);
        }
    }

    public void setApplyPermissionClick(ApplyPermissionClick applyPermissionClick) {
        this.applyPermissionClick = applyPermissionClick;
    }

    /**
     * OK only notifies the listener and leaves the dialog open. Refuse uses cancel, so any cancel
     * listener runs before the dismissal.
     */
    @OnClick({R.id.tv_ok, R.id.tv_refuse})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (applyPermissionClick != null){
                    applyPermissionClick.setApplyPermission();
                }
                break;
            case R.id.tv_refuse:
                cancel();
                break;
        }
    }

    private void setTitle(){
        titleContent=titleContent;
    }

    public ApplyPermissionDialog(Context ctx) {
        super(ctx);
        mContext = ctx;
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_apply_permisstion, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1000 px wide screen gives a 960 px wide window, with the height following
            // the content.
            lp.width = (int) (CommonUtils.getScreenWidth(ctx) * 0.96);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // Returns true for every touch on the root view. On ACTION_UP it dismisses only when the
        // touch y is less than the view's top in its parent.
        view.setOnTouchListener((v, event) -> {
            int height = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    ApplyPermissionDialog.this.dismiss();
                }
            }
            return true;
        });
    }

    public interface ApplyPermissionClick{
        void setApplyPermission();
    }
}
