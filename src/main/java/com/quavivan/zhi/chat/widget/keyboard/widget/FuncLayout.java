package com.quavivan.zhi.chat.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel under the input bar that shows one function view at a time (emoticons, apps) in
 * place of the soft keyboard. Listeners hear when it opens (with its height) and closes.
 */
public class FuncLayout extends FrameLayout {

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public static final int FUNC_NONE = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListeners = new ArrayList<>();
    private final int mHeight;
    private int mCurrentKey = FUNC_NONE;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeight = (int) (240 * getResources().getDisplayMetrics().density);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        View old = mFuncViews.get(key);
        if (old != null) {
            removeView(old);
        }
        mFuncViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mHeight));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentFuncKey() {
        return mCurrentKey;
    }

    public boolean isShowing(int key) {
        return mCurrentKey == key;
    }

    /**
     * Shows the function view of key and tells the listeners.
     */
    public void showFuncView(int key) {
        View view = mFuncViews.get(key);
        if (view == null) {
            return;
        }
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentKey = key;
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener listener : mListeners) {
            listener.OnFuncPop(mHeight);
        }
    }

    /**
     * Hides the panel; listeners hear of it only if it was open.
     */
    public void hideAllFuncView() {
        if (mCurrentKey == FUNC_NONE) {
            return;
        }
        mCurrentKey = FUNC_NONE;
        setVisibility(GONE);
        for (OnFuncKeyBoardListener listener : mListeners) {
            listener.OnFuncClose();
        }
    }
}
