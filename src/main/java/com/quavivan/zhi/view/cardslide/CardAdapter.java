package com.quavivan.zhi.view.cardslide;

import android.graphics.Rect;
import android.view.View;

/**
 * Supplies the cards of a CardSlidePanel: one layout, bound per adapter position.
 */
public abstract class CardAdapter {
    private Runnable mObserver;

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    /**
     * Area of the card, in the card's own coordinates, where a drag may start; null means the
     * whole card.
     */
    public Rect obtainDraggableArea(View view) {
        return null;
    }

    /**
     * The data changed: the panel starts again from its first card.
     */
    public void notifyDataSetChanged() {
        if (mObserver != null) {
            mObserver.run();
        }
    }

    void setObserver(Runnable observer) {
        mObserver = observer;
    }
}
