package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.country.CountriesActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppSessionStore;
import backend.Backend;
import testing.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping the second bundled concept (concepts.json) and saving loads it from the stand-in by its
 * key, stores it and goes back to the splash, which then loads that concept's application.
 */
@RunWith(RobolectricTestRunner.class)
public class ConceptChoiceTest {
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
    public void choosingSaudiConceptLoadsAndStoresIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConceptsActivity.class);
        ConceptsActivity activity = Robolectric.buildActivity(ConceptsActivity.class, intent).setup().get();

        // The user taps the second row, then save
        RecyclerView rows = activity.findViewById(R.id.stores);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        activity.findViewById(R.id.save).performClick();

        Intent next = ShellTesting.nextScreen(20);
        assertNotNull("the concept screen opened no screen", next);
        assertEquals(SplashActivity.class, ShellTesting.screenOf(next));
        assertTrue(next.getBooleanExtra("concepts", false));
        assertEquals("jasmis-sa-concept", AppSessionStore.getInstance().getConceptKey());
        assertEquals("jasmis-sa-concept", AppSessionStore.getInstance().getConcept().getKey());
        assertEquals("SAR", AppSessionStore.getInstance().getConcept().getCurrencyCode());
        boolean asked = false;
        synchronized (TestBackend.get().received) {
            for (Backend.Request r : TestBackend.get().received) asked |= r.path.equals("/concepts/jasmis-sa-concept");
        }
        assertTrue(asked);

        ShellTesting.allowSplashPermissions();
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getApplication() != null
                && AppSessionStore.getInstance().getApplication().getAttributes().getKey().equals("jasmis-sa"), 20));
    }

    /**
     * A country whose application has several concepts (the stand-in's "Jasmis"), chosen from the
     * side menu: the app starts again through the splash, which opens the concept choice.
     */
    @Test
    public void anApplicationOfSeveralConceptsOpensTheConceptChoice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        main.findViewById(R.id.sidebar_country).performClick();
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CountriesActivity.class, ShellTesting.screenOf(ShellTesting.nextScreen(5)));
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, choose).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = countries.findViewById(R.id.countries);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mainContainer).performClick();
        countries.findViewById(R.id.confirm).performClick();
        assertTrue(ShellTesting.waitFor(countries::isFinishing, 20));
        shadowOf(main).receiveResult(choose, android.app.Activity.RESULT_OK, shadowOf(countries).getResultIntent());

        Intent splash = ShellTesting.nextScreen(5);
        assertEquals(SplashActivity.class, ShellTesting.screenOf(splash));
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Intent next = ShellTesting.nextScreen(20);
        assertEquals(ConceptsActivity.class, ShellTesting.screenOf(next));
        ConceptsActivity concepts = Robolectric.buildActivity(ConceptsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) concepts.findViewById(R.id.stores)).getAdapter().getItemCount());
    }
}
