package after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static orders.OrdersTesting.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.splash.SplashActivity;
import com.ixravel.subscription.branch.PickupBranchActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.jasmisbahrain.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import account.AccountTesting;
import app.cart.AppSessionStore;
import backend.Backend;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/**
 * A subscription through its steps, on the app's screens against the stand-in: a plan chosen on
 * the subscription home, its delivered meal sent to one of the customer's addresses, its picked-up
 * meal to a branch chosen on the branch map.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscriptionTest {
    /** From the main screen the side menu switches to subscriptions: the app starts again on the plans. */
    @Test
    public void theSideMenuSwitchesToSubscriptions() throws Exception {
        AccountTesting.started();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        assertTrue(main.navController.getCurrentDestination().getId() != R.id.nav_subscriptions);

        main.findViewById(R.id.sidebar_subscriptions).performClick();
        Intent splash = ShellTesting.nextScreen(5);
        assertEquals(SplashActivity.class, ShellTesting.screenOf(splash));
        assertTrue(main.isFinishing());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        MainActivity subscriptions = Robolectric.buildActivity(MainActivity.class, ShellTesting.nextScreen(20)).setup().get();
        assertEquals(R.id.nav_subscriptions, subscriptions.navController.getCurrentDestination().getId());
        RecyclerView plans = subscriptions.findViewById(R.id.sub_home_list);
        assertTrue(ShellTesting.waitFor(() -> plans.getAdapter().getItemCount() == 3, 5));
        OrdersTesting.layout(plans);
        assertTrue(texts(plans), texts(plans).contains(AppSessionStore.getInstance().translateWithDefault("plan", "Plan") + " 1"));
    }

    @Test
    public void aPlanGetsADeliveryAddressAndAPickupBranch() throws Exception {
        Backend backend = AccountTesting.started();
        String customer = AccountTesting.registered(backend, "Sara Plan", "35990001", "secret12");
        AccountTesting.address(backend, customer, "Home", "Road 12, Seef");
        AccountTesting.signedIn(backend, customer);

        NavigationActivity home = OrdersTesting.open(R.id.nav_subscriptions);
        RecyclerView plans = home.findViewById(R.id.sub_home_list);
        assertTrue(ShellTesting.waitFor(() -> plans.getAdapter().getItemCount() > 0, 5));
        OrdersTesting.layout(plans);
        plans.getChildAt(0).performClick();
        Intent step = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreMadeStep1Activity plan = Robolectric.buildActivity(PreMadeStep1Activity.class, step).setup().get();
        RecyclerView meals = plan.findViewById(R.id.meal_plan_list);
        OrdersTesting.layout(meals);

        // lunch is delivered: the customer's addresses, one picked and confirmed
        meals.getChildAt(1).findViewById(R.id.plan_item_place).performClick();
        RecyclerView addresses = plan.findViewById(R.id.delivery_address_list);
        assertTrue(ShellTesting.waitFor(() -> addresses.getAdapter().getItemCount() == 1, 10));
        OrdersTesting.layout(addresses);
        addresses.getChildAt(0).performClick();
        plan.findViewById(R.id.confirm_butoon).performClick();
        OrdersTesting.layout(meals);
        assertTrue(texts(meals), texts(meals).contains("Home - Road 12, Seef"));

        // breakfast is picked up: a branch chosen on the branch screen
        meals.getChildAt(0).findViewById(R.id.plan_item_place).performClick();
        Intent pick = shadowOf(plan).getNextStartedActivityForResult().intent;
        PickupBranchActivity branches = Robolectric.buildActivity(PickupBranchActivity.class, pick).setup().get();
        RecyclerView stores = branches.findViewById(R.id.stores_list);
        assertTrue(ShellTesting.waitFor(() -> stores.getAdapter().getItemCount() > 0 && branches.mapController != null, 10));
        OrdersTesting.layout(stores);
        stores.getChildAt(0).findViewById(R.id.container).performClick();
        branches.findViewById(R.id.confirm).performClick();
        assertTrue(branches.isFinishing());
        shadowOf(plan).receiveResult(pick, Activity.RESULT_OK, shadowOf(branches).getResultIntent());
        OrdersTesting.layout(meals);
        assertTrue(texts(meals), texts(meals).contains("Seef Branch"));
        assertEquals("1", plan.planItems.get(0).branchId);

        // the chosen branch stops taking pickup orders: its screen opens again on the others
        JsonObject seef = backend.data.getAsJsonArray("branches").get(0).getAsJsonObject().getAsJsonObject("attributes");
        seef.addProperty("pickup-enabled", 0);
        try {
            meals.getChildAt(0).findViewById(R.id.plan_item_place).performClick();
            PickupBranchActivity again = Robolectric.buildActivity(PickupBranchActivity.class, shadowOf(plan).getNextStartedActivityForResult().intent).setup().get();
            RecyclerView others = again.findViewById(R.id.stores_list);
            assertTrue(ShellTesting.waitFor(() -> again.storePresenter.pickupStores.size() == 1 && again.mapController != null, 10));
            OrdersTesting.layout(others);
            assertTrue(texts(others), texts(others).contains("Juffair Branch") && !texts(others).contains("Seef Branch"));
        } finally {
            seef.remove("pickup-enabled");
        }
    }
}
