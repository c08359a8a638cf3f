package com.ixravel.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import config.AppConstants;
import dynamiclink.PendingLink;
import linkdata.LinkInfo;
import tasks.ResultDispatcher;

/**
 * Receives the app's links (https://<deeplink_page>/home, /category/..., /item/..., /promotions/...,
 * /shopping-cart, /order/...). ResultDispatcher reads the link and records its target; the app then
 * opens: the main screen when it runs already, else the splash (which routes on as usual).
 */
public class RouterActivity extends BaseActivity {
    public String deepLinkBaseUrl = "";
    /** The link's target handed to the splash as a push message's "deep-link" ("<any>/<type>-<id>"). */
    public String splashLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        PendingLink pendingLink = data == null ? null : new PendingLink(new LinkInfo(data.toString()));
        new ResultDispatcher(this).onSuccess(pendingLink);
    }

    /** The home page: through the splash, marked as coming from the router. */
    public static void openHome(RouterActivity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("router", true);
        if (activity.splashLink != null) intent.putExtra("deep-link", activity.splashLink);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The link's target, recorded by ResultDispatcher: the running main screen opens it on resume.
     * The splash drops a target recorded before it and routes its "deep-link" extra instead.
     */
    public void openDeepLinkTarget() {
        if (MainActivity.instance != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            splashLink = "router/" + AppConstants.lastCardType + "-" + AppConstants.lastCardLabel;
            AppConstants.lastCardLabel = "";
            openHome(this);
        }
    }
}
