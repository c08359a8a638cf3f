/*
 * Stand-in for card.io's scan screen (io.card:android-sdk; its members are private): only the
 * fields the dispatch runnable (kind 22) reads when it moves on to manual entry.
 */
package io.card.payment;

import android.app.Activity;
import android.graphics.Bitmap;

public class CardIOActivity extends Activity {
    /** The marked-up card image handed to the entry screen. */
    public static Bitmap L;
    /** Overlay over the camera preview. */
    public OverlayView a;
    /** The card found by the scanner, if any. */
    public CreditCard d;
}
