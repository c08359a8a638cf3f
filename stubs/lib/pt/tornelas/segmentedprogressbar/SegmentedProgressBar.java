/*
 * Stand-in for the segmented progress bar library (pt.tornelas.segmentedprogressbar), which no
 * registry serves: SegmentedProgressBar keeps the segment settings and follows the attached pager's
 * page.
 */
package pt.tornelas.segmentedprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class SegmentedProgressBar extends View {
    private int segmentCount;
    private int segmentStrokeColor;
    private int segmentBackgroundColor;
    private int segmentSelectedStrokeColor;
    private int segmentSelectedBackgroundColor;
    private int selectedSegment;
    private ViewPager2 viewPager;

    public SegmentedProgressBar(Context context) {
        super(context);
    }

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        invalidate();
    }

    public void setSegmentStrokeColor(int color) {
        segmentStrokeColor = color;
    }

    public void setSegmentBackgroundColor(int color) {
        segmentBackgroundColor = color;
    }

    public void setSegmentSelectedStrokeColor(int color) {
        segmentSelectedStrokeColor = color;
    }

    public void setSegmentSelectedBackgroundColor(int color) {
        segmentSelectedBackgroundColor = color;
    }

    public int getSelectedSegment() {
        return selectedSegment;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    selectedSegment = position;
                    invalidate();
                }
            });
        }
    }
}
