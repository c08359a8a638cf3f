/*
 * Stand-in for com.addisonelliott:SegmentedButton's SegmentedButton (the library is not served
 * by the registry): one choice of a SegmentedButtonGroup, here a plain text view.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {
    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
