/*
 * Looks up the two views that OrderDialogFragment marks with BindView under the given root and
 * assigns them to that fragment's fields. It does nothing when unbound.
 */
package com.ixravel.payment.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class OrderDialogFragment_ViewBinding implements Unbinder {
  public OrderDialogFragment_ViewBinding(OrderDialogFragment target, View source) {
    // Each field is found by its resource id under source and then cast to the field's type. The
    // quoted field name is passed to both calls.
    target.properLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
        R.id.proper_label, source, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = (LottieAnimationView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
        R.id.animation_view, source, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
