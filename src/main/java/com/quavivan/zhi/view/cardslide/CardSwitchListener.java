package com.quavivan.zhi.view.cardslide;

/**
 * Events of a CardSlidePanel.
 */
public interface CardSwitchListener {
    /**
     * The card for adapter position index is now on top.
     */
    void onShow(int index);

    /**
     * The card for adapter position index has left the panel; type is
     * {@link CardSlidePanel#VANISH_TYPE_LEFT} or {@link CardSlidePanel#VANISH_TYPE_RIGHT}.
     */
    void onCardVanish(int index, int type);
}
