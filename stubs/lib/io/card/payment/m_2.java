/*
 * Stand-in for card.io's Util (io.card:android-sdk), under the short name the code calls.
 */
package io.card.payment;

import android.content.Intent;

public final class m_2 {
    private m_2() {
    }

    /** Copies the "return card image" request of the scan intent to the entry intent. */
    public static void d(Intent scanIntent, Intent entryIntent, OverlayView overlay) {
        if (scanIntent != null && scanIntent.getBooleanExtra("io.card.payment.returnCardImage", false)) {
            entryIntent.putExtra("io.card.payment.returnCardImage", true);
        }
    }
}
