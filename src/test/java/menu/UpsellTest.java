package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.upsell.UpsellFragment;
import com.jasmisbahrain.android.R;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppSessionStore;
import app.upsell.UpsellView;
import backend.Backend;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.upsell.UpsellPresenter;
import app.cart.SessionStore;
import testing.TestBackend;

import shell.ShellTesting;
import testing.AppTestRunner;

/**
 * The upsell before checkout: the bag's checkout opens it (action_cart_to_upsell with the bag's
 * total), it offers the stand-in's upsell items (menu.json's flagged drinks); the chosen one goes
 * into the bag at its price and the order goes on to payment with the bag's total and the drink,
 * and the order placed there holds the drink at its price.
 */
@RunWith(AppTestRunner.class)
public class UpsellTest {
    @Test
    public void upsellOffersItemsAndAddsTheChosenOneBeforePayment() throws Exception {
        new MenuScreensTest().session();
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setCustomer(FavouritesTest.customer());
        MainActivity main = MenuScreensTest.openMain();
        main.navController.navigate(R.id.nav_cart);
        Bundle args = new Bundle();
        args.putBoolean("isScheduled", false);
        args.putString("goodSelectedDate", null);
        args.putString("goodDaySelected", null);
        args.putFloat("totalPrice", 2.5f);
        main.navController.navigate(R.id.action_cart_to_upsell, args);
        assertTrue(ShellTesting.waitFor(() -> MenuScreensTest.page(main) instanceof UpsellFragment
                && MenuScreensTest.texts(MenuScreensTest.page(main).requireView()).contains("لاسي مانجو"), 10));
        UpsellFragment upsell = (UpsellFragment) MenuScreensTest.page(main);
        String shown = MenuScreensTest.texts(upsell.requireView());
        assertTrue(shown, shown.contains("ليمون بالنعناع|BD 0.900") && shown.contains("SKIP"));

        MenuScreensTest.tap(upsell.requireView(), "لاسي مانجو");
        MaterialButton button = upsell.requireView().findViewById(R.id.place_order);
        assertEquals("ADD AND CONTINUE", button.getText().toString());
        button.performClick();
        assertTrue(ShellTesting.waitFor(() -> !MenuScreensTest.cart().isEmpty(), 5));
        assertEquals("302", MenuScreensTest.cart().get(0).getId());
        assertEquals(1.1, MenuScreensTest.cart().get(0).getPrice(), 0.0001);
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(PaymentActivity.class, ShellTesting.screenOf(next));
        assertTrue(next.getBooleanExtra("fromUpsellPage", false));
        // the bag's total with the drink
        assertEquals(3.6, next.getDoubleExtra("totalPrice", 0), 0.0001);

        // paid in cash there, the order placed holds the drink at its price
        JsonArray orders = TestBackend.get().data.getAsJsonArray("orders");
        int before = orders.size();
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        assertTrue(ShellTesting.waitFor(() -> pay.cashPaymentCard != null, 10));
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> orders.size() > before, 10));
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        try {
            JsonObject drink = order.getAsJsonArray("items").get(0).getAsJsonObject();
            assertEquals("302", drink.get("id").getAsString());
            assertEquals(1.1, drink.get("price").getAsDouble(), 0.0001);
            assertEquals(1.1, order.get("total").getAsDouble(), 0.0001);
        } finally {
            orders.remove(orders.size() - 1);
        }
    }

    /**
     * With a campaign promo set, the upsell's "add and continue" posts the whole bag for the
     * promotion check: a bag line with a picked size (the platter for two) carries that size once.
     */
    @Test
    public void campaignCheckSendsABagLinesSizeOnce() throws Exception {
        new MenuScreensTest().session();
        MenuItemFragment item = MenuScreensTest.openItem("10", "101");
        MenuScreensTest.tap(item.binding.sizesSegmented, "لشخصين");
        item.binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> !MenuScreensTest.cart().isEmpty(), 5));
        JsonArray modifiers = campaignCheck().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("modifiers");
        assertEquals("[602]", modifiers.asList().stream().map(m -> m.getAsJsonObject().get("id").getAsString()).collect(Collectors.toList()).toString());
    }

    /** In the campaign check, a bag line put in from its item page (the mango lassi) goes at its price, and the subtotal counts it. */
    @Test
    public void campaignCheckCountsABagLinesPrice() throws Exception {
        new MenuScreensTest().session();
        MenuScreensTest.openItem("30", "302").binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> !MenuScreensTest.cart().isEmpty(), 5));
        JsonObject body = campaignCheck();
        assertEquals(1.1, body.getAsJsonArray("items").get(0).getAsJsonObject().get("price").getAsDouble(), 0.0001);
        assertEquals(1.1, body.get("subtotal").getAsDouble(), 0.0001);
    }

    /** The body the upsell posts for the campaign check when an item is added with a campaign promo set (pickup). */
    static JsonObject campaignCheck() throws Exception {
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        AppSessionStore.getInstance().setCampaignPromo(new Campaign());
        try {
            UpsellPresenter presenter = presenter();
            MenuItem drink = new MenuItem();
            drink.id = "301";
            presenter.items.add(drink);
            List<Backend.Request> received = TestBackend.get().received;
            int before = received.size();
            presenter.placeOrder();
            assertTrue(ShellTesting.waitFor(() -> received.subList(before, received.size()).stream().anyMatch(r -> r.path.endsWith("/promotions/validation")), 10));
            return received.subList(before, received.size()).stream().filter(r -> r.path.endsWith("/promotions/validation")).findFirst().get().json();
        } finally {
            AppSessionStore.getInstance().setCampaignPromo(null);
        }
    }

    /** A bag line with two chosen extras is priced with both, as the order body sends both. */
    @Test
    public void lineWithTwoExtrasIsPricedWithBoth() {
        MenuItem line = new MenuItem();
        for (String id : new String[]{"701", "702"}) {
            ModifierItem extra = new ModifierItem();
            extra.id = id;
            extra.getAttributes().setPrice(0.5);
            extra.getAttributes().setSelected(true);
            line.getFries().getModifierItems().add(extra);
        }
        assertEquals(1.0, presenter().calculateItemPrice(line), 0.0001);
    }

    static UpsellPresenter presenter() {
        return new UpsellPresenter(new UpsellView() {
            public void logEvent(String eventName, HashMap<String, String> params, String label, double value) {}
            public void setPresenter(Object presenter) {}
            public void setupFonts() {}
            public void setupTranslations() {}
            public void setupViews() {}
        });
    }
}
