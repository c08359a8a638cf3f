package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.jasmisbahrain.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.account.ui2.DeleteAccountDialog;
import app.cart.SessionStore;
import backend.Backend;

/** The account screens' jobs for a signed-in customer, against the backend stand-in. */
@RunWith(testing.AppTestRunner.class)
public class ProfileJobsTest {
    private static int customers;
    private Backend backend;
    private String id;

    @Before
    public void signedIn() throws Exception {
        backend = AccountTesting.started();
        id = AccountTesting.registered(backend, "Laila", "9733888000" + customers++, "before123");
        AccountTesting.signedIn(backend, id);
    }

    private String passwordOf(String customerId) {
        synchronized (backend) {
            JsonObject passwords = backend.data.getAsJsonObject("accountPasswords");
            return passwords.has(customerId) ? passwords.get(customerId).getAsString() : null;
        }
    }

    private EditProfileActivity openEditProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("locations", "");
        EditProfileActivity a = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void editProfile() throws Exception {
        EditProfileActivity a = openEditProfile();
        ((EditText) a.findViewById(R.id.first_name)).setText("Mona");
        ((EditText) a.findViewById(R.id.last_name)).setText("Hassan");
        ((EditText) a.findViewById(R.id.email)).setText("mona@example.com");
        ((EditText) a.findViewById(R.id.phone_number)).setText("97339990000");
        a.findViewById(R.id.date_of_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1992, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.update).performClick();
        assertTrue(AccountTesting.waitFor(() -> "Mona".equals(AccountTesting.customer(backend, id).get("first-name").getAsString())));
        JsonObject stored = AccountTesting.customer(backend, id);
        assertEquals("Hassan", stored.get("last-name").getAsString());
        assertEquals("mona@example.com", stored.get("email").getAsString());
        assertEquals("97339990000", stored.get("mobile").getAsString());
        assertEquals("1992-03-15", stored.get("birth-date").getAsString());
    }

    @Test
    public void changePassword() throws Exception {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.current_password)).setText("before123");
        ((EditText) a.findViewById(R.id.new_password)).setText("after4567");
        ((EditText) a.findViewById(R.id.confirm_new_password)).setText("after4567");
        a.findViewById(R.id.confirm).performClick();
        assertTrue(AccountTesting.waitFor(() -> "after4567".equals(passwordOf(id))));
    }

    @Test
    public void deleteAccountClosesTheAccount() throws Exception {
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class).setup();
        account.get().findViewById(R.id.edit_profile).performClick();
        Intent edit = shadowOf(account.get()).getNextStartedActivity();
        account.pause().stop();
        EditProfileActivity a = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the screen sends no password: it shows no password field
        assertFalse(a.findViewById(R.id.new_password).isShown());
        assertFalse(a.findViewById(R.id.confirm_password).isShown());
        a.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeleteAccountDialog dialog = (DeleteAccountDialog) a.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
        dialog.requireView().findViewById(R.id.delete).performClick();
        assertTrue(AccountTesting.waitFor(() -> AccountTesting.customer(backend, id) == null));
        assertTrue(AccountTesting.waitFor(a::isFinishing, 5));
        // back on the account screen, which has no customer left to show
        account.restart().resume();
        assertTrue(account.get().isFinishing());
    }

    @Test
    public void savedCardsAreListedFromTheBackendAndOneIsDeleted() throws Exception {
        synchronized (backend) {
            JsonArray cards = new JsonArray();
            cards.add(JsonParser.parseString("{\"id\":\"card-9\",\"type\":\"cards\",\"attributes\":{\"brand\":\"visa\",\"last-four\":\"4242\",\"token\":\"tok_4242\"}}"));
            backend.data.getAsJsonObject("customerCards").add(id, cards);
        }
        EditProfileActivity a = openEditProfile();
        RecyclerView list = a.findViewById(R.id.rvSavedCards);
        assertTrue(AccountTesting.waitFor(() -> list.getAdapter().getItemCount() == 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("**** 4242", ((TextView) row.findViewById(R.id.card_number)).getText().toString());

        row.findViewById(R.id.card_delete).performClick();
        DialogFragment ask = a.analyticsTracker;
        assertTrue(AccountTesting.waitFor(() -> ask.getView() != null));
        ask.getView().findViewById(R.id.delete).performClick();
        assertTrue(AccountTesting.waitFor(() -> backend.data.getAsJsonObject("customerCards").getAsJsonArray(id).size() == 0));
        assertTrue(AccountTesting.waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void logOut() throws Exception {
        // on a phone the Facebook SDK's provider (merged from facebook-core) starts it with the app
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.jasmisbahrain.android.FacebookInitProvider");
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.logout).performClick();
        assertTrue(a.loggedOut);
        assertFalse(SessionStore.getInstance().isLoggedIn());
        assertTrue(a.isFinishing());
    }
}
