/*
 * Shows a web page inside the app. The intent that starts or reuses the activity carries a title
 * and a URL, and each resume reads them to fill the header and load the page in a
 * JavaScript-enabled WebView. Views are bound once in onCreate, so the fields are ready by
 * onResume. onNewIntent replaces the stored intent, so the next resume loads the new page. When
 * either extra is missing, a translated error dialog is shown instead.
 */
package com.ixravel.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import app.cart.AppSessionStore;

import translation.Translations;

import common.DialogButtonListener;

import storage.TimedBlobs;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.back)
    MaterialButton back;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.cart)
    ConstraintLayout cart;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() in onResume would keep returning the first intent and
        // reload the old page.
        setIntent(intent);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Fills the @BindView fields; it must follow setContentView because the views are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public final void onResume() {
        super.onResume();

        showLoadingDialog();

        Translations.setTranslatedText("back", "Back", back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());

        // INVISIBLE rather than GONE keeps the cart's space in the header, so the title does not
        // shift.
        this.cart.setVisibility(View.INVISIBLE);


        Bundle extras = this.getIntent().getExtras();
        // Both keys are required: a title without a url, or a url without a title, takes the error
        // branch.
        if (extras != null && extras.containsKey("title") && extras.containsKey("url")) {
            this.title.setText(extras.getString("title"));

            // The client is set before loadUrl so it receives the callbacks of this load.
            webView.setWebViewClient(new TimedBlobs(this, 1));
            //Enable Java Script
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(extras.getString("url"));
        }
        else{
            showAlertDialog("", AppSessionStore.getInstance().translate("an_error_occurred"), AppSessionStore.getInstance().translate("ok"), new DialogButtonListener(this, 2));
        }

    }
}
