package account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.country.CountriesActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.verification.views.VerifyCodeDialogFragment;
import com.jasmisbahrain.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import backend.Backend;
import json.GsonHolder;
import testing.TestBackend;

/** What the account tests share: the app's settings as the splash stores them, a signed-in customer, a wait. */
public final class AccountTesting {
    private AccountTesting() {
    }

    /** The stand-in (a fresh install's empty stores), with the application and its concept stored as the splash stores them. */
    public static Backend started() throws Exception {
        return started("jasmis-bh");
    }

    /** The same, with the stand-in's application of this key. */
    public static Backend started(String application) throws Exception {
        Backend backend = TestBackend.get();
        // the stores are the process's (made once by the application): a fresh install's are empty
        SessionStore.getInstance().preferences.edit().clear().commit();
        AppSessionStore.getInstance().preferences.edit().clear().commit();
        String text;
        try (InputStream in = new URL(backend.url() + "applications/" + application + "?include=concept,popup").openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject o = new JSONObject(text);
        AppSessionStore.getInstance().setApplication(GsonHolder.getGson().fromJson(o.getJSONObject("data").toString(), Application.class));
        JSONArray included = o.getJSONArray("included");
        for (int i = 0; i < included.length(); i++) {
            if (included.getJSONObject(i).optString("type").equals("concept")) {
                AppSessionStore.getInstance().setConcept(new Concept().parse(included.getJSONObject(i)));
            }
        }
        return backend;
    }

    /**
     * The main screen's side menu: the user picks the country of this name in its country list and
     * confirms; the app loads that country's application (its key).
     */
    public static void chosen(String country, String application) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.sidebar_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = countries.findViewById(R.id.countries);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), country)) row = list.getChildAt(i);
        }
        if (row == null) throw new AssertionError("no country " + country);
        row.findViewById(R.id.mainContainer).performClick();
        countries.findViewById(R.id.confirm).performClick();
        if (!waitFor(() -> countries.isFinishing() && application.equals(AppSessionStore.getInstance().getApplication().getAttributes().getKey()), 20)) {
            throw new AssertionError(country + " not loaded");
        }
    }

    /** The view or one inside it shows this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A new customer, registered with the stand-in's sign-up endpoint; its id. */
    public static String registered(Backend backend, String name, String mobile, String password) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(backend.url() + "customers").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("first-name", name);
        body.addProperty("last-name", "Test");
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        body.addProperty("account-type", "full");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("id");
        }
    }

    /**
     * A new customer signs up on the sign-in screen's register page, with the SMS code the
     * stand-in sent typed in the code dialog: its id, once the screen closes signed in.
     */
    public static String signedUp(Backend backend, String name, String number) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("sign_in", false);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthFragment auth = (AuthFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getFragments().get(0);
        View page = auth.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof RegisterFragment).findFirst().get().requireView();
        ((EditText) page.findViewById(R.id.first_name)).setText(name);
        ((EditText) page.findViewById(R.id.phone_number)).setText(number);
        ((EditText) page.findViewById(R.id.password)).setText("newpass123");
        page.findViewById(R.id.register).performClick();
        if (!waitFor(() -> auth.verifyDialog != null && auth.verifyDialog.getView() != null)) throw new AssertionError("code dialog");
        String id = customerByMobile(backend, AppSessionStore.getInstance().getConcept().getDialingCode() + number).get("id").getAsString();
        enterCode(auth.verifyDialog, codeOf(backend, id));
        if (!waitFor(activity::isFinishing)) throw new AssertionError("signed up");
        return id;
    }

    /** The SMS code the stand-in sent the customer, or null. */
    static String codeOf(Backend backend, String customerId) {
        synchronized (backend) {
            JsonObject codes = backend.data.getAsJsonObject("accountCodes");
            return codes.has(customerId) ? codes.get(customerId).getAsString() : null;
        }
    }

    /** Types the code into the dialog's boxes, one digit a box (the last box submits it). */
    static void enterCode(VerifyCodeDialogFragment dialog, String code) {
        RecyclerView boxes = dialog.requireView().findViewById(R.id.otp_list);
        boxes.measure(0, 0);
        boxes.layout(0, 0, 1000, 200);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i).findViewById(R.id.otp)).setText(code.substring(i, i + 1));
        }
    }

    /** An address the customer saved before, through the stand-in's address endpoint. */
    public static void address(Backend backend, String customerId, String label, String line1) throws Exception {
        address(backend, customerId, label, line1, "26.23", "50.53");
    }

    /** The same, at this point (as the app sends it). */
    public static void address(Backend backend, String customerId, String label, String line1, String lat, String lng) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(backend.url() + "customers/" + customerId + "/addresses").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("label", label);
        body.addProperty("line1", line1);
        body.addProperty("country", "BH");
        body.addProperty("lat", lat);
        body.addProperty("long", lng);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        c.getInputStream().close();
    }

    /** The stand-in's customer, signed in as the sign-in call stores it. */
    public static Customer signedIn(Backend backend, String id) {
        JsonObject c;
        synchronized (backend) {
            c = backend.data.getAsJsonObject("accountCustomers").getAsJsonObject(id).deepCopy();
        }
        Customer customer = GsonHolder.getGson().fromJson(c.toString(), Customer.class);
        SessionStore.getInstance().setToken(c.getAsJsonObject("attributes").get("token").getAsString());
        SessionStore.getInstance().setCustomer(customer);
        return customer;
    }

    static JsonObject customer(Backend backend, String id) {
        synchronized (backend) {
            JsonObject all = backend.data.getAsJsonObject("accountCustomers");
            return all.has(id) ? all.getAsJsonObject(id).getAsJsonObject("attributes").deepCopy() : null;
        }
    }

    /** The stand-in's customer (id and attributes) with this mobile number, or null. */
    static JsonObject customerByMobile(Backend backend, String mobile) {
        synchronized (backend) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : backend.data.getAsJsonObject("accountCustomers").entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                if (mobile.equals(c.getAsJsonObject("attributes").get("mobile").getAsString())) return c.deepCopy();
            }
        }
        return null;
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10);
    }

    /** Runs the main looper until the condition holds (answers arrive from the stand-in). */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(30);
        }
        return condition.getAsBoolean();
    }

    /** The device's geocoder knows this address at this point (the map screen's presenter asks it). */
    public static void geocoderKnows(app.location.StoreSelectionPresenter presenter, double lat, double lng, String line) {
        android.location.Address found = new android.location.Address(java.util.Locale.ENGLISH);
        found.setLatitude(lat);
        found.setLongitude(lng);
        found.setAddressLine(0, line);
        shadowOf(presenter.geocoder).setFromLocation(java.util.Collections.singletonList(found));
    }
}
