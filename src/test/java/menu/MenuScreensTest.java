package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.combo.ComboMealActivity;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowFragment;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.cart.AppSessionStore;
import app.menu2.MenuPresenter;
import app.elvetro.menu.SlidePagerAdapter;
import app.cart.SessionStore;
import shell.ShellTesting;
import testing.AppTestRunner;
import testing.TestBackend;

/**
 * The menu's jobs through the app's own screens (MainActivity's home and menu pages, the item page
 * in NavigationActivity), with the session as the splash and the concept choice leave it
 * (application, concept, menu and slider ids, a chosen branch) and the backend stand-in's menu
 * (menu.json): the sync into the local database and the menu page read from it, the home page's
 * popular items and sliders, search by name, and an item's page with its required choices and
 * add to bag. The app speaks Arabic (the concept's primary language), so names are the stand-in's
 * "ar-sa" ones.
 */
@RunWith(AppTestRunner.class)
public class MenuScreensTest {
    static final String APP = "101";

    @Before
    public void session() throws Exception {
        TestBackend.get();
        JSONObject app = MenuDatabaseTest.get("applications?include=concept,popup");
        AppSessionStore.getInstance().setApplication(json.GsonHolder.getGson().fromJson(app.getJSONObject("data").toString(), Application.class));
        AppSessionStore.getInstance().setConcept(new Concept().parse(app.getJSONArray("included").getJSONObject(0)));
        AppSessionStore.getInstance().setMenuId("1");
        AppSessionStore.getInstance().preferences.edit().putString("SliderId", "1").commit();
        AppSessionStore.getInstance().setOrderStore(Store.Companion.parseStore(MenuDatabaseTest.get("locations/1").getJSONObject("data")));
        // An empty bag (the session's store outlives a test here)
        AppSessionStore.getInstance().setCartMenuItems(new ArrayList<>());
    }

    static MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment page(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts the user sees under the view (lists laid out on a phone-sized screen). */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static boolean synced() {
        return AppDatabase.getInstance().getAllergenDao().getItem(APP, "401") != null;
    }

    /** A modifier group that the stand-in sends without a label syncs with the rest of the menu. */
    @Test
    public void menuSyncsAModifierGroupWithoutLabel() throws Exception {
        JsonObject extras = TestBackend.get().data.getAsJsonArray("menuModifierGroups").get(1).getAsJsonObject().getAsJsonObject("attributes");
        JsonElement label = extras.remove("label");
        try {
            openMain();
            assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        } finally {
            extras.add("label", label);
        }
    }

    /**
     * Opening the app syncs the stand-in's menu into the local database; the menu page then shows
     * every category, in display order, each with its items and prices.
     */
    @Test
    public void menuSyncsAndMenuPageListsCategoriesWithTheirItems() throws Exception {
        MainActivity main = openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        assertEquals(4, AppDatabase.getInstance().getIngredientDao().getCategoriesForApplication(APP).size());
        assertEquals("20", AppDatabase.getInstance().getAllergenDao().getItem(APP, "201").menuCategoryId);

        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> texts(page(main).requireView()).contains("وجبة لفافة"), 10));
        String shown = texts(((NewMenuFragment) page(main)).binding.menuRecyclerView);
        assertTrue(shown, shown.startsWith("مشاوي|طبق مشاوي مشكلة|Add to Bag|BD 4.200"));
        assertTrue(shown, shown.contains("سندويشات|لفافة حلوم|Add to Bag|BD 1.600"));
        assertTrue(shown, shown.indexOf("عصائر") < shown.indexOf("وجبات"));
    }

    /**
     * The home page, once the menu is in the database (a second start), shows the stand-in's
     * popular items (filter[top]) and its slider's slides, and to a signed-in customer the items
     * of the latest orders ("order again"), newest first; a tap on a slide linked to an item opens
     * the item's page; "view all" lists the popular items with their prices.
     */
    @Test
    public void homePageShowsPopularItemsSlidersAndRecentItems() throws Exception {
        openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        // A customer of this test with an order, and another customer's order (taken out again at
        // the end: other parts read the orders)
        JsonObject customers = TestBackend.get().data.getAsJsonObject("accountCustomers");
        customers.add("7001", JsonParser.parseString("{\"type\":\"customers\",\"id\":\"7001\",\"attributes\":{\"token\":\"token-7001\"}}"));
        JsonArray orders = TestBackend.get().data.getAsJsonArray("orders");
        JsonElement order = JsonParser.parseString("{\"id\":\"menu-recent\",\"attributes\":{\"customer-id\":\"7001\",\"items\":[{\"menu-item-id\":\"302\"}]}}");
        JsonElement others = JsonParser.parseString("{\"id\":\"menu-others\",\"attributes\":{\"customer-id\":\"1001\",\"items\":[{\"menu-item-id\":\"201\"}]}}");
        orders.add(order);
        orders.add(others);
        try {
            Customer customer = new Customer();
            customer.id = "7001";
            SessionStore.getInstance().setCustomer(customer);
            SessionStore.getInstance().setToken("token-7001");
            MainActivity main = openMain();
            NewMenuHomePageFragment home = (NewMenuHomePageFragment) page(main);
            assertTrue(ShellTesting.waitFor(() -> home.binding.popularNowItemList.getAdapter() != null
                    && home.binding.sliderViewPager.getAdapter() != null, 10));
            assertEquals(3, home.binding.popularNowItemList.getAdapter().getItemCount());
            assertTrue(texts(home.binding.popularNowItemList).startsWith("طبق مشاوي مشكلة|BD 4.200"));
            assertEquals(2, home.binding.sliderViewPager.getAdapter().getItemCount());
            assertTrue(ShellTesting.waitFor(() -> home.binding.orderAgainItemList.getVisibility() == View.VISIBLE, 10));
            assertEquals(1, home.binding.orderAgainItemList.getAdapter().getItemCount());
            String recent = texts(home.binding.orderAgainItemList);
            assertTrue(recent, recent.startsWith("لاسي مانجو|"));

            // A tap on the first slide (linked to item 101) opens that item's page
            texts(home.binding.sliderViewPager);
            ((SlidePagerAdapter) home.binding.sliderViewPager.getAdapter()).fragments.get(0).requireView().findViewById(R.id.container).performClick();
            assertTrue(ShellTesting.waitFor(() -> page(main) instanceof MenuItemFragment, 10));
            assertEquals("101", ((MenuItemFragment) page(main)).getViewModelArgs().menuItemId);

            // Back home, "view all" opens the popular items' page, each item at its price
            main.navController.popBackStack();
            assertTrue(ShellTesting.waitFor(() -> page(main) instanceof NewMenuHomePageFragment, 5));
            ((NewMenuHomePageFragment) page(main)).binding.popularNowViewAll.performClick();
            assertTrue(ShellTesting.waitFor(() -> page(main) instanceof PopularNowFragment, 5));
            String popular = texts(page(main).requireView());
            assertTrue(popular, popular.startsWith("طبق مشاوي مشكلة|BD 4.200|"));
            assertTrue(popular, popular.contains("سيخ تكا دجاج|BD 2.500|"));
            // its "Add to Bag" adds the skewer and tells the user
            RecyclerView list = page(main).requireView().findViewById(R.id.itemsList);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("سيخ تكا دجاج")) list.getChildAt(i).findViewById(org.koin.android.R.id.add).performClick();
            }
            assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getTranslation("item_added_to_cart").equals(ShadowToast.getTextOfLatestToast()), 10));
        } finally {
            orders.remove(order);
            orders.remove(others);
            customers.remove("7001");
        }
    }

    /** The home page lists the menu's categories under "Browse menu"; a tap opens the menu page at that category. */
    @Test
    public void homePageBrowsesTheMenuByCategory() throws Exception {
        openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        MainActivity main = openMain();
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) page(main);
        assertTrue(ShellTesting.waitFor(() -> home.binding.menuCategoryItems.getAdapter() != null, 10));
        assertEquals("مشاوي|سندويشات|عصائر|وجبات", texts(home.binding.menuCategoryItems));

        tap(home.binding.menuCategoryItems, "سندويشات");
        assertTrue(ShellTesting.waitFor(() -> page(main) instanceof NewMenuFragment, 10));
        assertEquals("20", page(main).requireArguments().getString("menu_category_id"));
    }

    /** On the menu page, a tap on a slide linked to a category moves the menu to that category's tab. */
    @Test
    public void menuPageSlideLinkedToACategoryOpensIt() throws Exception {
        JsonObject slide = TestBackend.get().data.getAsJsonArray("menuSliders").get(0).getAsJsonObject().getAsJsonObject("attributes")
                .getAsJsonArray("slides").get(0).getAsJsonObject().getAsJsonObject("attributes");
        slide.addProperty("link-type", "category");
        slide.addProperty("link-value", "30");
        try {
            MainActivity main = openMain();
            assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
            main.navController.navigate(R.id.nav_menu);
            assertTrue(ShellTesting.waitFor(() -> page(main) instanceof NewMenuFragment
                    && ((NewMenuFragment) page(main)).binding.tabsLayout.getTabCount() == 4
                    && ((NewMenuFragment) page(main)).binding.sliderViewPager.getAdapter() != null, 10));
            NewMenuFragment menu = (NewMenuFragment) page(main);
            texts(menu.binding.sliderViewPager);
            ((SlidePagerAdapter) menu.binding.sliderViewPager.getAdapter()).fragments.get(0).requireView().findViewById(R.id.container).performClick();
            assertTrue(ShellTesting.waitFor(() -> menu.binding.tabsLayout.getSelectedTabPosition() == 2, 5));
            assertEquals("عصائر", texts(menu.binding.tabsLayout.getTabAt(2).view));
        } finally {
            slide.addProperty("link-type", "item");
            slide.addProperty("link-value", "101");
        }
    }

    /**
     * Search on the menu page finds items by name in the local menu; a name nothing has finds none;
     * a combo found by name through the backend opens its combo page.
     */
    @Test
    public void searchFindsItemsByName() throws Exception {
        MainActivity main = openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> page(main) instanceof NewMenuFragment, 5));
        NewMenuFragment menu = (NewMenuFragment) page(main);
        menu.binding.cardSearch.performClick();
        menu.binding.searchText.setText("مانجو");
        assertTrue(ShellTesting.waitFor(() -> menu.binding.menuItemsSearchList.getVisibility() == View.VISIBLE, 10));
        assertEquals("لاسي مانجو|Add to Bag|BD 1.100|مانجو ولبن", texts(menu.binding.menuItemsSearchList));

        menu.binding.searchText.setText("بيتزا");
        assertTrue(ShellTesting.waitFor(() -> menu.binding.searchEmptyLayout.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, menu.binding.menuItemsSearchList.getVisibility());

        // A name the local menu lacks (its names are Arabic) is asked of the backend; a combo found there opens its combo page
        menu.binding.searchText.setText("Wrap Meal");
        assertTrue(ShellTesting.waitFor(() -> menu.binding.menuItemsSearchList.getVisibility() == View.VISIBLE, 10));
        texts(menu.binding.menuItemsSearchList);
        menu.binding.menuItemsSearchList.getChildAt(0).findViewById(R.id.container).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ComboMealActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("401", opened.getStringExtra("menu_item_id"));
    }

    static MenuItemFragment openItem(String categoryId, String itemId) throws Exception {
        openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        return openItem(categoryId, itemId, -1);
    }

    /** The item page as the menu (an item id) or the bag (a line's position, no item id) opens it. */
    static MenuItemFragment openItem(String categoryId, String itemId, int bagLine) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("navigation", R.id.nav_menu_item).putExtra("menu_category_id", categoryId)
                .putExtra("menu_item_id", itemId).putExtra("cart_menu_item_position", bagLine);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        assertTrue(ShellTesting.waitFor(() -> page(activity) instanceof MenuItemFragment
                && ((MenuItemFragment) page(activity)).binding.modifierGroupsRecyclerView.getAdapter() != null, 10));
        return (MenuItemFragment) page(activity);
    }

    /** Taps the modifier row whose name (with its price) starts with the given text. */
    static void tapModifier(MenuItemFragment item, String name) throws InterruptedException {
        texts(item.binding.modifierGroupsRecyclerView);
        TextView label = find(item.binding.modifierGroupsRecyclerView, name);
        if (label == null) throw new AssertionError("no modifier " + name + " in " + texts(item.binding.modifierGroupsRecyclerView));
        View row = label;
        while (!row.hasOnClickListeners() && row.findViewById(R.id.clickable_layout) == null) row = (View) row.getParent();
        (row.hasOnClickListeners() ? row : row.findViewById(R.id.clickable_layout)).performClick();
        ShellTesting.waitFor(() -> false, 1);
    }

    static TextView find(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<MenuItem> cart() {
        List<MenuItem> items = AppSessionStore.getInstance().getCartMenuItems();
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * An item's page shows its allergens and ingredients, its modifier groups with their modifiers and prices,
     * and its price (no size picker: it has no sizes); "add" with the required two sauces unchosen is refused with the minimum
     * message and nothing goes into the bag; once two are chosen the item goes into the bag with
     * them and the page closes.
     */
    @Test
    public void itemPageChecksRequiredChoicesAndAddsToBag() throws Exception {
        MenuItemFragment item = openItem("20", "202");
        String shown = texts(item.requireView());
        assertTrue(shown, shown.startsWith(item.binding.add.getText() + "|سمسم|ingredients|حمص|"));
        assertTrue(shown, shown.contains("إضافات|٠\\٢|(Select up to ٢)|صلصة ثوم إضافية +BD 0.200|١|لفت مخلل +BD 0.100"));
        assertTrue(shown, shown.contains("صلصتان|٠\\٢|(Select ٢)|ثوم |١|طحينة |١|حار +BD 0.100"));
        assertEquals("BD 0.800", item.binding.total.getText().toString());
        // An item with no sizes shows no size picker
        assertTrue(!item.binding.sizesLabel.isShown() && !item.binding.sizesSegmented.isShown());

        tapModifier(item, "ثوم ");
        item.binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5));
        String refusal = ShadowToast.getTextOfLatestToast();
        assertTrue(refusal, refusal.startsWith("Minimum number of extras 2 not reached for صلصتان"));
        assertTrue(cart().isEmpty());

        tapModifier(item, "حار");
        assertEquals("BD 0.900", item.binding.total.getText().toString());
        item.binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> !cart().isEmpty(), 5));
        MenuItem added = cart().get(0);
        assertEquals("202", added.getId());
        List<String> chosen = new ArrayList<>();
        for (ModifierGroup group : added.getModifierGroups()) {
            for (ModifierItem modifier : group.getModifierItems()) if (modifier.getAttributes().isSelected()) chosen.add(modifier.getId());
        }
        assertEquals(List.of("605", "607"), chosen);
        assertTrue(ShellTesting.waitFor(() -> item.requireActivity().isFinishing(), 5));
    }

    /** An item's ingredient box, ticked while the ingredient is in, takes it out and puts it back. */
    @Test
    public void ingredientBoxTakesAnIngredientOutAndPutsItBack() throws Exception {
        MenuItemFragment item = openItem("20", "202");
        Ingredient hummus = ((MenuPresenter) item.getMenuPresenter()).selectedItem.getIngredients().get(0);
        assertTrue(hummus.getAttributes().isSelected());
        assertTrue(ingredientBox(item, "حمص").isChecked());
        ingredientBox(item, "حمص").performClick();
        assertTrue(!hummus.getAttributes().isSelected());
        assertTrue(ShellTesting.waitFor(() -> !ingredientBox(item, "حمص").isChecked(), 5));
        ingredientBox(item, "حمص").performClick();
        assertTrue(hummus.getAttributes().isSelected());
        assertTrue(ShellTesting.waitFor(() -> ingredientBox(item, "حمص").isChecked(), 5));
    }

    static CheckBox ingredientBox(MenuItemFragment item, String name) {
        texts(item.requireView());
        return ((View) findExact(item.requireView(), name).getParent()).findViewById(R.id.check);
    }

    /** An item's page for an item the menu no longer has says so. */
    @Test
    public void itemPageOfAnItemOffTheMenuSaysSo() throws Exception {
        openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("navigation", R.id.nav_menu_item).putExtra("menu_category_id", "20").putExtra("menu_item_id", "299");
        Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        assertTrue(ShellTesting.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10));
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.startsWith(AppSessionStore.getInstance().translate("item_no_longer_available")));
    }

    /**
     * A size picked on an item's page (right to left: the first button is the last size) is chosen
     * once and priced (the platter for two); the page reads "add" and shows no "View Only". The bag line, opened on its page, keeps its size, reads
     * "update", and one more saves the line (no second one) and closes the page.
     */
    @Test
    public void sizePickIsPricedAndTheBagLineIsChangedOnItsPage() throws Exception {
        MenuItemFragment item = openItem("10", "101");
        assertEquals(AppSessionStore.getInstance().translate("add"), item.binding.add.getText().toString());
        assertTrue(!texts(item.requireView()).contains("View Only"));
        assertEquals("BD 4.200", item.binding.total.getText().toString());
        tap(item.binding.sizesSegmented, "لشخصين");
        assertEquals("BD 7.700", item.binding.total.getText().toString());
        item.binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> !cart().isEmpty(), 5));
        assertEquals("602", selectedSize(cart().get(0)));

        MenuItemFragment line = openItem("10", "", 0);
        assertEquals(AppSessionStore.getInstance().translate("update"), line.binding.add.getText().toString());
        assertEquals("BD 7.700", line.binding.total.getText().toString());
        line.binding.plus.performClick();
        line.binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> line.requireActivity().isFinishing(), 5));
        assertEquals(1, cart().size());
        assertEquals(2, cart().get(0).getAttributes().getQuantity());
        assertEquals("602", selectedSize(cart().get(0)));
    }

    /**
     * The country list's Oman is view only (menu-only): "Add to bag" on the home's popular items,
     * on the menu page, where it is tinted disabled, and on the item page, which shows "View Only", is
     * refused with a message.
     */
    @Test
    public void viewOnlyApplicationRefusesAddToBag() throws Exception {
        JSONObject app = MenuDatabaseTest.get("applications/jasmis-om?include=concept");
        AppSessionStore.getInstance().setApplication(json.GsonHolder.getGson().fromJson(app.getJSONObject("data").toString(), Application.class));
        AppSessionStore.getInstance().setConcept(new Concept().parse(app.getJSONArray("included").getJSONObject(0)));
        openMain();
        assertTrue(ShellTesting.waitFor(() -> AppDatabase.getInstance().getAllergenDao().getItem("123", "401") != null, 10));
        MainActivity main = openMain();
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) page(main);
        assertTrue(ShellTesting.waitFor(() -> home.binding.popularNowItemList.getAdapter() != null
                && home.binding.popularNowItemList.getAdapter().getItemCount() > 0, 10));
        texts(home.binding.popularNowItemList);
        home.binding.popularNowItemList.getChildAt(0).findViewById(org.koin.android.R.id.add).performClick();
        assertEquals("Sorry, ordering is not available at the moment", ShadowToast.getTextOfLatestToast());

        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> texts(page(main).requireView()).contains("Add to Bag"), 10));
        View addToBag = findExact(((NewMenuFragment) page(main)).binding.menuRecyclerView, "Add to Bag");
        assertEquals(main.getColor(R.color.disabled_tint), addToBag.getBackgroundTintList().getDefaultColor());
        tap(((NewMenuFragment) page(main)).binding.menuRecyclerView, "Add to Bag");
        assertEquals(2, ShadowToast.shownToastCount());

        MenuItemFragment item = openItem("10", "101", -1);
        assertEquals(View.VISIBLE, item.binding.layoutViewOnly.getVisibility());
        assertEquals("View Only", item.binding.viewOnlyLabel.getText().toString());
        item.binding.add.performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(cart().isEmpty());
    }

    static String selectedSize(MenuItem item) {
        for (ModifierItem size : item.getSizes().getModifierItems()) if (size.getAttributes().isSelected()) return size.getId();
        return null;
    }

    /** Taps the visible view showing exactly this text (or the nearest clickable parent). */
    static void tap(View root, String text) throws InterruptedException {
        View view = findExact(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShellTesting.waitFor(() -> false, 1);
    }

    static View findExact(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findExact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A combo meal goes through its size, one choice a category (wrap, juice) and the review,
     * which shows the choices and the size's price, into the bag; its AddToCart trace counts the meal's
     * price once (quantity 1).
     */
    @Test
    public void comboMealGoesThroughSizeChoicesAndReviewIntoTheBag() throws Exception {
        openMain();
        assertTrue(ShellTesting.waitFor(MenuScreensTest::synced, 10));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComboMealActivity.class)
                .putExtra("menu_category_id", "40").putExtra("menu_item_id", "401");
        ComboMealActivity combo = Robolectric.buildActivity(ComboMealActivity.class, intent).setup().get();
        View screen = combo.getWindow().getDecorView();
        assertTrue(ShellTesting.waitFor(() -> texts(screen).contains("عادي|BD 2.900|كبير|BD 3.600"), 10));
        tap(screen, "كبير");
        tap(screen, "NEXT");
        assertTrue(ShellTesting.waitFor(() -> texts(screen).contains("لفافة حلوم|سندويش فلافل"), 5));
        tap(screen, "لفافة حلوم");
        tap(screen, "NEXT");
        assertTrue(ShellTesting.waitFor(() -> texts(screen).contains("ليمون بالنعناع|لاسي مانجو"), 5));
        tap(screen, "لاسي مانجو");
        tap(screen, "NEXT");
        assertTrue(ShellTesting.waitFor(() -> texts(screen).contains("REVIEW ORDER"), 5));
        String review = texts(screen);
        assertTrue(review, review.contains("BD 3.600|لفافة وطبق جانبي وعصير|Size|كبير|اختر اللفافة |لفافة حلوم|اختر العصير |لاسي مانجو"));
        assertTrue(cart().isEmpty());

        tap(screen, "ADD TO CART");
        assertTrue(ShellTesting.waitFor(() -> !cart().isEmpty(), 5));
        assertEquals("401", cart().get(0).getId());
        List<Trace> traces = FirebasePerformance.getInstance().stopped;
        assertTrue(ShellTesting.waitFor(() -> traces.stream().anyMatch(t -> t.getName().equals("AddToCart")), 5));
        Trace trace = traces.stream().filter(t -> t.getName().equals("AddToCart")).reduce((a, b) -> b).get();
        assertEquals("6.5", trace.getAttribute("Price"));
    }
}
