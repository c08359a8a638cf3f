/*
 * Stand-in for card.io's internal names (io.card:android-sdk, the real library, is in the build):
 * the merged dispatch runnable (kind 22, card.io's move from the scan screen to manual entry) names
 * card.io's members as a shrunk build of it does. This class, in card.io's package, points them at
 * the real ones: d is Util's copy of the "return card image" request; the scan screen's overlay,
 * found card and marked-up card image, and the overlay's markup and card image (private or
 * package-private in card.io) are read and set here.
 */
package io.card.payment;

import android.content.Intent;
import android.graphics.Bitmap;

import java.lang.reflect.Field;

public final class m_2 {
    private m_2() {
    }

    /** Copies the "return card image" request of the scan intent to the entry intent. */
    public static void d(Intent scanIntent, Intent entryIntent, OverlayView overlay) {
        Util.writeCapturedCardImageIfNecessary(scanIntent, entryIntent, overlay);
    }

    /** The scan screen's camera overlay. */
    public static OverlayView overlay(CardIOActivity activity) {
        return (OverlayView) get(activity, "mOverlay");
    }

    /** Draws the detected card's markup onto the overlay's card image (OverlayView is package-private). */
    public static void markupCard(OverlayView overlay) {
        overlay.markupCard();
    }

    /** The overlay's card image. */
    public static Bitmap cardBitmap(OverlayView overlay) {
        return overlay.getBitmap();
    }

    /** The card the scanner found, if any. */
    public static CreditCard detectedCard(CardIOActivity activity) {
        return (CreditCard) get(activity, "mDetectedCard");
    }

    public static void setDetectedCard(CardIOActivity activity, CreditCard card) {
        set(activity, "mDetectedCard", card);
    }

    /** The marked-up card image handed to the entry screen. */
    public static Bitmap markedCardImage() {
        return CardIOActivity.markedCardImage;
    }

    public static void setMarkedCardImage(Bitmap image) {
        CardIOActivity.markedCardImage = image;
    }

    private static Object get(CardIOActivity activity, String name) {
        try {
            return field(name).get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(CardIOActivity activity, String name, Object value) {
        try {
            field(name).set(activity, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = CardIOActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
