/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * One payment: start() makes the charge at the provider (POST v2/charges with the merchant's secret
 * key) and reports paymentSucceed or paymentFailed with it. The provider is the backend stand-in on
 * this machine (the backend.url setting), which declines unless a test approves.
 */
public final class SDKSession {
    /** The SDK's dialog button handler: closes the dialog. */
    public static void a(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private SessionDelegate delegate;
    private TapCurrency currency;
    private Customer customer;
    private BigDecimal amount = BigDecimal.ZERO;
    private Reference reference;
    private boolean saveCard;
    private boolean threeDSecure;
    private TransactionMode mode = TransactionMode.PURCHASE;
    private String postUrl;

    public void addSessionDelegate(SessionDelegate delegate) {
        this.delegate = delegate;
    }

    public void instantiatePaymentDataSource() {
    }

    public void setTransactionCurrency(TapCurrency currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentReference(Reference reference) {
        this.reference = reference;
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
        this.saveCard = allowed;
    }

    public void isRequires3DSecure(boolean required) {
        this.threeDSecure = required;
    }

    public void setTransactionMode(TransactionMode mode) {
        this.mode = mode;
    }

    public void setPostURL(String postUrl) {
        this.postUrl = postUrl;
    }

    public void start(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        delegate.sessionIsStarting();
        delegate.sessionHasStarted();
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("amount", amount);
                body.put("currency", currency == null ? null : currency.getIsoCode());
                body.put("threeDSecure", threeDSecure);
                body.put("save_card", saveCard);
                body.put("mode", mode.name());
                if (customer != null) {
                    JSONObject c = new JSONObject();
                    c.put("first_name", customer.firstName);
                    c.put("last_name", customer.lastName);
                    c.put("email", customer.email);
                    body.put("customer", c);
                }
                if (reference != null) {
                    body.put("reference", new JSONObject().put("transaction", reference.transaction).put("order", reference.order));
                }
                body.put("post", new JSONObject().put("url", postUrl));
                String base = System.getProperty("backend.url", "http://127.0.0.1:8765/").replaceAll("/+$", "");
                HttpURLConnection http = (HttpURLConnection) new URL(base + "/tap/v2/charges").openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.setRequestProperty("Authorization", "Bearer " + GoSellSDK.getSecretKey());
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = http.getResponseCode();
                String text;
                try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject answer = new JSONObject(text);
                if (code >= 400) {
                    GoSellError error = new GoSellError(code, answer.optString("message"));
                    main.post(() -> delegate.sdkError(error));
                    return;
                }
                Charge charge = new Charge(answer.getString("id"), answer.getString("status"));
                main.post(() -> {
                    if ("CAPTURED".equals(charge.getStatus())) {
                        delegate.paymentSucceed(charge);
                    } else {
                        delegate.paymentFailed(charge);
                    }
                });
            } catch (Exception e) {
                main.post(() -> delegate.sessionFailedToStart());
            }
        }).start();
    }
}
