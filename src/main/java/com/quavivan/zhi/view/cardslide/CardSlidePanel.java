/*
 * Shows up to three adapter cards stacked with a vertical step, each one deeper drawn smaller, and
 * lets the top card be dragged or sent away. setAdapter inflates the cards and binds them from
 * position mShowing onward. The touch callbacks move the top card and decide on release whether it
 * flies off or springs back. When a fly-off animation ends, onVanished advances mShowing, moves
 * that view to the back and binds all cards again. mAnimating blocks touches and button sends
 * until then, and the listener hears onCardVanish and then onShow while cards remain.
 */
package com.quavivan.zhi.view.cardslide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards. The top card can be dragged; dropped far enough to one side, or sent away with
 * vanishOnBtnClick, it leaves the panel and the next card comes on top. Up to three cards are
 * shown, each one behind a little lower and smaller.
 */
public class CardSlidePanel extends ViewGroup {
    /**
     * Passed as type to flyAway, onVanished and the listener; a dragged card picks its side from
     * the sign of its horizontal offset.
     */
    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    private static final int VIEW_COUNT = 3;
    private static final long ANIM_DURATION = 200;

    /**
     * Index 0 is the top card and the last child in drawing order; each higher index lies one step
     * deeper in the stack.
     */
    private final List<View> mCards = new ArrayList<>();
    private final int mTouchSlop;
    /**
     * Vertical step between stacked cards, in pixels: 12 dp, so 24 px at density 2.
     */
    private final int mStackOffset;
    private CardAdapter mAdapter;
    private CardSwitchListener mListener;
    /** Adapter position of the top card. */
    private int mShowing;
    /**
     * True from the start of a fly-off until onVanished, while touches and vanishOnBtnClick are
     * ignored.
     */
    private boolean mAnimating;
    private boolean mDragging;
    /**
     * Whether the current gesture started inside the top card's draggable area; a move counts only
     * then.
     */
    private boolean mDownInArea;
    private float mDownX;
    private float mDownY;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mStackOffset = (int) (12 * getResources().getDisplayMetrics().density);
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        mListener = listener;
    }

    public CardAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CardAdapter adapter) {
        mAdapter = adapter;
        // A later notifyDataSetChanged on the adapter runs reload, which starts again from
        // position 0.
        adapter.setObserver(this::reload);
        reload();
    }

    /**
     * Sends the top card away to the left (VANISH_TYPE_LEFT) or right (VANISH_TYPE_RIGHT).
     */
    public void vanishOnBtnClick(int type) {
        View top = getTopCard();
        if (top == null || mAnimating) {
            return;
        }
        flyAway(top, type);
    }

    /**
     * Animations are cancelled with their listener cleared first, so a card still flying off
     * cannot call onVanished after the views are rebuilt.
     */
    private void reload() {
        for (View card : mCards) {
            card.animate().setListener(null).cancel();
        }
        removeAllViews();
        mCards.clear();
        mShowing = 0;
        mAnimating = false;
        if (mAdapter == null) {
            return;
        }
        // Never more views than cards: an adapter with 2 items gets 2 views, one with 10 gets 3.
        int n = Math.min(VIEW_COUNT, mAdapter.getCount());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < n; i++) {
            View card = inflater.inflate(mAdapter.getLayoutId(), this, false);
            mCards.add(card);
            // Later children draw on top, so the top card is added last.
            addView(card, 0);
        }
        bindCards();
        // Only the first card is reported here; later ones are reported from onVanished.
        if (n > 0 && mListener != null) {
            mListener.onShow(0);
        }
    }

    /**
     * Binds mCards.get(i) to position mShowing + i and hides cards past the end.
     */
    private void bindCards() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            int position = mShowing + i;
            // A reused view may still carry the translation and rotation of its fly-off, so every
            // transform is reset before binding. With mShowing 4 and 5 items, view 0 shows
            // position 4 and views 1 and 2 are hidden.
            card.setTranslationX(0);
            card.setTranslationY(0);
            card.setRotation(0);
            if (position < count) {
                card.setVisibility(VISIBLE);
                mAdapter.bindView(card, position);
            } else {
                card.setVisibility(GONE);
            }
        }
        requestLayout();
    }

    private View getTopCard() {
        // Null once every card has left, which turns off touches and button sends.
        if (mCards.isEmpty() || mAdapter == null || mShowing >= mAdapter.getCount()) {
            return null;
        }
        return mCards.get(0);
    }

    private void flyAway(final View card, final int type) {
        mAnimating = true;
        // Moving the card by the panel's width plus its own width carries it fully past the panel
        // edge on either side.
        float distance = getWidth() + card.getWidth();
        card.animate().translationX(type == VANISH_TYPE_LEFT ? -distance : distance)
                .rotation(type == VANISH_TYPE_LEFT ? -15 : 15)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A view's animator keeps its listener, so the listener is cleared here;
                        // otherwise a later animation of this same view would run onVanished
                        // again.
                        card.animate().setListener(null);
                        onVanished(type);
                    }
                }).start();
    }

    private void onVanished(int type) {
        int vanished = mShowing;
        mShowing++;
        // The card that left goes to the back of the stack and is bound again from there.
        View card = mCards.remove(0);
        mCards.add(card);
        // Re-adding at child index 0 puts the view at the back of the drawing order, matching its
        // new last place in mCards.
        removeView(card);
        addView(card, 0);
        // Cleared before the listener is called, so the listener can already send the next card
        // away.
        mAnimating = false;
        bindCards();
        if (mListener != null) {
            mListener.onCardVanish(vanished, type);
            // onShow is skipped when the card that left was the last one.
            if (mAdapter != null && mShowing < mAdapter.getCount()) {
                mListener.onShow(mShowing);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cardW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Height is shared with two stack steps so the deepest card still fits. Height 800, no
        // padding and a 24 px step give cards of 752, and the third card then spans 48 to 800.
        int cardH = Math.max(0, height - getPaddingTop() - getPaddingBottom() - mStackOffset * (VIEW_COUNT - 1));
        for (View card : mCards) {
            card.measure(MeasureSpec.makeMeasureSpec(cardW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cardH, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            // Card i sits i steps lower and is scaled by 1, 0.95 or 0.90.
            int top = getPaddingTop() + mStackOffset * i;
            card.layout(getPaddingLeft(), top, getPaddingLeft() + card.getMeasuredWidth(),
                    top + card.getMeasuredHeight());
            float scale = 1f - 0.05f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View top = getTopCard();
        if (top == null || mAnimating) {
            return false;
        }
        // The panel steals a gesture from the card's children only after a move passes the touch
        // slop from a down inside the draggable area. It then stops its own parent from
        // intercepting for the rest of the gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mDownInArea = inDraggableArea(top, ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownInArea && (Math.abs(ev.getX() - mDownX) > mTouchSlop
                        || Math.abs(ev.getY() - mDownY) > mTouchSlop)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = getTopCard();
        if (top == null || mAnimating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownInArea = inDraggableArea(top, ev.getX(), ev.getY());
                // Returning false for a down outside the area makes the system send this gesture's
                // later events elsewhere.
                return mDownInArea;
            case MotionEvent.ACTION_MOVE:
                if (!mDownInArea) {
                    return false;
                }
                // Set here as well, because a gesture that no child took comes straight to this
                // method without passing the slop test.
                mDragging = true;
                float dx = ev.getX() - mDownX;
                top.setTranslationX(dx);
                top.setTranslationY(ev.getY() - mDownY);
                // Tilt grows with the horizontal drag: dragging 250 px on a 1000 px panel gives
                // 3.75 degrees.
                top.setRotation(getWidth() == 0 ? 0 : 15 * dx / getWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancelled gesture always springs back; only a lift of the finger may send
                    // the card away.
                    release(top, ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                mDragging = false;
                mDownInArea = false;
                return true;
            default:
                return mDragging;
        }
    }

    /**
     * A card let go more than a quarter of the panel's width to one side leaves to that side;
     * otherwise it goes back.
     */
    private void release(View top, boolean up) {
        float dx = top.getTranslationX();
        // On a 1000 px panel the card must be more than 250 px to one side.
        if (up && Math.abs(dx) > getWidth() / 4f) {
            flyAway(top, dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
        } else {
            // The listener is cleared so this return animation cannot call onVanished.
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(ANIM_DURATION)
                    .setListener(null).start();
        }
    }

    /**
     * Touch coordinates are turned into card coordinates by subtracting the card's layout
     * position, for example x 100 on a card at left 32 gives 68. Without an adapter area, the
     * whole untranslated card bounds count.
     */
    private boolean inDraggableArea(View card, float x, float y) {
        Rect area = mAdapter.obtainDraggableArea(card);
        float cx = x - card.getLeft();
        float cy = y - card.getTop();
        if (area == null) {
            return cx >= 0 && cy >= 0 && cx < card.getWidth() && cy < card.getHeight();
        }
        return area.contains((int) cx, (int) cy);
    }
}
