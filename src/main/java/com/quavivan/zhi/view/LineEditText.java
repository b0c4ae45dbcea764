package com.quavivan.zhi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that draws a ruled line under each text line and pads with empty ruled lines.
 */
public class LineEditText extends AppCompatEditText {
    private Rect mRect;
    private Paint mPaint;
    private int drawLine = 1;

    /**
     * 画线相对每行基线的下移距离
     */
    public int lineDis = 30;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        //线条颜色
        mPaint.setColor(Color.parseColor("#E3E3E3"));
    }

    /**
     * Sets both the minimum height in lines and the number of ruled lines.
     */
    public void setNotesMinLines(int drawLine){
        this.drawLine = drawLine;
        setMinLines(drawLine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //instanced in the constructor rather than in here in onDraw();
        int count = getLineCount();
        Rect r = mRect;
        Paint paint = mPaint;
        int baseline = 0;
        // 这个循环绘制 实际行
        for (int i = 0; i < count; i++) {
            baseline  = getLineBounds(i, r);
            // Each rule sits lineDis px below its line's baseline.
            canvas.drawLine(r.left, baseline + lineDis, r.right, baseline+lineDis, paint);
        }
        // 这个循环是绘制 未输入或最后一行到全屏的空行 用上一个获取的baseline 当基础值  加上行高就是当前行对应的baseline 了。
        if (count < drawLine) {
            // Continues from the last real baseline and adds drawLine - count rules, e.g. 1 real line
            // with drawLine 5 gives 5 rules, 2 real lines also give 5.
            for (int i = count; i < drawLine; i++) {
                baseline = baseline+getLineHeight();
                canvas.drawLine(r.left, baseline + lineDis, r.right, baseline+lineDis, paint);
            }
        }
        // Rules are drawn first so the text is painted over them.
        super.onDraw(canvas);
    }
}
