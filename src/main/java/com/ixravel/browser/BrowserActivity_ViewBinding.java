/*
 * Wires the four view fields of the browser screen by id from a given root view, casting each to
 * the field's declared type. Every lookup and cast is given a description naming the field it
 * fills. unbind leaves the fields set.
 */
package com.ixravel.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import binding.ViewBindingUtils;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

public class BrowserActivity_ViewBinding implements Unbinder {
    public BrowserActivity_ViewBinding(BrowserActivity activity, View view) {
        // Each id is searched within view, so view must contain all four ids: back, title, cart
        // and webView.
        activity.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        activity.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, view, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        activity.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        // The webView field is filled here like the others, so onResume can configure it straight
        // away.
        activity.webView = (WebView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.webView, view, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    /** The bound fields keep their views; the activity ends with them. */
    @Override
    public void unbind() {
    }
}
