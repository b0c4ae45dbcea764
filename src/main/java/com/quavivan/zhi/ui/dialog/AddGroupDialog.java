/*
 * Centered dialog that loads a fixed remote image into an ImageView and lets the user save that
 * image to the gallery. The constructor inflates and binds the layout, then starts the load
 * through GlideUtils. The save button reads back the bitmap the ImageView holds and passes it to
 * SaveImageUtils before dismissing.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.SaveImageUtils;

public class AddGroupDialog extends Dialog {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    private Context mContext;
    private Bitmap bitmap_image;
    private ClickListener clickListener;

    @OnClick({R.id.btn_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Saves whatever bitmap the ImageView holds at the moment of the click, and
                // does nothing while its drawable is not a BitmapDrawable.
                if (!(ivCode.getDrawable() instanceof BitmapDrawable)) {
                    break;
                }
                bitmap_image = ((BitmapDrawable)ivCode.getDrawable()).getBitmap();
                SaveImageUtils.saveImageToGallery(mContext, bitmap_image);
                dismiss();
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public AddGroupDialog(Context ctx) {
        // Uses the default dialog theme, unlike the bottom sheet dialogs that pass a style.
        super(ctx);
        mContext = ctx;

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_group, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // The image loads asynchronously, so a save tapped before the load finishes finds no
        // BitmapDrawable and does nothing.
        GlideUtils.loadImg(mContext,"https://img1.app.example/public/app_kefu2.png", ivCode);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080 px wide screen gives an 864 px wide window, with the height
            // following the content.
            lp.width = (int) (CommonUtils.getScreenWidth(ctx) * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }

    }


    public interface ClickListener {
        void click();
    }
}
