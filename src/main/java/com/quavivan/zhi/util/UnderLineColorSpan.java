/*
 * Underline span that draws its line in a chosen color with a fixed thickness of 10, applied each
 * time the text paint is updated.
 */
package com.quavivan.zhi.util;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class UnderLineColorSpan extends UnderlineSpan {

    private int color;

    public UnderLineColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //下划线色值
        ds.underlineColor  = color;
        //下划线高度
        ds.underlineThickness = 10f;
        //抗锯齿
        ds.setAntiAlias(true);
        //是否显示下划线
        ds.setUnderlineText(true);
    }
}
