/*
 * A full-screen, non-cancelable match dialog. Two round avatars, the current user's and the one
 * passed in, slide toward each other while a centre image pulses. A phrase in the description is
 * coloured, and two buttons either close the dialog or ask the listener to send a message. The
 * constructor runs initView before initData, so views are bound and the animation has started
 * before the images load.
 */
package com.quavivan.zhi.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class ChatFocusDialog extends Dialog {

    @BindView(R.id.iv_user_left)
    RoundImageView ivLeft;

    @BindView(R.id.iv_user_right)
    RoundImageView ivRight;

    @BindView(R.id.tv_send_msg)
    TextView tvSend;

    @BindView(R.id.tv_desc1)
    TextView tvDes1;

    @BindView(R.id.iv_live)
    ImageView ivLive;

    public OnSendMessageListener listener;

    /**
     * Passed straight to GlideUtils as the image source for the right avatar.
     */
    private final String recommendUser;

    private Context mContext;

    private AnimatorSet animatorSet = new AnimatorSet();

    public void setListener(OnSendMessageListener listener) {
        this.listener = listener;
    }

    public ChatFocusDialog(Context context,String recommendUser) {
        super(context);
        mContext = context;
        this.recommendUser = recommendUser;
        initView();
        initData();
    }

    private void initData() {
        // The chain through App's user entity must be non-null here, so this dialog needs a loaded
        // user.
        GlideUtils.loadImg(mContext, App.getInstance().getUserEntity().getUser().getNick_img(),ivLeft);
        GlideUtils.loadImg(mContext, recommendUser,ivRight);
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_dialog_chat_focus, null);
        ButterKnife.bind(this, contentView);

        //固定写法（适用于大部分情况）
        setContentView(contentView);
        // Back presses and outside taps cannot close it; only tv_dismiss or the content-view touch
        // rule below can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Runs right after binding and before the window is sized or shown, because the animators
        // need the bound views as their targets.
        initAnimation();

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }

        // Wraps the text the layout gave tvDes1 in a span so that the fixed phrase inside it can
        // be coloured.
        SpannableString spannableString = new SpannableString(tvDes1.getText());
        setTextColor(spannableString,"相互喜欢",mContext.getResources().getColor(R.color.color_ff2c42));
        tvDes1.setText(spannableString);

        // A lift whose y, in the content view's coordinates, is less than the view's top offset in
        // its parent dismisses the dialog. Every touch is consumed.
        contentView.setOnTouchListener((v, event) -> {
            int top = contentView.getTop();
            int dy = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && (dy < top)) {
                dismiss();
            }
            return true;
        });


    }

    private void initAnimation(){
        // Eight equal steps over the set's 2000 ms, 250 ms each. Each avatar moves 220 px inward,
        // then swings between 200 and 220 to end 200 px in. The two avatars move as mirror images.
        ObjectAnimator animatorLeft = ObjectAnimator.ofFloat(ivLeft, "translationX", 0f,220f,200f,220f,200f,220f,200f,220f,200f);
        ObjectAnimator animatorRight  = ObjectAnimator.ofFloat(ivRight, "translationX", 0f,-220f,-200f,-220f,-200f,-220f,-200f,-220f,-200f);


        // Scales the centre image from 0.3 up to 1.2, then pulses, ending at its natural size of
        // 1. X and Y use the same values, so the image keeps its shape.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(ivLive, "scaleX", 0.3f,0.5f,0.8f,1f,1.2f, 1f,1.2f,1f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(ivLive, "scaleY", 0.3f,0.5f,0.8f,1f,1.2f, 1f,1.2f,1f);

        // setDuration on the set overrides each child's duration, so all four animators run 2000
        // ms and start together. The set starts once and does not repeat.
        animatorSet.setDuration(2000);
        animatorSet.playTogether(animatorLeft,animatorRight,animatorScaleX,animatorScaleY);

        animatorSet.start();

    }

    /**
     * Colours the first match of content. end is start plus the phrase length, so a match at 3 of
     * a four-character phrase spans 3 to 7. Exclusive edges mean text inserted at either end takes
     * no colour.
     */
    private void setTextColor(SpannableString spannableString,String content,int color){
        String src = spannableString.toString();
        int start = src.indexOf(content);
        int end = start + content.length();
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Send does not dismiss; the listener decides whether the dialog closes.
     */
    @OnClick({R.id.tv_dismiss,R.id.tv_send_msg})
    public void viewClick(View v) {
        if(v.getId() == R.id.tv_dismiss){
            dismiss();
        }else if(v.getId() == R.id.tv_send_msg){
            if (listener != null) {
                listener.sendMessage();
            }
        }

    }

    public interface OnSendMessageListener{
        void sendMessage();
    }
}
