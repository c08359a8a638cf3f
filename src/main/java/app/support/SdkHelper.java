package app.support;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.ConsumerData;
import com.ixravel.solosdk.api.models.objects.ConsumerMeta;
import com.ixravel.solosdk.api.models.objects.Store;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import analytics.AnalyticsHolder;

import app.api2.ApiClient;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.checkout4.CheckoutCallback;
import app.facebook.BackoffSettings;
import app.prefs.ResponseCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.LookAhead;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import translation.Translations;

import config.AppConfig;
import util.Checks;

import com.google.crypto.tink.subtle.EngineWrapper;

import encoding.EncodeState;
import encoding.SymbolEncoder;

import executors.DirectExecutor;

import inject.ValueProvider;

import logging.ErrorLogger;

import util.base64.ServiceUnavailableException;

import org.json.JSONException;
import org.json.JSONObject;

import realtime.AblyRealtimeManager;

import settings.PolicyOptions;
import settings.PolicyParser;
import settings.RetryPolicy;

import tasks.Continuation2;

import tracking.PeopleQueue;
import tracking.PendingUpdate;
import tracking.PersistentState;
import tracking.TrackingClient;

import transport.TransportConfig;
import transport.TransportValues;

import json.GsonHolder;

public final class SdkHelper implements EngineWrapper, Continuation2, PolicyParser,
        SymbolEncoder, ResponseCallback, ValueProvider {

    public int kind;
    public static boolean initialized;

    public SdkHelper(int kind) {
        this.kind = kind;
    }

    // Kinds without a variant of their own fall back to 17.
    public SdkHelper(int kind, int extra) {
        this(switch (kind) {
            case 17 -> 17;
            case 18 -> 18;
            case 19 -> 19;
            case 20 -> 20;
            case 21 -> 21;
            case 22 -> 22;
            case 23 -> 23;
            case 24 -> 24;
            case 25 -> 25;
            case 26 -> 26;
            case 28 -> 28;
            case 29 -> 29;
            default -> 17;
        });
    }

    public SdkHelper() {
        this(3);
    }

    public static void trackOrder(String orderId, Store store, String orderType, String paymentMethod) throws JSONException {
        Checks.checkNotNull(orderId, "orderId");
        Checks.checkNotNull(store, "store");
        Checks.checkNotNull(orderType, "orderType");
        Checks.checkNotNull(paymentMethod, "paymentMethod");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("branch_name", store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
        jsonObject.put("branch_reference", store.getId());
        jsonObject.put("order_id", orderId);
        jsonObject.put("order_source", "Android");
        jsonObject.put("order_type", orderType);
        jsonObject.put("payment_method", paymentMethod);
        TrackingClient mixpanelAPI = AnalyticsHolder.client;
        if (mixpanelAPI != null) {
            mixpanelAPI.track(jsonObject, "$checkout");
        }
    }

    @Override
    public Object get() {
        int currentTimeMillis = this.kind;
        switch (currentTimeMillis) {
            case 3:
                TransportConfig INSTANCE = TransportConfig.instance;
                if (INSTANCE != null) {
                    return INSTANCE;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            case 2:
                return TransportValues.defaultValue;
            case 1:
                return "com.google.android.datatransport.events";
            case 0:
                return new DirectExecutor(Executors.newSingleThreadExecutor());
            case 4:
            default:
                Clock clockSource = null;
                switch (currentTimeMillis) {
                    case 4:
                        clockSource = new UptimeClock();
                        break;
                    default:
                        clockSource = new WallTimeClock();
                        break;
                }
                return clockSource;
        }
    }

    public static RetryPolicy createRetryPolicy(SdkHelper timeSource) {
        BackoffSettings firebaseStrategy = new BackoffSettings(8, 4);
        PolicyOptions policyOptions = new PolicyOptions(true, false);
        long currentTimeMillis = System.currentTimeMillis() + 3600000;
        return new RetryPolicy(currentTimeMillis, firebaseStrategy, policyOptions, 10.0, 1.2, 60);
    }

    // Packs up to four 6-bit values into up to three bytes.
    public static String encodeChunk(StringBuilder stringBuilder) {
        int currentTimeMillis = stringBuilder.length();
        if (currentTimeMillis == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        int charAt = (stringBuilder.charAt(0) << 18) + ((currentTimeMillis >= 2 ? stringBuilder.charAt(1) : '\u0000') << 12) + ((currentTimeMillis >= 3 ? stringBuilder.charAt(2) : '\u0000') << 6) + (currentTimeMillis >= 4 ? stringBuilder.charAt(3) : '\u0000');
        char c = (char) ((charAt >> 16) & 255);
        char c2 = (char) ((charAt >> 8) & 255);
        char c3 = (char) ((charAt) & 255);
        StringBuilder stringBuilder2 = new StringBuilder(3);
        stringBuilder2.append(c);
        if (currentTimeMillis >= 2) {
            stringBuilder2.append(c2);
        }
        if (currentTimeMillis >= 3) {
            stringBuilder2.append(c3);
        }
        return stringBuilder2.toString();
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        switch (kind) {
            case 5:
                if (provider == null) {
                    return KeyAgreement.getInstance(str);
                } else {
                    return KeyAgreement.getInstance(str, provider);
                }
            default:
                if (provider == null) {
                    return Mac.getInstance(str);
                } else {
                    return Mac.getInstance(str, provider);
                }
        }
    }

    @Override
    public RetryPolicy buildPolicy(SdkHelper timeSource, JSONObject json) {
        return createRetryPolicy(timeSource);
    }

    // Retries up to three times when the connection ends early.
    public static byte[] postRequest(String url, HashMap params, SSLSocketFactory socketFactory) throws IOException, ServiceUnavailableException {
        Checks.logVerbose("MixpanelAPI.Message", "Attempting request to " + url);
        int i = 0;
        byte[] buf = null;
        boolean succeeded = false;
        while (i < 3 && !succeeded) {
            HttpURLConnection httpURLConnection = null;
            OutputStream outputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            InputStream inputStream = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                if (socketFactory != null && (httpURLConnection instanceof HttpsURLConnection)) {
                    ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(socketFactory);
                }
                httpURLConnection.setConnectTimeout(2000);
                httpURLConnection.setReadTimeout(30000);
                Uri.Builder builder = new Uri.Builder();
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    builder.appendQueryParameter((String) entry.getKey(), entry.getValue().toString());
                }
                String encodedQuery = builder.build().getEncodedQuery();
                httpURLConnection.setFixedLengthStreamingMode(encodedQuery.getBytes().length);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                outputStream = httpURLConnection.getOutputStream();
                bufferedOutputStream = new BufferedOutputStream(outputStream);
                bufferedOutputStream.write(encodedQuery.getBytes("UTF-8"));
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                bufferedOutputStream = null;
                outputStream.close();
                outputStream = null;
                inputStream = httpURLConnection.getInputStream();
                buf = readFully(inputStream);
                inputStream.close();
                inputStream = null;
                succeeded = true;
            } catch (EOFException e) {
                Checks.logDebug("MixpanelAPI.Message", "Failure to connect, likely caused by a known issue with Android lib. Retrying.");
                i++;
            } catch (IOException e) {
                if (httpURLConnection != null && httpURLConnection.getResponseCode() >= 500 && httpURLConnection.getResponseCode() <= 599) {
                    throw new ServiceUnavailableException(httpURLConnection.getHeaderField("Retry-After"));
                }
                throw e;
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        if (i >= 3) {
            Checks.logVerbose("MixpanelAPI.Message", "Could not connect to Mixpanel service after three retries.");
        }
        return buf;
    }

    public static void sendConsumerProfile() {
        try {
            Concept concept = AppSessionStore.getInstance().getConcept();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("App Key", AppConfig.appKey());
            jsonObject.put("business_reference", AppConfig.appKey());
            jsonObject.put("business_name", concept.getLabel());
            jsonObject.put("business_country", concept.getCountry());
            if (SessionStore.getInstance().isLoggedIn()) {
                jsonObject.put("consumer_id", SessionStore.getInstance().getCustomer().getId());
            }
            AppSessionStore sessionStore = AppSessionStore.getInstance();
            ConsumerData consumerData = new ConsumerData();
            String consumerJson = sessionStore.preferences.getString("consumer_data", null);
            ConsumerMeta meta = (consumerJson != null && !consumerJson.isEmpty()
                    ? (ConsumerData) GsonHolder.gson().fromJson(consumerJson, ConsumerData.class) : consumerData).getMeta();
            jsonObject.put("consumer_total_spent", meta.getTotalSpent());
            jsonObject.put("consumer_number_of_orders", meta.getNumberOfOrders());
            jsonObject.put("consumer_number_of_canceled_orders", meta.getNumberOfCanceledOrders());
            TrackingClient mixpanelAPI = AnalyticsHolder.client;
            if (mixpanelAPI != null) {
                mixpanelAPI.registerProperties(jsonObject);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer, 0, 8192);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                byteArrayOutputStream.flush();
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public void encodeData(EncodeState context) {
        String msgBytes = context.message;
        boolean shortTail = true;
        switch (kind) {
            case 14:
                int startPos = context.position;
                int length = msgBytes.length();
                int endPos = startPos;
                while (endPos < length && GsonHolder.isDigit(msgBytes.charAt(endPos))) {
                    endPos++;
                }
                int diff = endPos - startPos;
                if (diff >= 2) {
                    // Two digits share one codeword.
                    char char1 = msgBytes.charAt(context.position);
                    char char2 = msgBytes.charAt(context.position + 1);
                    if (!GsonHolder.isDigit(char1) || !GsonHolder.isDigit(char2)) {
                        throw new IllegalArgumentException("not digits: " + char1 + char2);
                    }
                    context.writeCodeword((char) ((char2 - '0') + (10 * (char1 - '0')) + 130));
                    context.position += 2;
                } else {
                    char current = context.currentChar();
                    int newMode = LookAhead.lookAheadTest(msgBytes, context.position, 0);
                    int onevsNine = 0;
                    switch (kind) {
                        case 14:
                            onevsNine = 0;
                            break;
                        default:
                            onevsNine = 4;
                            break;
                    }
                    if (newMode == onevsNine) {
                        if (GsonHolder.isExtendedAscii(current)) {
                            context.writeCodeword('\u00EB');
                            context.writeCodeword(((char) (current - 127)));
                            context.position++;
                        } else {
                            context.writeCodeword(((char) (current + 1)));
                            context.position++;
                        }
                    } else {
                        switch (newMode) {
                            case 1:
                                context.writeCodeword('æ');
                                context.newMode = 1;
                                break;
                            case 5:
                                context.writeCodeword('ç');
                                context.newMode = 5;
                                break;
                            case 2:
                                context.writeCodeword('ï');
                                context.newMode = 2;
                                break;
                            case 3:
                                context.writeCodeword('î');
                                context.newMode = 3;
                                break;
                            case 4:
                                context.writeCodeword('ð');
                                context.newMode = 4;

                                return;
                            default:
                                throw new IllegalStateException(Translations.concat("Illegal mode: ", newMode));
                        }
                    }
                }
                return;
            default:
                StringBuilder stringBuilder = new StringBuilder();
                while (context.hasMoreCharacters()) {
                    char current = context.currentChar();
                    if (current < ' ' || current > '?') {
                        char n = '@';
                        if (current >= '@' && current <= '^') {

                            current -= n;
                        } else {

                            GsonHolder.illegalCharacter(current);
                            throw null;
                        }
                    }
                    stringBuilder.append(current);
                    context.position++;
                    if (stringBuilder.length() >= 4) {
                        context.codewords.append(encodeChunk(stringBuilder));
                        stringBuilder.delete(0, 4);

                        int onevsNine2 = 0;
                        switch (kind) {
                            case 14:
                                onevsNine2 = 0;
                                break;
                            default:
                                onevsNine2 = 4;
                                break;
                        }
                        if (LookAhead.lookAheadTest(msgBytes, context.position, onevsNine2) != onevsNine2) {
                            context.newMode = 0;
                            break;
                        }
                    }
                }
                stringBuilder.append('\u001F');
                try {
                    int length2 = stringBuilder.length();
                    if (length2 == 0) {
                        context.newMode = 0;
                        return;
                    }
                    if (length2 == 1) {
                        context.updateSymbolInfo(context.codewords.length());
                        int length3 = context.symbolInfo.dataCapacity - context.codewords.length();
                        int length4 = (msgBytes.length() - context.skipAtEnd) - context.position;
                        if (length4 > length3) {
                            context.updateSymbolInfo(context.codewords.length() + 1);
                            length3 = context.symbolInfo.dataCapacity - context.codewords.length();
                        }
                        if (length4 <= length3 && length3 <= 2) {
                            context.newMode = 0;
                            return;
                        }
                    }
                    if (length2 > 4) {
                        throw new IllegalStateException("Count must not exceed 4");
                    }
                    int count = length2 - 1;
                    String encodeChunk = encodeChunk(stringBuilder);
                    boolean keepEncoding = (context.hasMoreCharacters()) || count > 2;
                    if (count > 2) {
                        shortTail = false;
                    }
                    if (shortTail) {
                        context.updateSymbolInfo(context.codewords.length() + count);
                        int remainingCodewords = context.symbolInfo.dataCapacity - context.codewords.length();
                        if (remainingCodewords >= 3) {
                            context.updateSymbolInfo(context.codewords.length() + encodeChunk.length());
                            context.codewords.append(encodeChunk);
                        } else if (keepEncoding) {
                            context.codewords.append(encodeChunk);
                        } else {
                            // Rewinds so the remaining characters are encoded again.
                            context.symbolInfo = null;
                            context.position -= count;
                        }
                        context.newMode = 0;
                        return;
                    }
                    if (keepEncoding) {
                        context.codewords.append(encodeChunk);
                    } else {
                        context.symbolInfo = null;
                        context.position -= count;
                    }
                    context.newMode = 0;
                    return;
                } catch (Throwable th) {
                    context.newMode = 0;
                    throw th;
                }
        }
    }

    @Override
    public void onError(Object error) {
        switch (kind) {
            case 0:
                ErrorLogger.logError(error);
                return;
            default:
                ErrorLogger.logError(error);
                return;
        }
    }

    @Override
    public void onSuccess(Object response) {
        switch (kind) {
            case 0:
                ApiClient.getAddressClient().fetchAddresses(androidx.compose.ui.platform.h_2.d(), new CheckoutCallback(this, 12));
                return;
            default:
                ErrorLogger.logMessage(response.toString());
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceId().isEmpty()) {
                    ApiClient.getCustomerClient().updateLanguage(
                            SessionStore.getInstance().getDeviceId(),
                            AppHelper.getInstance().getLocaleTag(),
                            new CheckoutCallback(this, 13)
                    );
                }
                return;
        }
    }

    public AblyRealtimeManager getSharedInstance() {
        AblyRealtimeManager ablyRealtimeManager;
        synchronized (this) {
            ablyRealtimeManager = AblyRealtimeManager.instance;
        }
        return ablyRealtimeManager;
    }

    public static void logout() {
        trackEvent("logout");
        TrackingClient mixpanelAPI = AnalyticsHolder.client;
        if (mixpanelAPI != null) {
            mixpanelAPI.state.clear();
            PeopleQueue queue = mixpanelAPI.getQueue();
            PendingUpdate pendingUpdate = new PendingUpdate(mixpanelAPI.token);
            Message obtain = Message.obtain();
            obtain.what = 7;
            obtain.obj = pendingUpdate;
            queue.handler.send(obtain);
            String distinctId = mixpanelAPI.state.getDistinctId();
            if (!mixpanelAPI.isOptedOut()) {
                if (distinctId == null) {
                    Checks.logError("MixpanelAPI.API", "Can't identify with null distinct_id.");
                } else {
                    PersistentState store = mixpanelAPI.state;
                    String anonId;
                    synchronized (store) {
                        anonId = mixpanelAPI.state.getDistinctId();
                        if (!distinctId.equals(anonId)) {
                            if (distinctId.startsWith("$device:")) {
                                Checks.logError("MixpanelAPI.API", "Can't identify with '$device:' distinct_id.");
                            } else {
                                PersistentState store4 = mixpanelAPI.state;
                                synchronized (store4) {
                                    if (!store4.loaded) {
                                        store4.load();
                                    }
                                    store4.distinctId = distinctId;
                                    store4.save();
                                }
                                PersistentState store5 = mixpanelAPI.state;
                                synchronized (store5) {
                                    if (!store5.loaded) {
                                        store5.load();
                                    }
                                    if (store5.anonymousId == null) {
                                        store5.anonymousId = anonId;
                                        store5.anonymousIdSet = true;
                                        store5.save();
                                    }
                                }
                                PersistentState store6 = mixpanelAPI.state;
                                synchronized (store6) {
                                    if (!store6.loaded) {
                                        store6.load();
                                    }
                                    store6.identified = true;
                                    store6.save();
                                }
                                try {
                                    JSONObject props = new JSONObject();
                                    props.put("$anon_distinct_id", anonId);
                                    mixpanelAPI.track(props, "$identify");
                                } catch (JSONException unused) {
                                    Checks.logError("MixpanelAPI.API", "Could not track $identify event");
                                }
                            }
                        }
                    }
                }
            }
            mixpanelAPI.flush();
        }
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    public static void trackEvent(String eventName) {
        TrackingClient mixpanelAPI = AnalyticsHolder.client;
        if (mixpanelAPI != null) {
            if (!mixpanelAPI.isOptedOut()) {
                mixpanelAPI.track(null, eventName);
            }
        }
    }

    public static final Bundle buildSignInBundle(String serverClientId, String hostedDomain, String nonce) {
        Checks.checkNotNull(serverClientId, "serverClientId");
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", nonce);
        bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", hostedDomain);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE", "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL");
        return bundle;
    }

    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, EnumMap enumMap) throws WriterException {
        Writer ean13Writer;
        switch (barcodeFormat) {
            case AZTEC:
                ean13Writer = new AztecWriter();
                break;
            case CODABAR:
                ean13Writer = new CodaBarWriter();
                break;
            case CODE_128:
                ean13Writer = new Code128Writer();
                break;
            case CODE_39:
                ean13Writer = new Code39Writer();
                break;
            case CODE_93:
                ean13Writer = new Code93Writer();
                break;
            case DATA_MATRIX:
                ean13Writer = new DataMatrixWriter();
                break;
            case EAN_13:
                ean13Writer = new EAN13Writer();
                break;
            case EAN_8:
                ean13Writer = new EAN8Writer();
                break;
            case ITF:
                ean13Writer = new ITFWriter();
                break;
            case PDF_417:
                ean13Writer = new PDF417Writer();
                break;
            case UPC_A:
                ean13Writer = new UPCAWriter();
                break;
            case UPC_E:
                ean13Writer = new UPCEWriter();
                break;
            case QR_CODE:
                ean13Writer = new QRCodeWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        return ean13Writer.encode(str, barcodeFormat, 0, 0, enumMap);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
