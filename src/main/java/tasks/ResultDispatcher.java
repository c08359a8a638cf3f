/*
 * Acts as a success callback in one of two modes chosen by the constructor. Kind 0 ignores the
 * result and calls onCanceled on a token listener, so a token's succeeding task signals
 * cancellation. Kind 1 treats the result as a PendingLink and routes the app from its deep link.
 * Routing builds a base URL from a string resource and copies the link's extra parameters into a
 * Bundle shared through AppConstants. It then matches the link against path fragments in a fixed
 * order, logs an analytics event for the match and opens the target screen. Anything missing,
 * unmatched or throwing falls back to the home screen.
 */
package tasks;

import android.net.Uri;
import android.os.Bundle;

import app.format.SaveCardController;
import app.routing.DynamicLinks;

import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jasmisbahrain.android.R;
import com.ixravel.router.RouterActivity;

import config.AppConstants;

import dynamiclink.PendingLink;

import linkdata.LinkInfo;

/**
 * Success listener that either forwards to a {@link CancelCallback} or routes a dynamic link
 * inside {@link RouterActivity}.
 */
public final class ResultDispatcher implements SuccessListener {
    public final int kind;
    public final Object target;

    public ResultDispatcher(OnTokenCanceledListener target) {
        this.kind = 0;
        this.target = target;
    }

    public ResultDispatcher(RouterActivity target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object it) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((OnTokenCanceledListener) target).onCanceled();
                break;
            }
            default: {
                PendingLink pendingDynamicLinkData = (PendingLink) it;

                ((RouterActivity) target).deepLinkBaseUrl = "https://" + ((RouterActivity) target).getResources().getString(R.string.deeplink_page);
                if (pendingDynamicLinkData != null) {
                    LinkInfo linkInfo = pendingDynamicLinkData.linkInfo;
                    // A missing link info and a missing deepLink string both give null and lead to
                    // the home screen.
                    Uri deepLink = linkInfo != null ? linkInfo.deepLink != null ? Uri.parse(linkInfo.deepLink) : null : null;
                    if (deepLink != null) {
                        String deepLinkStr = deepLink.toString();
                        try {
                            SaveCardController news = pendingDynamicLinkData.extras;

                            // The parameters are copied into a new Bundle, so putting product_id
                            // into it later leaves the source untouched. With no extras, an empty
                            // Bundle is used.
                            Bundle parameterBundle = news != null ? new Bundle((Bundle) news.parameters) : new Bundle();
                            AppConstants.savedExtras = parameterBundle;
                            // Order matters because contains matches substrings anywhere, and the
                            // first match wins. The checks run home, category, item, promotions,
                            // cart, order. A link whose path is /item/42 fails the home and
                            // category checks and lands in the item branch.
                            if (deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/home")) {
                                FirebaseAnalytics.getInstance(((RouterActivity) target)).logEvent("home", parameterBundle);

                                RouterActivity.openHome(((RouterActivity) target));
                            } else if ((deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/categories/")) || (deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/category"))) {
                                FirebaseAnalytics.getInstance(((RouterActivity) target)).logEvent("category", parameterBundle);
                                DynamicLinks.Companion.setCategoryRoute(deepLinkStr);
                                ((RouterActivity) target).openDeepLinkTarget();
                            } else if ((deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/item/")) || (deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/item"))) {
                                // Takes the last slash-separated segment as the product id, so a
                                // path ending in /item/42 gives 42. Split drops trailing empty
                                // strings, so a trailing slash still yields 42.
                                parameterBundle.putString("product_id", deepLinkStr.split("/")[deepLinkStr.split("/").length - 1]);
                                FirebaseAnalytics.getInstance(((RouterActivity) target)).logEvent("item", parameterBundle);

                                DynamicLinks.Companion.setItemRoute(deepLinkStr);
                                ((RouterActivity) target).openDeepLinkTarget();
                            } else if ((deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/promotions/")) || (deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/promo"))) {
                                FirebaseAnalytics.getInstance(((RouterActivity) target)).logEvent("promo", parameterBundle);

                                DynamicLinks.Companion.setPromoRoute(deepLinkStr);
                                ((RouterActivity) target).openDeepLinkTarget();
                            } else if ((deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/shoppingcart/")) || (deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/shopping-cart"))) {
                                FirebaseAnalytics.getInstance(((RouterActivity) target)).logEvent("cart", parameterBundle);

                                // Cart has no route setter, so only the global target name is set
                                // before the screen opens.
                                AppConstants.deepLinkTarget = "cart";
                                ((RouterActivity) target).openDeepLinkTarget();
                            } else if (deepLinkStr.contains(((RouterActivity) target).deepLinkBaseUrl + "/order")) {
                                FirebaseAnalytics.getInstance(((RouterActivity) target)).logEvent("order", parameterBundle);

                                DynamicLinks.Companion.setOrderRoute(deepLinkStr);
                                ((RouterActivity) target).openDeepLinkTarget();
                            } else {
                                RouterActivity.openHome(((RouterActivity) target));
                            }
                        } catch (Exception e) {
                            RouterActivity.openHome(((RouterActivity) target));
                        }
                    } else {
                        RouterActivity.openHome(((RouterActivity) target));
                    }
                } else {
                    // A null result means there is no pending link, so the home screen opens.
                    RouterActivity.openHome(((RouterActivity) target));
                }
            }
        }
    }
}
