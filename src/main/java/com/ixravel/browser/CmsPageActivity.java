package com.ixravel.browser;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import app.api3.PushApi;
import app.prefs.ResponseCallback;
import network.ServiceFactory;

/**
 * One CMS page of the side menu: its title, and its content loaded from the page's url. The intent
 * carries "title" and "url".
 */
public class CmsPageActivity extends BaseActivity implements ResponseCallback {
    public static final int DEFAULT_MODE = 0;

    public TextView title;
    public TextView content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_page);
        title = findViewById(R.id.cms_title);
        content = findViewById(R.id.cms_content);
        findViewById(R.id.cms_back).setOnClickListener(v -> finish());
        title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            showAlertDialog("", "");
            return;
        }
        showLoadingDialog();
        PushApi pushApi = (PushApi) ServiceFactory.instance.create(PushApi.class);
        pushApi.fetchPage(url).enqueue(new app.splash.ResponseCallback(this, 0));
    }

    @Override
    public void onSuccess(Object data) {
        dismissDialogs();
        content.setText(Html.fromHtml(String.valueOf(data), Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public void onError(Object error) {
        dismissDialogs();
        showAlertDialog("", String.valueOf(error));
    }
}
