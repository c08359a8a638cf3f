/*
 * Drives the splash startup for one SplashActivity: it loads content translations in the
 * background, asks for the payment key and, once SplashCallback has handled the sliders, resets
 * pending order and coupon state, starts menu syncing and decides between navigating on and
 * updating or registering the device. Its flags are shared with SplashCallback, which sets
 * appConfigLoaded and calls loadContent and loadPaymentKey right after storing the application, so
 * loadPaymentKey and resetSession expect AppSessionStore to hold it. resetSession also needs a
 * stored concept. Device requests started here return to SplashCallback types 5 and 6, which end
 * in navigateNext.
 */
package app.splash;

import android.content.SharedPreferences;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.splash.SplashActivity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;

import app.api2.ApiClient;
import app.api3.PaymentKeyApi;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import config.ApiConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.json.JSONObject;
import app.config.RemoteConfig;
import translation.Translations;

import config.AppConfig;

public final class SplashPresenter implements SplashViewContract {
    public RemoteConfig contentSubscription;
    public RemoteConfig remoteConfig;
    public boolean animationStarted;
    public final SplashStateContract view;
    /**
     * Holds the content subscription so it can be disposed together with any others.
     */
    public final CompositeDisposable disposables;
    /**
     * Set by SplashCallback once the application config is parsed; while false, a type 0 failure
     * requests the config again.
     */
    public boolean appConfigLoaded;
    /**
     * When true, loadContent returns without starting another load.
     */
    public boolean contentLoaded;
    public boolean languageChecked;
    /**
     * The same object as view; it is cast to SplashActivity wherever screens change.
     */
    public final SplashStateContract activity;

    /**
     * The contract must be a SplashActivity or the cast throws ClassCastException; the presenter
     * installs itself on that activity, so each references the other.
     */
    public SplashPresenter(SplashStateContract splashStateContract) {
        new ArrayList<>();
        this.disposables = new CompositeDisposable();
        this.appConfigLoaded = false;
        this.contentLoaded = false;
        this.languageChecked = false;
        this.activity = splashStateContract;
        this.view = splashStateContract;
        SplashActivity splashActivity = (SplashActivity) splashStateContract;
        splashActivity.presenter = this;
    }

    public final void loadContent() {
        try {
            if (this.contentLoaded) {
                return;
            }
            // Whole seconds, added as a timestamp query parameter to the default and fallback
            // content URLs.
            long timestamp = System.currentTimeMillis() / 1000L;
            // Without a stored application both URIs start out empty.
            String defaultContentUri = AppSessionStore.getInstance().getApplication() != null
                    ? AppSessionStore.getInstance().getApplication().getAttributes().getDefaultContentUri() + "?timestamp=" + timestamp
                    : "";
            String contentUri;
            if (AppSessionStore.getInstance().getApplication() != null) {
                contentUri = AppSessionStore.getInstance().getApplication().getAttributes().getContentUri();
            } else {
                contentUri = "";
            }
            // An empty content URI falls back to a URL built from the app key with the timestamp;
            // a non-empty one is used as given, with no timestamp added.
            String resolvedContentUri = contentUri.isEmpty()
                    ? "https://cdn.content-host.example/content/production/app-" + AppConfig.getAppKey() + ".json?timestamp=" + timestamp
                    : contentUri;
            final TranslationMapper translationMapper = new TranslationMapper(this, defaultContentUri);
            final TranslationMapper translationMapper2 = new TranslationMapper(this, resolvedContentUri);
            // Consumer 0 receives the loaded content and consumer 1 the error, as the success and
            // failure handlers passed to subscribe.
            final TranslationConsumer translationConsumer = new TranslationConsumer(this, 0);
            final TranslationConsumer translationConsumer2 = new TranslationConsumer(this, 1);
            // The default content is loaded first, then the application's own content over it; off
            // the main thread, with the result handed to the consumers on it.
            final Disposable observer = Observable.fromCallable(() -> translationMapper.apply(new JSONObject()))
                    .map(translationMapper2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(translationConsumer, translationConsumer2);
            this.disposables.add(observer);
        } catch (Throwable th) {
            // Any Throwable, checked or not, is passed on unchanged through rethrow$.
            throw rethrow$(th);
        }
    }

    public final void loadPaymentKey() {
        // The public key is requested only for a logged-in user whose gateway matches one of two
        // names, ignoring case; SplashCallback type 2 stores the response.
        if (SessionStore.getInstance().isLoggedIn()) {
            String paymentGateway = AppSessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
            if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
                PaymentKeyApi paymentKeyApi = (PaymentKeyApi) ApiClient.instance.create(PaymentKeyApi.class);
                SplashCallback splashCallback = new SplashCallback(this, 2);
                paymentKeyApi.getPaymentPublicKey(paymentGateway, ApiConfig.instance.getApiKey()).enqueue(new app.splash.ResponseCallback(splashCallback, 0));
            }
        }
    }

    public final void resetSession() {
        // SplashTask runs on a new single-thread executor, so it does not hold up the reset below.
        Executors.newSingleThreadExecutor().execute(new SplashTask(this, 1));
        AppSessionStore.getInstance().setUpsell2(true);
        SharedPreferences.Editor editorEdit = AppSessionStore.getInstance().preferences.edit();
        editorEdit.putString("different_menu_id", "");
        editorEdit.apply();
        // The pending order is kept while order type menus are used and the cart has items.
        boolean hasCartItems = AppSessionStore.getInstance().hasOrderTypeMenus() && AppSessionStore.getInstance().getCartQuantity() != 0;
        if (!hasCartItems) {
            AppSessionStore.getInstance().setOrderType(OrderType.NONE);
            AppSessionStore.getInstance().setOrderStore(null);
            AppSessionStore.getInstance().setElvetroCar(null);
            AppSessionStore.getInstance().setOrderAddress(null);
            AppSessionStore.getInstance().setOrderDeliveryAddress(null);
            AppSessionStore.getInstance().setOrderDeliveryLatitude(null);
            AppSessionStore.getInstance().setOrderDeliveryLongitude(null);
            AppSessionStore.getInstance().setOrderDeliveryTelephone(null);
            AppSessionStore.getInstance().setOrderDeliveryLabel(null);
            Translations.putString(AppSessionStore.getInstance().preferences, "OrderDeliveryInstructions", null);
        }
        // Payment, coupon, campaign and digital coupon state are cleared on every reset, whether
        // or not the order itself is kept.
        AppSessionStore.getInstance().setOrderPayment(PaymentType.NONE);
        AppSessionStore.getInstance().setCouponCode(null);
        AppSessionStore.getInstance().setCouponName(null);
        AppSessionStore.getInstance().setCouponMenuItem(null);
        AppSessionStore.getInstance().setCouponToAdd(null);
        AppSessionStore.getInstance().setCampaignPromo(null);
        AppSessionStore.getInstance().setDigitalCoupons("");
        AppSessionStore.getInstance().setCampaignPromotion(null);
        AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
        AppSessionStore.getInstance().setCampaignToAdd(null);
        SharedPreferences.Editor editorEdit2 = AppSessionStore.getInstance().preferences.edit();
        editorEdit2.putBoolean("OrderRatings", true);
        editorEdit2.apply();
        AppSessionStore.getInstance().setPreselectedBranch(false);
        SharedPreferences.Editor editorEdit3 = AppSessionStore.getInstance().preferences.edit();
        // putString with null removes the lastOrderId key, and order ratings are enabled again
        // just above.
        editorEdit3.putString("lastOrderId", null);
        editorEdit3.apply();
        AppDatabase database = AppDatabase.getInstance();
        // Menu rows are stored under the application id (MenuSyncTask), so that is what is cleared.
        String key = AppSessionStore.getInstance().getApplication().getId();
        // Menu sync runs on its own executor with the application id current at call time.
        Executors.newSingleThreadExecutor().execute(new MenuSyncTask(this, database, key));
        // Follows the application setting, except that order type menus with an empty cart turn it
        // off: forceLocation 1 with 0 items gives false, with 2 items it stays true.
        boolean forceLocation = AppSessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0;
        if (AppSessionStore.getInstance().hasOrderTypeMenus() && AppSessionStore.getInstance().getCartQuantity() == 0) {
            forceLocation = false;
        }
        // A concept must be stored; the type 0 success stores one for each concept in the included
        // list.
        String primaryLanguage = AppSessionStore.getInstance().getConcept().getPrimaryLanguage();
        String secondaryLanguage = AppSessionStore.getInstance().getConcept().getSecondaryLanguage();
        SplashStateContract splashStateContract = this.activity;
        // A concept with no secondary language fixes the language to the primary one, using the
        // part before "-", so "en-US" sets "en". SessionStore gets the full code.
        if (secondaryLanguage == null || secondaryLanguage.isEmpty()) {
            // Read before the "Language" preference is written below, so the branch uses the value
            // from before this reset.
            boolean languageFlag = AppSessionStore.getInstance().getLanguageFlag();
            AppHelper.getInstance().setLanguage(primaryLanguage.split("-")[0]);
            SessionStore.getInstance().setLanguage(primaryLanguage);
            SharedPreferences.Editor editorEdit4 = AppSessionStore.getInstance().preferences.edit();
            editorEdit4.putBoolean("Language", true);
            editorEdit4.apply();
            // With the flag already set, navigation happens now; otherwise the device is updated
            // or registered first and its callback navigates.
            if (languageFlag) {
                boolean languageFlag2 = AppSessionStore.getInstance().getLanguageFlag();
                ((SplashActivity) splashStateContract).navigateNext(languageFlag2, AppSessionStore.getInstance().isOnboardingDone(), forceLocation);
            } else {
                SharedPreferences.Editor editorEdit5 = AppSessionStore.getInstance().preferences.edit();
                editorEdit5.putBoolean("Language", true);
                editorEdit5.apply();
                // A logged-in user with a device id gets a device update (type 5); otherwise a
                // non-empty getFirebase value leads to a registration (type 6); with neither, no
                // request is sent and this method does not navigate.
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceId().isEmpty()) {
                    ApiClient.getDeviceClient().updateDevice(SessionStore.getInstance().getDeviceId(), AppHelper.getInstance().getLocaleTag(), new SplashCallback(this, 5));
                } else if (!SessionStore.getInstance().getFirebase().isEmpty()) {
                    // The unique id is created once from a random UUID and saved, so later
                    // registrations reuse it.
                    String uniqueId = SessionStore.getInstance().getUniqueId();
                    if (uniqueId.isEmpty()) {
                        uniqueId = UUID.randomUUID().toString();
                        SessionStore.getInstance().setUniqueId(uniqueId);
                    }
                    String mobile;
                    String brand;
                    if (SessionStore.getInstance().isLoggedIn()) {
                        brand = androidx.compose.ui.platform.h_2.d();
                        // For the concept with this key, the stored mobile loses its first
                        // character and gets the concept's dialing code in front: dialing code
                        // "44" and mobile "0123" give "44123".
                        if (AppSessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                            mobile = AppSessionStore.getInstance().getConcept().getDialingCode() + SessionStore.getInstance().getCustomer().getAttributes().getMobile().substring(1);
                        } else {
                            mobile = SessionStore.getInstance().getCustomer().getAttributes().getMobile();
                        }
                    } else {
                        // A guest registers without mobile or brand.
                        mobile = null;
                        brand = null;
                    }
                    ApiClient.getDeviceClient().registerDevice(SessionStore.getInstance().getFirebase(), uniqueId, mobile, brand, new SplashCallback(this, 6));
                }
            }
        } else {
            // With a secondary language configured, navigation follows the stored flags at once.
            boolean languageFlag3 = AppSessionStore.getInstance().getLanguageFlag();
            ((SplashActivity) splashStateContract).navigateNext(languageFlag3, AppSessionStore.getInstance().isOnboardingDone(), forceLocation);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared or wrapped;
     * the RuntimeException return type only lets callers write throw rethrow$(th).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
