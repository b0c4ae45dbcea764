/*
 * A NestedScrollView subclass with no added behaviour. Each constructor chains to the
 * three-argument one, passing null attrs and a defStyleAttr of 0.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NewNestedScrollView extends NestedScrollView {

    public NewNestedScrollView(Context context) {
        this(context,null);
    }

    public NewNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NewNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
