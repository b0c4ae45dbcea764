/*
 * setRichText calls mark once per user and once per topic, and mark covers every occurrence of
 * that tag with a span. While a span listener is set the span is a ClickableSpan reporting its
 * model; otherwise it is only a colour span. mark picks the span type at call time, so
 * setOnRichSpanClickListener must come before setRichText for spans to be tappable. A span tap
 * sets mSpanClicked, and the next performClick then returns true without running the view's own
 * click handling.
 */
package com.quavivan.zhi.view.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavivan.zhi.view.textutillib.model.TopicModel;
import com.quavivan.zhi.view.textutillib.model.UserModel;

import java.util.List;

/**
 * Shows post text with its "@name" mentions and "#topic#" tags coloured; with a span listener set
 * they can be tapped.
 */
public class RichTextView extends AppCompatTextView {

    /**
     * Taps on a mention or a topic.
     */
    public interface OnRichSpanClickListener {
        void onAtUserClick(UserModel userModel);

        void onTopicClick(TopicModel topicModel);
    }

    private int mAtColor = Color.parseColor("#4A90E2");
    private int mTopicColor = Color.parseColor("#4A90E2");
    private OnRichSpanClickListener mSpanClickListener;
    /** Set by a tapped span so the same tap does not also click the whole view. */
    private boolean mSpanClicked;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAtColor(int color) {
        mAtColor = color;
    }

    public void setTopicColor(int color) {
        mTopicColor = color;
    }

    public void setOnRichSpanClickListener(OnRichSpanClickListener listener) {
        mSpanClickListener = listener;
        // LinkMovementMethod is what routes taps to ClickableSpans; with no listener it is
        // removed, because colour spans need none.
        setMovementMethod(listener == null ? null : LinkMovementMethod.getInstance());
    }

    /**
     * Shows text, marking every "@name" of the given users and every "#topic#" of the given
     * topics; either list may be null.
     */
    public void setRichText(String text, List<UserModel> users, List<TopicModel> topics) {
        // Null text clears the view and skips all marking.
        if (text == null) {
            setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        if (users != null) {
            for (final UserModel user : users) {
                // The lambda keeps its own user and reads the listener only at click time.
                mark(spannable, text, "@" + user.getUserName(), mAtColor, () -> {
                    if (mSpanClickListener != null) {
                        mSpanClickListener.onAtUserClick(user);
                    }
                });
            }
        }
        if (topics != null) {
            for (final TopicModel topic : topics) {
                // A topic tag needs a closing "#" as well as the opening one.
                mark(spannable, text, "#" + topic.getTopicName() + "#", mTopicColor, () -> {
                    if (mSpanClickListener != null) {
                        mSpanClickListener.onTopicClick(topic);
                    }
                });
            }
        }
        setText(spannable);
    }

    @Override
    public boolean performClick() {
        if (mSpanClicked) {
            // The flag is cleared so only the one click that followed a span tap is swallowed.
            mSpanClicked = false;
            return true;
        }
        return super.performClick();
    }

    private void mark(SpannableString spannable, String text, String tag, final int color, final Runnable onClick) {
        // An empty user name gives the one-character tag "@", which is skipped. An empty topic
        // still gives "##" and is marked.
        if (tag.length() < 2) {
            return;
        }
        int from = 0;
        int at;
        // The search resumes at the end of the last match, so matches never overlap: "@ann @ann"
        // gets spans 0..4 and 5..9. indexOf also matches "@ann" at the start of "@anna".
        while ((at = text.indexOf(tag, from)) >= 0) {
            int end = at + tag.length();
            if (mSpanClickListener != null) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        mSpanClicked = true;
                        onClick.run();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Sets the tag colour and turns off the underline ClickableSpan draws by
                        // default.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new ForegroundColorSpan(color), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end;
        }
    }
}
