package com.ixravel.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

public class BrowserActivity_ViewBinding implements Unbinder {
    public BrowserActivity_ViewBinding(BrowserActivity activity, View view) {
        activity.back = (MaterialButton) Utils.a(Utils.b(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        // The title id comes from butterknife's R rather than the app's R, matching the field
        // annotation, so the layout must use that id.
        activity.title = (TextView) Utils.a(Utils.b(butterknife.R.id.title, view, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        activity.cart = (ConstraintLayout) Utils.a(Utils.b(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        activity.webView = (WebView) Utils.a(Utils.b(R.id.webView, view, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }
}
