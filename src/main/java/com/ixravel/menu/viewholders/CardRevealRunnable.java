package com.ixravel.menu.viewholders;

/**
 * Posted 200 ms after the details card is bound: lays the card out again once its rows are in.
 */
public final class CardRevealRunnable implements Runnable {
    public final MenuItemDetailsViewHolder holder;

    public CardRevealRunnable(MenuItemDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.card.requestLayout();
    }
}
