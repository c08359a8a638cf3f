package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import shell.ShellTesting;
import testing.TestBackend;

/** From the start, each country of the side menu's list runs its application with its own card gateway, one the payment screen handles. */
@RunWith(RobolectricTestRunner.class)
public class CountryGatewaysTest {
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
    public void eachCountryRunsItsOwnCardGateway() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup().get();
        assertEquals("tap", gateway());

        main.findViewById(R.id.sidebar_country).performClick();
        Intent countries = ShellTesting.nextScreen(5);
        String[][] choices = {{"Saudi Arabia", "jasmis-sa", "checkout"}, {"United Arab Emirates", "jasmis-ae", "beldedor"}, {"Egypt", "jasmis-eg", "money-hash"}};
        for (String[] choice : choices) {
            CountriesActivity screen = Robolectric.buildActivity(CountriesActivity.class, countries).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            row(screen.findViewById(R.id.countries), AppSessionStore.getInstance().translateWithDefault(choice[0], choice[0])).findViewById(R.id.mainContainer).performClick();
            screen.findViewById(R.id.confirm).performClick();
            assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getApplication().getAttributes().getKey().equals(choice[1]), 20));
            assertEquals(choice[2], gateway());
        }
    }

    private static String gateway() {
        return AppSessionStore.getInstance().getBrandSettings().getAttributes().getPaymentGateway();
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
