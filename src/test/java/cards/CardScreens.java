package cards;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravel.country.CountriesActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.splash.SplashActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import account.AccountTesting;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import backend.Backend;
import cart.CartScreens;
import shell.ShellTesting;

/** The cards tests' start: the app started, the country chosen from the side menu, a signed-in customer's pickup bag, the payment screen as the cart opens it, the order placed by card. */
final class CardScreens {
    private CardScreens() {
    }

    /** The app's card failure, offering cash, in Arabic: the language the applications' concepts start in. */
    static final String PAY_WITH_CASH = "فشل الدفع بالبطاقة. هل تريد الدفع نقداً بدلاً من ذلك؟";

    /**
     * The app started as a returning user, customer 1001 signed in, and the country chosen from the
     * side menu's list as the user does (none for Bahrain, the start's own): its application loaded.
     */
    static Backend startIn(String country, String application) throws Exception {
        return startIn(country, application, "1001");
    }

    /** The same, with this customer signed in (none: signed out). */
    static Backend startIn(String country, String application, String customer) throws Exception {
        Backend backend = testing.TestBackend.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        if (customer != null) AccountTesting.signedIn(backend, customer);
        if (country != null) {
            main.findViewById(R.id.sidebar_country).performClick();
            CountriesActivity screen = Robolectric.buildActivity(CountriesActivity.class, ShellTesting.nextScreen(5)).setup().get();
            ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(Looper.getMainLooper()).idle();
            row(screen.findViewById(R.id.countries), AppSessionStore.getInstance().translateWithDefault(country, country)).findViewById(R.id.mainContainer).performClick();
            screen.findViewById(R.id.confirm).performClick();
            if (!ShellTesting.waitFor(() -> screen.isFinishing() && application.equals(AppSessionStore.getInstance().getApplication().getAttributes().getKey()), 20)) {
                throw new AssertionError("the country's application " + application);
            }
            // the main screen starts the app again through the splash, up to the main screen
            shadowOf(main).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            Robolectric.buildActivity(SplashActivity.class, ShellTesting.nextScreen(5)).setup();
            Intent next = ShellTesting.nextScreen(20);
            if (next == null || ShellTesting.screenOf(next) != MainActivity.class) throw new AssertionError("the main screen again: " + next);
        }
        // the screens started on the way are open: what the payment screen starts comes next
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            shadowOf(main).getNextStartedActivity();
        }
        return backend;
    }

    /** The app ended after a test, as a process end would. */
    static void reset() {
        ShellTesting.endApp();
    }

    /** A pickup at the first branch, a bag of two 2.5 platters (named as the menu names them): the payment screen opened as the cart opens it, offering cash and card. */
    static PaymentActivity paymentScreen(Backend backend) throws Exception {
        AppSessionStore store = AppSessionStore.getInstance();
        JsonObject branch = backend.data.getAsJsonArray("branches").get(0).getAsJsonObject();
        store.setOrderStore(Store.parseStore(new JSONObject(branch.toString())));
        store.setOrderType(OrderType.PICKUP);
        MenuItem platter = CartScreens.line("101", 2.5, 2);
        platter.name = new Translated("طبق مشاوي مشكلة", "Mixed Grill Platter", "");
        ArrayList bag = new ArrayList<>(java.util.List.of(platter));
        store.setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("totalPrice", 5.0);
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // the application's payment types: cash and card offered
        if (!CartScreens.waitFor(() -> screen.cashPaymentCard != null && screen.cardPaymentCard != null && screen.findViewById(R.id.button_place_order).hasOnClickListeners())) {
            throw new AssertionError("cash and card offered");
        }
        return screen;
    }

    /** Chooses the card and places the order; the order's id once the stand-in has it. */
    static String placeByCard(Backend backend, PaymentActivity screen) throws Exception {
        int before = backend.data.getAsJsonArray("orders").size();
        screen.cardPaymentCard.performClick();
        screen.findViewById(R.id.button_place_order).performClick();
        if (!CartScreens.waitFor(() -> backend.data.getAsJsonArray("orders").size() > before)) throw new AssertionError("order placed");
        com.google.gson.JsonArray orders = backend.data.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The list's row that shows the country's name. */
    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, name)) return holder.itemView;
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
