package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.country.CountriesActivity;
import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cart.AppSessionStore;
import backend.Backend;
import testing.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen's side menu the user picks another country (the bundled list's second,
 * Saudi Arabia) and confirms: the app loads that country's settings from the stand-in. The list
 * names every country in the app's language.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryChoiceTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
        ShellTesting.forgetApp();
        TestBackend.get();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void choosingSaudiFromTheSideMenuLoadsSaudiSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        assertEquals("jasmis-bh", AppSessionStore.getInstance().getApplication().getAttributes().getKey());

        main.findViewById(R.id.sidebar_country).performClick();
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(CountriesActivity.class, ShellTesting.screenOf(next));
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title is the page's translated title (the key, until the stand-in has its text)
        String title = ((android.widget.TextView) countries.findViewById(butterknife.R.id.title)).getText().toString();
        assertEquals(AppSessionStore.getInstance().translate("change_country"), title);
        RecyclerView list = countries.findViewById(R.id.countries);
        // The app speaks Arabic: every country of the bundled list shows its Arabic name, not the English one
        orders.OrdersTesting.layout(list);
        java.util.List<?> all = AppSessionStore.getSupportedCountries(countries);
        for (int i = 0; i < all.size(); i++) {
            list.scrollToPosition(i);
            orders.OrdersTesting.layout(list);
            String name = ((android.widget.TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.countryName)).getText().toString();
            org.junit.Assert.assertNotEquals(((com.ixravel.country.SupportedCountry) all.get(i)).applicationName, name);
        }
        list.scrollToPosition(0);
        orders.OrdersTesting.layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainContainer).performClick();
        countries.findViewById(R.id.confirm).performClick();

        assertTrue(ShellTesting.waitFor(() -> countries.isFinishing()
                && AppSessionStore.getInstance().getApplication().getAttributes().getKey().equals("jasmis-sa"), 20));
        String askedFor = null;
        synchronized (TestBackend.get().received) {
            for (Backend.Request r : TestBackend.get().received) {
                if (r.path.equals("/applications")) askedFor = r.headers.get("solo-app");
            }
        }
        assertEquals("jasmis-sa", askedFor);
        assertEquals("jasmis-sa", AppSessionStore.getInstance().getCountry().applicationKey);
    }

    /** With items in the bag the user picks Saudi Arabia, then answers NO when asked to empty it: the app stays in Bahrain. */
    @Test
    public void decliningTheSwitchKeepsTheCountry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        AppSessionStore.getInstance().setCartMenuItems(new java.util.ArrayList<>(java.util.List.of(cart.CartScreens.line("101", 2.5, 2))));
        main.findViewById(R.id.sidebar_country).performClick();
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, ShellTesting.nextScreen(5)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = countries.findViewById(R.id.countries);
        orders.OrdersTesting.layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainContainer).performClick();
        countries.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("jasmis-bh", AppSessionStore.getInstance().getCountry().applicationKey);
        assertEquals(2, AppSessionStore.getInstance().getCartQuantity());
    }

    /** The country page's view is made again (as when the user comes back to it): the list still shows every country. */
    @Test
    public void aRecreatedCountryPageStillListsTheCountries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        main.findViewById(R.id.sidebar_country).performClick();
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, ShellTesting.nextScreen(5)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentManager pages = countries.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view).getChildFragmentManager();
        androidx.fragment.app.Fragment page = pages.getFragments().get(0);
        pages.beginTransaction().detach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        pages.beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = countries.findViewById(R.id.countries);
        assertEquals(AppSessionStore.getSupportedCountries(countries).size(), list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }
}
