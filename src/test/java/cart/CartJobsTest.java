package cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.combo.ComboMealActivity;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.jasmisbahrain.android.R;

import java.util.List;



import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.cart.AppSessionStore;
import backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import testing.TestBackend;
import cartviews.CartFooterBinding;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/** The bag's jobs on the real cart screen, priced by the backend stand-in. */
@RunWith(AppTestRunner.class)
public class CartJobsTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    /** The row's view, laid out on a phone-sized list. */
    private static View row(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        if (holder == null) throw new AssertionError("no row " + row + " of " + list.getAdapter().getItemCount() + ", children " + list.getChildCount() + ", types " + list.getAdapter().getItemViewType(0) + "/" + (list.getAdapter().getItemCount() > 1 ? list.getAdapter().getItemViewType(1) : -9));
        return holder.itemView;
    }

    private static TextView text(RecyclerView list, int row, int id) {
        return row(list, row).findViewById(id);
    }

    /** Taps the view under root whose text starts with text (or its clickable parent). */
    private static void tap(View root, String text) {
        View view = CartScreens.find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + OrdersTesting.texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShellTesting.settle();
    }

    /** Adds the meal (item 401) at its regular size with this main and a mango lassi, from its combo page. */
    private static void addMeal(String main, int count) throws Exception {
        Intent meal = new Intent(RuntimeEnvironment.getApplication(), ComboMealActivity.class)
                .putExtra("menu_category_id", "40").putExtra("menu_item_id", "401");
        View combo = Robolectric.buildActivity(ComboMealActivity.class, meal).setup().get().getWindow().getDecorView();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.texts(combo).contains("Regular|BD 2.900"), 10));
        for (String step : new String[]{"Regular", "NEXT", main, "NEXT", "Mango Lassi", "NEXT", "ADD TO CART"}) tap(combo, step);
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getCartMenuItems().size() == count, 5));
    }

    private static void addFromPage(MenuItemFragment item, int count) throws Exception {
        item.binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getCartMenuItems().size() == count, 5));
    }

    /** Customer 1 signed in, picking up at the Seef branch with an empty bag, the app started on its home (the menu synced). */
    private static org.robolectric.android.controller.ActivityController<MainActivity> startedHome() throws Exception {
        Backend backend = OrdersTesting.signedIn();
        AppSessionStore session = AppSessionStore.getInstance();
        session.setMenuId("1");
        session.setOrderType(OrderType.PICKUP);
        session.setOrderStore(com.ixravel.solosdk.api.models.objects.Store.parseStore(new JSONObject(backend.data.getAsJsonArray("branches").get(0).toString())));
        session.setCartMenuItems(new java.util.ArrayList<>());
        app.cart.CartHelper.sharedPrefs = session.preferences;
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        assertTrue(ShellTesting.waitFor(() -> AppDatabase.getInstance().getAllergenDao().getItem("101", "401") != null, 10));
        return main;
    }

    /**
     * "Add to Bag" on a menu page's row: the VIEW BAG bar comes up at once with the bag's count and
     * total; back from an item's page that added to the bag, the bar counts that too.
     */
    @Test
    public void menuPageAddShowsTheBagBarWithCountAndTotal() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> started = startedHome();
        MainActivity main = started.get();
        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> CartScreens.page(main) instanceof NewMenuFragment
                && CartScreens.find(((NewMenuFragment) CartScreens.page(main)).binding.menuRecyclerView, "Chicken Tikka Skewer") != null, 10));
        NewMenuFragment menu = (NewMenuFragment) CartScreens.page(main);
        assertTrue(!menu.binding.totalContainer.isShown());
        View row = CartScreens.find(menu.binding.menuRecyclerView, "Chicken Tikka Skewer");
        while (row.findViewById(R.id.add_to_bag) == null) row = (View) row.getParent();
        row.findViewById(R.id.add_to_bag).performClick();
        assertTrue(ShellTesting.waitFor(() -> menu.binding.totalContainer.isShown() && menu.binding.totalPrice.getText().toString().contains("2.500"), 10));
        assertEquals("1", menu.binding.cartQuantity.getText().toString());
        assertEquals(1, AppSessionStore.getInstance().getCartMenuItems().size());

        // the item's own page, opened from its row, adds it again
        row.findViewById(R.id.container).performClick();
        started.pause();
        NavigationActivity item = Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(item) instanceof MenuItemFragment, 10));
        ((MenuItemFragment) OrdersTesting.page(item)).binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> app.cart.CartHelper.getCartQuantity() == 2, 5));
        started.resume();
        assertTrue(ShellTesting.waitFor(() -> menu.binding.cartQuantity.getText().toString().equals("2")
                && menu.binding.totalPrice.getText().toString().contains("5.000") && menu.binding.totalContainer.isShown(), 10));
    }

    /**
     * A wrap with its mint taken out, a meal with its chosen wrap and juice and a sized item (the
     * platter "For two" with an extra) are placed: the stored order's lines carry the removed
     * ingredient, the meal's chosen items and the size with its extra at the page's price.
     */
    @Test
    public void customisedItemsAreOrderedWithTheirChoices() throws Exception {
        startedHome();
        MenuItemFragment wrap = CartScreens.openItem("20", "201");
        OrdersTesting.layout(wrap.binding.ingredientsRecyclerView);
        ((View) CartScreens.find(wrap.binding.ingredientsRecyclerView, "Mint").getParent()).findViewById(R.id.check).performClick();
        addFromPage(wrap, 1);
        addMeal("Falafel Sandwich", 2);
        MenuItemFragment platter = CartScreens.openItem("10", "101");
        tap(platter.binding.sizesSegmented, "For two");
        CartScreens.tapModifier(platter, "Extra garlic sauce");
        assertEquals("BD 7.900", platter.binding.total.getText().toString());
        addFromPage(platter, 3);
        PaymentActivity pay = checkout.CheckoutScreens.openPayment();
        TextView subtotal = pay.findViewById(R.id.subtotal_text);
        assertTrue(ShellTesting.waitFor(() -> subtotal.getText().toString().equals("BD 12.400"), 10));
        JsonArray orders = TestBackend.get().data.getAsJsonArray("orders");
        int before = orders.size();
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> orders.size() == before + 1, 10));
        JsonArray items = orders.get(before).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("items");
        assertEquals("[15]", ids(items.get(0).getAsJsonObject().getAsJsonArray("ingredients")));
        assertEquals("[202, 302]", ids(items.get(1).getAsJsonObject().getAsJsonArray("combo-items")));
        assertEquals("[602, 603]", ids(items.get(2).getAsJsonObject().getAsJsonArray("modifiers")));
        assertEquals(12.4, orders.get(before).getAsJsonObject().getAsJsonObject("attributes").get("total").getAsDouble(), 0.001);
    }

    private static String ids(JsonArray list) {
        return list.asList().stream().map(m -> m.getAsJsonObject().get("id").getAsString()).collect(java.util.stream.Collectors.toList()).toString();
    }

    /**
     * Items added on their pages (an extra and a quantity, a size, two sauces and an extra, a
     * combo): the home page's bag bar opens the bag, whose rows and totals are the pages' prices.
     */
    @Test
    public void bagOpenedFromHomePricesItemsAsTheirPages() throws Exception {
        startedHome();
        AppSessionStore session = AppSessionStore.getInstance();
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);

        MenuItemFragment tikka = CartScreens.openItem("10", "102");
        CartScreens.tapModifier(tikka, "Extra garlic sauce");
        tikka.binding.plus.performClick();
        assertEquals("BD 5.400", tikka.binding.total.getText().toString());
        addFromPage(tikka, 1);
        MenuItemFragment platter = CartScreens.openItem("10", "101");
        assertEquals("BD 4.200", platter.binding.total.getText().toString());
        addFromPage(platter, 2);
        MenuItemFragment falafel = CartScreens.openItem("20", "202");
        CartScreens.tapModifier(falafel, "Garlic ");
        CartScreens.tapModifier(falafel, "Chili");
        CartScreens.tapModifier(falafel, "Extra garlic sauce");
        falafel.binding.plus.performClick();
        assertEquals("BD 2.200", falafel.binding.total.getText().toString());
        addFromPage(falafel, 3);
        addMeal("Halloumi Wrap", 4);

        // the menu page's VIEW BAG bar and the home page's bag bar open the bag
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> CartScreens.page(main) instanceof NewMenuFragment, 10));
        NewMenuFragment menu = (NewMenuFragment) CartScreens.page(main);
        assertTrue(ShellTesting.waitFor(() -> menu.binding.totalContainer.isShown(), 10));
        menu.binding.totalContainer.performClick();
        assertEquals(R.id.nav_cart, shadowOf(main).getNextStartedActivity().getIntExtra("navigation", 0));
        main.navController.navigate(R.id.nav_home);
        assertTrue(ShellTesting.waitFor(() -> CartScreens.page(main) instanceof NewMenuHomePageFragment, 10));
        NewMenuHomePageFragment page = (NewMenuHomePageFragment) CartScreens.page(main);
        assertTrue(ShellTesting.waitFor(() -> page.binding.totalContainer.isShown(), 10));
        page.binding.totalContainer.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.nav_cart, opened.getIntExtra("navigation", 0));
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, opened).setup().get();
        // its title is its label's translation; the schedule hint shows under the top bar
        assertEquals(session.translate("my_bag"), host.binding.mainToolbar.titleView.getText().toString());
        assertEquals(View.VISIBLE, ((View) host.binding.bubbleOrderLayout).getVisibility());
        CartFragment bag = (CartFragment) OrdersTesting.page(host);
        CartFooterBinding totals = bag.binding.container;
        assertTrue(ShellTesting.waitFor(() -> totals.totalText.getText().toString().equals("BD 14.700"), 10));
        assertEquals("BD 14.700", totals.subtotalText.getText().toString());
        RecyclerView list = bag.binding.itemsList;
        String[] rows = {"BD 5.400", "BD 4.200", "BD 2.200", "BD 2.900"};
        for (int i = 0; i < rows.length; i++) assertEquals(rows[i], text(list, i, R.id.total_price).getText().toString());
    }

    /**
     * An item promotion taken on the promotions page with a line in the bag: the bag opens with the
     * campaign's row and the promotion's item row.
     */
    @Test
    public void bagShowsTheTakenCampaignAndItsItem() throws Exception {
        CartFooterBinding footer = bagWithFreeFries().binding.container;
        assertTrue(ShellTesting.waitFor(() -> footer.campaignLayout.isShown(), 10));
        assertEquals("Free fries|Change promo", OrdersTesting.texts((View) footer.campaignLayout.getParent()));
        assertTrue(footer.promoItemLayout.isShown());
        assertEquals("Chicken Tikka Skewer", ((TextView) footer.promoItem.promotionName).getText().toString());
    }

    /**
     * "Change promo" lists the bag's campaigns, the taken one chosen; another one taken with ADD TO
     * BAG replaces it, and the item campaign taken again there brings its item.
     */
    @Test
    public void changePromoTakesAnotherCampaign() throws Exception {
        CartFragment bag = bagWithFreeFries();
        CartFooterBinding footer = bag.binding.container;
        assertTrue(ShellTesting.waitFor(() -> footer.campaignLayout.isShown(), 10));
        footer.promoActionText.performClick();
        cart.PromoDialogFragment promos = (cart.PromoDialogFragment) bag.digitalCouponsDialog;
        assertTrue(ShellTesting.waitFor(() -> promos.adapter.getItemCount() == 2 && promos.progressLayout.getVisibility() == View.GONE, 10));
        assertEquals(1, promos.adapter.selectedPosition);
        OrdersTesting.layout(promos.recyclerView);
        promos.recyclerView.getChildAt(0).findViewById(R.id.card).performClick();
        promos.availButton.performClick();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.texts((View) footer.campaignLayout.getParent()).equals("Weekend 20%|Change promo"), 10));
        assertTrue(ShellTesting.waitFor(() -> footer.discountText.getText().toString().equals("-BD 0.840"), 10));
        assertTrue(!footer.promoItemLayout.isShown());

        // and back to the item campaign: its item comes with it, and (the concept taking notes on
        // the bag's lines) the note typed on it is kept on the stored item
        com.ixravel.solosdk.api.models.objects.Concept concept = AppSessionStore.getInstance().getConcept();
        concept.setCartItemsNotesEnabled(true);
        AppSessionStore.getInstance().setConcept(concept);
        footer.promoActionText.performClick();
        cart.PromoDialogFragment again = (cart.PromoDialogFragment) bag.digitalCouponsDialog;
        assertTrue(ShellTesting.waitFor(() -> again.adapter.getItemCount() == 2 && again.progressLayout.getVisibility() == View.GONE, 10));
        again.recyclerView.scrollToPosition(1);
        OrdersTesting.layout(again.recyclerView);
        again.recyclerView.getChildAt(0).findViewById(R.id.card).performClick();
        again.availButton.performClick();
        assertTrue(ShellTesting.waitFor(() -> footer.promoItemLayout.isShown(), 10));
        assertEquals("Free fries|Change promo", OrdersTesting.texts((View) footer.campaignLayout.getParent()));
        assertEquals("Chicken Tikka Skewer", ((TextView) footer.promoItem.promotionName).getText().toString());
        footer.promoItem.promotionNotes.setText("No salt");
        assertEquals("No salt", AppSessionStore.getInstance().getCampaignPromotionMenuItem().getAttributes().getNotes());
    }

    /** A line in the bag, then "Free fries" taken on the promotions page: the bag it opens. */
    private static CartFragment bagWithFreeFries() throws Exception {
        startedHome();
        addFromPage(CartScreens.openItem("10", "101"), 1);
        NavigationActivity activity = OrdersTesting.open(R.id.nav_promotions);
        RecyclerView promotions = activity.findViewById(R.id.promotions_list);
        assertTrue(ShellTesting.waitFor(() -> promotions.getAdapter().getItemCount() == 2, 10));
        promotions.scrollToPosition(1);
        OrdersTesting.layout(promotions);
        promotions.getChildAt(0).findViewById(R.id.card).performClick();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof com.ixravel.promotions.views.PromotionFragment, 5));
        OrdersTesting.page(activity).requireView().findViewById(R.id.avail).performClick();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof CartFragment, 10));
        return (CartFragment) OrdersTesting.page(activity);
    }

    /** The branch's price of an item changed since it went in the bag: the price check's answer draws the line at it. */
    @Test
    public void linesAreDrawnAtTheServersPrices() throws Exception {
        Backend backend = CartScreens.session();
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        AppSessionStore.getInstance().setOrderStore(com.ixravel.solosdk.api.models.objects.Store.parseStore(new JSONObject(backend.data.getAsJsonArray("branches").get(0).toString())));
        JsonObject skewer = backend.data.getAsJsonArray("menuItems").get(1).getAsJsonObject();
        synchronized (backend) {
            skewer.add("prices", com.google.gson.JsonParser.parseString("[{\"location\": 1, \"price\": 3.0}]"));
        }
        try {
            RecyclerView list = CartScreens.openBag(CartScreens.line("102", 2.5, 1)).binding.itemsList;
            assertTrue(CartScreens.waitFor(() -> text(list, 0, R.id.total_price).getText().toString().equals("3.000")));
        } finally {
            synchronized (backend) {
                skewer.remove("prices");
            }
        }
    }

    /**
     * The price check's answer lists a promotion line (two at 0.500) before the bag's line (now at
     * 3.000): the bag takes the promotion line off its totals as when that line comes last.
     */
    @Test
    public void aPromotionLineAnsweredFirstIsTakenOffTheTotals() throws Exception {
        Backend backend = CartScreens.session();
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        AppSessionStore.getInstance().setOrderStore(com.ixravel.solosdk.api.models.objects.Store.parseStore(new JSONObject(backend.data.getAsJsonArray("branches").get(0).toString())));
        CartFragment fragment = CartScreens.openBag(CartScreens.line("101", 2.5, 1));
        CartFooterBinding bag = fragment.binding.container;
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("2.500") && !bag.totalProgress.isShown()));
        // the bag's own price checks answered
        ShellTesting.settle();
        app.checkout.CartPresenter presenter = (app.checkout.CartPresenter) fragment.cartPresenter;
        new app.checkout.CartUpdateHandler(presenter, presenter.cartItems, AppSessionStore.getInstance().getConcept(), false, null, null, false)
                .accept(new JSONObject("{\"items\": [{\"id\": \"102\", \"price\": 0.5, \"quantity\": 2, \"is-promotion\": true},"
                        + " {\"id\": \"101\", \"price\": 3.0, \"quantity\": 1, \"is-promotion\": false}], \"error\": null, \"subtotal\": 4.0, \"total\": 4.0}"));
        assertTrue(CartScreens.waitFor(() -> bag.subtotalText.getText().toString().equals("3.000") && bag.totalText.getText().toString().equals("3.000")));
    }

    /** A line with two paid extras chosen: the bag's subtotal counts both, as the order body sends both. */
    @Test
    public void aLineWithTwoPaidExtrasIsPricedWithBoth() throws Exception {
        Backend backend = CartScreens.session();
        MenuItem line = CartScreens.line("101", 2.5, 1);
        CartScreens.addPaidExtras(line, "602", "603");
        // the subtotal the bag shows at once, while the price check is out
        synchronized (backend) {
            CartFooterBinding bag = CartScreens.openBag(line).binding.container;
            assertTrue(CartScreens.waitFor(() -> bag.subtotalText.getText().toString().equals("3.500")));
        }
    }

    /** The upsell items answered after the bag's price check are kept for the upsell screen, in display order and none taken yet. */
    @Test
    public void upsellItemsAnsweredAreKeptInDisplayOrder() throws Exception {
        CartScreens.session();
        AppSessionStore.getInstance().setCartMenuItems(new java.util.ArrayList<>(java.util.Arrays.asList(CartScreens.line("101", 2.5, 1))));
        app.checkout.CartPresenter presenter = (app.checkout.CartPresenter) ((CartFragment) OrdersTesting.page(OrdersTesting.open(R.id.nav_cart))).cartPresenter;
        new app.checkout.MenuResponseHandler(presenter, 0).onSuccess(new JSONObject("{\"data\": ["
                + "{\"id\": \"302\", \"attributes\": {\"display-order\": 2, \"quantity\": 1}},"
                + " {\"id\": \"301\", \"attributes\": {\"display-order\": 1, \"quantity\": 1}}]}"));
        List<MenuItem> kept = AppSessionStore.getInstance().getUpsellMenuItems();
        assertEquals(2, kept.size());
        assertEquals("301", kept.get(0).getId());
        assertEquals("302", kept.get(1).getId());
        assertEquals(0, kept.get(1).getAttributes().getQuantity());
    }

    /** The menu page's bag bar totals a bag line with two paid extras chosen with both, as the order body sends both. */
    @Test
    public void menuBagBarPricesALineWithBothPaidExtras() throws Exception {
        MainActivity main = startedHome().get();
        MenuItem line = CartScreens.line("101", 2.5, 1);
        CartScreens.addPaidExtras(line, "603", "604");
        java.util.ArrayList<MenuItem> bag = new java.util.ArrayList<>(List.of(line));
        AppSessionStore.getInstance().setCartMenuItems(bag);
        app.cart.CartHelper.updateCartQuantity(bag);
        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> CartScreens.page(main) instanceof NewMenuFragment
                && ((NewMenuFragment) CartScreens.page(main)).binding.totalPrice.getText().toString().contains("3.500"), 10));
    }

    @Test
    public void quantityChangeAndRemovalRecomputeTheTotals() throws Exception {
        Backend backend = CartScreens.session();
        CartFragment fragment;
        // the bag's subtotal shows at once, the totals loading while the price check is out
        synchronized (backend) {
            fragment = CartScreens.openBag(CartScreens.line("101", 2.5, 2), CartScreens.line("102", 1.0, 1));
            CartFooterBinding opened = fragment.binding.container;
            assertTrue(CartScreens.waitFor(() -> opened.subtotalText.getText().toString().equals("6.000") && opened.totalProgress.isShown()));
        }
        CartFooterBinding bag = fragment.binding.container;
        RecyclerView list = fragment.binding.itemsList;
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("6.000") && !bag.totalProgress.isShown()));
        assertEquals(2, list.getAdapter().getItemCount());
        // each total under its label, and no other row
        assertTrue(bag.subtotalLabel.getText().length() > 0 && bag.totalLabel.getText().length() > 0);
        assertEquals("6.000", bag.subtotalText.getText().toString());
        assertEquals(View.GONE, bag.differenceRow.getVisibility());

        row(list, 0).findViewById(R.id.plus).performClick();
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("8.500")));
        assertEquals("3", text(list, 0, R.id.quantity).getText().toString());

        // Removing a line asks first
        row(list, 1).findViewById(R.id.delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("7.500")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("remove_from_cart") && l.msg.matches("(?s).*value=1\\.0[,}].*")));
        List<MenuItem> saved = AppSessionStore.getInstance().getCartMenuItems();
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).getAttributes().getQuantity());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
