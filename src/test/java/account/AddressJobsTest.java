package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.account.views.AccountActivity;
import com.jasmisbahrain.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The signed-in customer's addresses on the account screen, against the backend stand-in. */
@RunWith(testing.AppTestRunner.class)
public class AddressJobsTest {
    private static int customers;
    private Backend backend;
    private String id;

    @Before
    public void signedIn() throws Exception {
        backend = AccountTesting.started();
        id = AccountTesting.registered(backend, "Nora", "9733777000" + customers++, "secret123");
        AccountTesting.signedIn(backend, id);
    }

    private JsonArray addresses() {
        synchronized (backend) {
            JsonObject all = backend.data.getAsJsonObject("accountAddresses");
            return all.has(id) ? all.getAsJsonArray(id).deepCopy() : new JsonArray();
        }
    }

    @Test
    public void listsTheAddressesAndDeletesOne() throws Exception {
        AccountTesting.address(backend, id, "Home", "Road 2803, Block 428, Seef");
        AccountTesting.address(backend, id, "Work", "Road 4020, Block 324, Juffair");
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rvAddresses);
        assertTrue(AccountTesting.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Work", ((TextView) list.getChildAt(0).findViewById(R.id.type)).getText().toString());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountTesting.waitFor(() -> addresses().size() == 1));
        assertEquals("Home", addresses().get(0).getAsJsonObject().getAsJsonObject("attributes").get("label").getAsString());
        // the user is told, and no loading dialog stays
        assertTrue(AccountTesting.waitFor(() -> "Address successfully deleted".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pick(Spinner spinner, int position) throws InterruptedException {
        assertTrue(AccountTesting.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position));
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAnAddressWithTheFullAddressForm() throws Exception {
        // Kuwait, chosen from the side menu's country list: its remote settings (fetched by the account screen) turn on the full-address form
        AccountTesting.chosen("Kuwait", "jasmis-kw");
        AccountTesting.signedIn(backend, id);
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = a.fullAddressFragment.requireView();
        View confirm = form.findViewById(R.id.confirm);
        assertFalse("an empty form can't be confirmed", confirm.isEnabled());

        // the label chips: Home, Work, Other; the user picks Work
        RecyclerView labels = form.findViewById(R.id.rv_address_label);
        labels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        labels.layout(0, 0, 1080, 1920);
        assertEquals(3, labels.getChildCount());
        assertTrue(AccountTesting.shows(labels.getChildAt(0), "Home") && AccountTesting.shows(labels.getChildAt(1), "Work") && AccountTesting.shows(labels.getChildAt(2), "Other"));
        labels.getChildAt(1).performClick();

        pick(form.findViewById(R.id.sr_city), 1);
        pick(form.findViewById(R.id.sr_area), 1);
        pick(form.findViewById(R.id.sr_block), 1);
        pick(form.findViewById(R.id.sr_street), 1);
        ((EditText) form.findViewById(R.id.et_building)).setText("12");
        ((EditText) form.findViewById(R.id.et_house_number)).setText("7");
        assertTrue(AccountTesting.waitFor(confirm::isEnabled));
        confirm.performClick();
        assertTrue(AccountTesting.waitFor(() -> addresses().size() == 1));
        JsonObject saved = addresses().get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("7,,12,Road 2803,Block 428,Seef,Capital", saved.get("line1").getAsString());
        assertEquals("KW", saved.get("country").getAsString());
        assertEquals("Work", saved.get("label").getAsString());
        // the point is the street's, latitude and longitude alike
        assertEquals(26.232, saved.get("lat").getAsDouble(), 1e-9);
        assertEquals(50.532, saved.get("long").getAsDouble(), 1e-9);
    }
}
