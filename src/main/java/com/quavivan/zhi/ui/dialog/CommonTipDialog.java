/*
 * Builds a centered tip card from a Builder. Each text and image part is shown only when the
 * builder got a non-empty value for it, so one layout serves cards with any subset of avatar,
 * title, nickname, short or long text, main image and button. Only build creates the dialog, and
 * the constructor reads the builder's values once, so setter calls made afterwards do not reach a
 * dialog already built. Both the bottom button and iv_close close the card; only the bottom button
 * first calls OnCommonListener.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * Centered card built by Builder: an avatar, a title, a nickname, a short or a long text, a main
 * image (a QR code) and a bottom button. A part whose value was not set stays hidden. The bottom
 * button reports to OnCommonListener and then closes the dialog.
 */
public class CommonTipDialog extends Dialog {

    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_short_content)
    TextView tvShortContent;
    @BindView(R.id.tv_long_content)
    TextView tvLongContent;
    @BindView(R.id.iv_main_image)
    ImageView ivMainImage;
    @BindView(R.id.tv_bottom_button)
    TextView tvBottomButton;

    /**
     * May be null; then the bottom button only closes the dialog.
     */
    private OnCommonListener onCommonListener;

    private CommonTipDialog(Builder builder) {
        super(builder.context);
        View view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_common_tip, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }

        onCommonListener = builder.onCommonListener;
        // Images start hidden and appear only when a URL was given, so a card without an avatar
        // leaves no blank space.
        ivAvatar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(builder.avatarUrl)) {
            ivAvatar.setVisibility(View.VISIBLE);
            GlideUtils.loadHeadImg(builder.context, builder.avatarUrl, ivAvatar);
        }
        ivMainImage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(builder.mainImageUrl)) {
            ivMainImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(builder.context, builder.mainImageUrl, ivMainImage);
        }
        // For example, a builder given only a title and a button text yields a card with just
        // those two parts; nickname, both contents, avatar and main image stay gone.
        setText(tvTitle, builder.title);
        setText(tvNickName, builder.nickName);
        setText(tvShortContent, builder.shortContent);
        setText(tvLongContent, builder.longContent);
        setText(tvBottomButton, builder.bottomButtonText);
    }

    /**
     * Null or empty text leaves the view empty and hidden; any other text shows it.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_bottom_button, R.id.iv_close})
    public void onViewClick(View view) {
        // The listener runs before dismiss, so it runs while the dialog is still showing; a tap on
        // iv_close skips the listener.
        if (view.getId() == R.id.tv_bottom_button && onCommonListener != null) {
            onCommonListener.onBottomButtonClick();
        }
        dismiss();
    }

    public static class Builder {

        /**
         * The only required value; every other field may stay unset, which hides its part.
         */
        private final Context context;
        private String avatarUrl;
        private String title;
        private String nickName;
        private String shortContent;
        private String longContent;
        private String mainImageUrl;
        private String bottomButtonText;
        private OnCommonListener onCommonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setShortContent(String shortContent) {
            this.shortContent = shortContent;
            return this;
        }

        public Builder setLongContent(String longContent) {
            this.longContent = longContent;
            return this;
        }

        public Builder setMainImageUrl(String mainImageUrl) {
            this.mainImageUrl = mainImageUrl;
            return this;
        }

        public Builder setBottomButtonText(String bottomButtonText) {
            this.bottomButtonText = bottomButtonText;
            return this;
        }

        public Builder setOnCommonListener(OnCommonListener onCommonListener) {
            this.onCommonListener = onCommonListener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current values, so one builder can make several
         * cards.
         */
        public CommonTipDialog build() {
            return new CommonTipDialog(this);
        }
    }

    public interface OnCommonListener {
        void onBottomButtonClick();
    }
}
