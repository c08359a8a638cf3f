/*
 * Stand-in for card.io's camera overlay (io.card:android-sdk): its card image and markup.
 */
package io.card.payment;

import android.graphics.Bitmap;

public class OverlayView {
    /** The card image. */
    public Bitmap c;

    /** Draws the detected card's markup onto the card image. */
    public void b() {
    }
}
