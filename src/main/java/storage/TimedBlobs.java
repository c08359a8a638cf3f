package storage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixravel.base.BaseActivity;

/**
 * Home of the TimedBlobs name (HOMES.md). Kind 1: the web page client of BrowserActivity, which
 * closes the activity's loading dialog once the page has loaded.
 */
public class TimedBlobs extends WebViewClient {
    public final Object owner;
    public final int kind;

    public TimedBlobs(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (kind == 1) {
            ((BaseActivity) owner).dismissDialogs();
        }
    }
}
