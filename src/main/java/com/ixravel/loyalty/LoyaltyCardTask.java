/*
 * Decides the text colour on the loyalty card from the card's own pixels, in two passes selected
 * by mode. Mode 0 runs on a background thread that LoyaltyImageListener starts once the image is
 * ready. It sleeps 200 ms, then posts a mode 1 task for the same listener to the activity's UI
 * thread. Mode 1 reads the card view's drawing cache and averages the red, green and blue channels
 * over every pixel. When that average exceeds 127 it turns the tier, card number label, card
 * number and customer name black.
 */
package com.ixravel.loyalty;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.jasmisbahrain.android.R;

public final class LoyaltyCardTask
implements Runnable {
    public final int mode;
    public final LoyaltyImageListener owner;

    public LoyaltyCardTask(LoyaltyImageListener loyaltyImageListener, int mode) {
        this.mode = mode;
        this.owner = loyaltyImageListener;
    }

    @Override
    public void run() {
        switch(this.mode) {
            case 0: {
                // Blocks only this worker thread; all view access waits for the UI-thread post
                // below.
                SystemClock.sleep(200L);
                this.owner.activity.runOnUiThread(new LoyaltyCardTask(this.owner, 1));
                return;
            }
            default: {
                LoyaltyActivity loyaltyActivity = this.owner.activity;
                loyaltyActivity.card.buildDrawingCache();
                Bitmap bitmap = loyaltyActivity.card.getDrawingCache();
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int pixelCount = width * height;
                int[] pixels = new int[pixelCount];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                int nRed = 0;
                int nBlue = 0;
                int nGreen = 0;
                int numberPixels = 0;
                // Example: one white and one black pixel sum to 765 over 2 pixels, and 765 / 6 =
                // 127, so the text colours stay as they are.
                for (int index = 0; index < pixelCount; ++index) {
                    int nPixel = pixels[index];
                    nRed += Color.red(nPixel);
                    nGreen += Color.green(nPixel);
                    nBlue += Color.blue(nPixel);
                    ++numberPixels;
                }
                // Bright card images get dark text.
                if ((nRed + nBlue + nGreen) / (numberPixels * 3) <= 127) return;
                loyaltyActivity.tier.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.black));
                loyaltyActivity.cardNumberLabel.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.black));
                loyaltyActivity.cardNumber.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.black));
                loyaltyActivity.customerName.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.black));
                return;
            }
        }
    }
}
