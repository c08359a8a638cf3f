/*
 * Looks up the onboarding screen's pager, proceed button and dot indicator in the source view.
 * Each is stored, with its type checked, in the activity's package-visible fields.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import binding.ViewBindingUtils;

public class OnboardingActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup passes the id and a label naming the field to both helpers. The three
     * assignments are independent of each other.
     */
    public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
        target.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.view_pager, source, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.proceed = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.proceed, source, "field 'proceed'"), R.id.proceed, "field 'proceed'", Button.class);
        target.dotsIndicator = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.dots_indicator, source, "field 'dotsIndicator'"), R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    }

    /** The bound fields keep their views; the activity or fragment ends with them. */
    @Override
    public void unbind() {
    }
}
