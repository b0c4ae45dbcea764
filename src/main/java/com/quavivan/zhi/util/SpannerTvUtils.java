package com.quavivan.zhi.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a text from pieces, each optionally in its own colour, and puts it into a TextView:
 * SpannerTvUtils.create().addSsb("a").addSsbColor("b", 0xFF3B6DBB).showIn(textView).
 */
public class SpannerTvUtils {
    private final SpannableStringBuilder ssb = new SpannableStringBuilder();

    private SpannerTvUtils() {
    }

    public static SpannerTvUtils create() {
        return new SpannerTvUtils();
    }

    /**
     * Appends text in the TextView's own colour.
     */
    public SpannerTvUtils addSsb(String text) {
        if (text != null) {
            ssb.append(text);
        }
        return this;
    }

    /**
     * Appends text in color (an ARGB value such as 0xFF999999).
     */
    public SpannerTvUtils addSsbColor(String text, int color) {
        if (text != null) {
            int start = ssb.length();
            ssb.append(text);
            ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(ssb);
    }
}
