/*
 * Stand-in for card.io's manual entry screen (io.card:android-sdk).
 */
package io.card.payment;

import android.app.Activity;

public class DataEntryActivity extends Activity {
}
