/*
 * Binds the two views of AccountDialogFragment: the constructor finds the label and the Lottie
 * animation view by id under the given source view, checks each against its expected type and
 * stores it in the fragment's field.
 */
package com.ixravel.account.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBindingUtils;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.jasmisbahrain.android.R;

public class AccountDialogFragment_ViewBinding implements Unbinder {
  public AccountDialogFragment_ViewBinding(AccountDialogFragment target, View source) {
    target.properLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.proper_label, source, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = (LottieAnimationView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.animation_view, source, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  /**
   * unbind releases nothing, so the fragment keeps both view references after it is called.
   */
  @Override
  public void unbind() {
  }
}
