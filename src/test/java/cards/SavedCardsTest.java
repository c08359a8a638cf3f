package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.AccountTesting;
import app.cards.SavedCardsDialog;
import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.CartRoutes;
import cart.CartScreens;
import testing.AppTestRunner;

/** The checkout gateway, Saudi Arabia chosen in the side menu: a new card typed in the card form (refused when empty or expired, declined, or paid and saved), paying with a saved card and its CVV, the list and deleting. */
@RunWith(AppTestRunner.class)
public class SavedCardsTest {
    @After
    public void tearDown() {
        CartRoutes.paid = false;
        testing.TestBackend.get().data.getAsJsonObject("customerCards").remove("1001");
        CardScreens.reset();
    }

    @Test
    public void savedCardPaysOnlyWithItsCvv() throws Exception {
        CartRoutes.paid = true;
        Backend backend = CardScreens.startIn("Saudi Arabia", "jasmis-sa");
        savedCard(backend);
        PaymentActivity screen = openWithCards(backend);
        String order = CardScreens.placeByCard(backend, screen);
        SavedCardsDialog cards = savedCards(screen);
        View row = row(cards, 0);
        assertEquals("**** 4242", ((TextView) row.findViewById(R.id.card_number)).getText().toString());

        row.performClick();
        cards.applyChangesView.performClick();
        enterCvv(screen, null, "");
        assertTrue(CartScreens.waitFor(() -> alert().equals(CardScreens.PAY_WITH_CASH)));
        assertNull(attributes(backend, order).get("payment-status"));

        DialogFragment first = screen.paymentHelper;
        cards.applyChangesView.performClick();
        enterCvv(screen, first, "123");
        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        assertEquals("paid", attributes(backend, order).get("payment-status").getAsString());
    }

    @Test
    public void newCardTypedInTheCardFormPaysAndIsSavedWhenTheCustomerAsks() throws Exception {
        CartRoutes.paid = true;
        Backend backend = CardScreens.startIn("Saudi Arabia", "jasmis-sa");
        PaymentActivity screen = cardForm(backend);
        String order = CardScreens.placeByCard(backend, screen);

        DialogFragment save = payInCardForm(screen, "4242 4242 4242 4242", "12/30", "123");
        save.getView().findViewById(R.id.save).performClick();
        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        assertEquals("paid", attributes(backend, order).get("payment-status").getAsString());
        JsonArray kept = backend.data.getAsJsonObject("customerCards").getAsJsonArray("1001");
        assertEquals("4242", kept.get(0).getAsJsonObject().getAsJsonObject("attributes").get("last-four").getAsString());
    }

    /** A customer who has just signed up pays by card, the app not started again (sign-up loads the gateway's key as sign-in does). */
    @Test
    public void newCardPaysRightAfterASignUp() throws Exception {
        CartRoutes.paid = true;
        Backend backend = CardScreens.startIn("Saudi Arabia", "jasmis-sa", null);
        AccountTesting.signedUp(backend, "Huda Saleh", "512345678");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        String order = CardScreens.placeByCard(backend, screen);

        payInCardForm(screen, "4242 4242 4242 4242", "12/30", "123").getView().findViewById(R.id.no_thanks).performClick();
        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        assertEquals("paid", attributes(backend, order).get("payment-status").getAsString());
    }

    @Test
    public void cardFormRefusesAnEmptyOrExpiredCardAndADeclinedCardOffersCash() throws Exception {
        Backend backend = CardScreens.startIn("Saudi Arabia", "jasmis-sa");
        PaymentActivity screen = cardForm(backend);
        String order = CardScreens.placeByCard(backend, screen);
        assertTrue(CartScreens.waitFor(() -> screen.paymentDialog != null && screen.paymentDialog.getView() != null));
        View form = screen.paymentDialog.getView();
        int tokens = backend.data.getAsJsonObject("checkoutTokens").size();

        find(form, Button.class, "Pay").performClick();
        assertEquals("Please enter a valid card number", find(form, TextView.class, "Please enter a valid card number").getText().toString());
        fill(form, "4242424242424242", "01/20", "123");
        find(form, Button.class, "Pay").performClick();
        assertEquals("Please enter a valid expiry date", find(form, TextView.class, "Please enter a valid expiry date").getText().toString());
        assertEquals(tokens, backend.data.getAsJsonObject("checkoutTokens").size());
        assertNull(screen.pendingDialog);

        // a good card the provider declines: the save prompt answered "no thanks", the payment screen offers cash
        DialogFragment save = payInCardForm(screen, "5454545454545454", "01/31", "321");
        save.getView().findViewById(R.id.no_thanks).performClick();
        assertTrue(CartScreens.waitFor(() -> alert().equals(CardScreens.PAY_WITH_CASH)));
        assertEquals("declined", attributes(backend, order).get("payment-status").getAsString());
    }

    @Test
    public void cardIsDeletedFromTheSavedCards() throws Exception {
        Backend backend = CardScreens.startIn("Saudi Arabia", "jasmis-sa");
        savedCard(backend);
        PaymentActivity screen = openWithCards(backend);
        CardScreens.placeByCard(backend, screen);
        SavedCardsDialog cards = savedCards(screen);
        cards.editOrDoneView.performClick();
        row(cards, 0).findViewById(R.id.card_delete).performClick();
        DialogFragment ask = cards.cardStore;
        assertTrue(CartScreens.waitFor(() -> ask.getView() != null));
        ask.getView().findViewById(R.id.delete).performClick();
        assertTrue(CartScreens.waitFor(() -> backend.data.getAsJsonObject("customerCards").getAsJsonArray("1001").size() == 0));
        assertTrue(CartScreens.waitFor(() -> cards.savedCardsAdapter.getItemCount() == 0));
    }

    @Test
    public void accountListsTheSavedCardsAndDeletesOne() throws Exception {
        Backend backend = CardScreens.startIn("Saudi Arabia", "jasmis-sa");
        savedCard(backend);
        openWithCards(backend);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("locations", "");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        RecyclerView list = profile.findViewById(R.id.rvSavedCards);
        View row = layout(list, 0);
        assertEquals("**** 4242", ((TextView) row.findViewById(R.id.card_number)).getText().toString());

        row.findViewById(R.id.card_delete).performClick();
        DialogFragment ask = profile.analyticsTracker;
        assertTrue(CartScreens.waitFor(() -> ask.getView() != null));
        ask.getView().findViewById(R.id.delete).performClick();
        assertTrue(CartScreens.waitFor(() -> backend.data.getAsJsonObject("customerCards").getAsJsonArray("1001").size() == 0));
        assertTrue(CartScreens.waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    /** The payment screen with the gateway's public key (its integration), as the country choice fetches it for the signed-in customer. */
    private static PaymentActivity cardForm(Backend backend) throws Exception {
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        assertTrue(CartScreens.waitFor(() -> AppSessionStore.getInstance().getIntegration() != null));
        return screen;
    }

    /** The card typed in the payment dialog's card form and paid: the save-card prompt it leads to, once shown. */
    private static DialogFragment payInCardForm(PaymentActivity screen, String number, String expiry, String cvv) throws Exception {
        assertTrue(CartScreens.waitFor(() -> screen.paymentDialog != null && screen.paymentDialog.getView() != null));
        View form = screen.paymentDialog.getView();
        fill(form, number, expiry, cvv);
        find(form, Button.class, "Pay").performClick();
        assertTrue(CartScreens.waitFor(() -> screen.pendingDialog != null && screen.pendingDialog.getView() != null));
        return (DialogFragment) screen.pendingDialog;
    }

    private static void fill(View form, String number, String expiry, String cvv) {
        find(form, EditText.class, "Card number").setText(number);
        find(form, EditText.class, "Expiry date (MM/YY)").setText(expiry);
        find(form, EditText.class, "CVV").setText(cvv);
    }

    /** The view of that type whose hint or text is the given one. */
    private static <T extends TextView> T find(View root, Class<T> type, String label) {
        if (type.isInstance(root)) {
            TextView v = (TextView) root;
            if (label.equals(String.valueOf(v.getHint())) || label.equals(v.getText().toString())) return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A card customer 1001 saved before, as the stand-in keeps it. */
    private static void savedCard(Backend backend) {
        JsonArray cards = new JsonArray();
        cards.add(JsonParser.parseString("{\"id\":\"card-7\",\"type\":\"cards\",\"attributes\":{\"brand\":\"visa\",\"last-four\":\"4242\",\"token\":\"tok_4242\"}}"));
        backend.data.getAsJsonObject("customerCards").add("1001", cards);
    }

    /** The payment screen, once it has fetched the customer's cards. */
    private static PaymentActivity openWithCards(Backend backend) throws Exception {
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        assertTrue(CartScreens.waitFor(() -> !AppSessionStore.getInstance().getCustomerCards().isEmpty()));
        return screen;
    }

    private static SavedCardsDialog savedCards(PaymentActivity screen) throws Exception {
        assertTrue(CartScreens.waitFor(() -> screen.selectionDialog != null && screen.selectionDialog.dialogView != null));
        return screen.selectionDialog;
    }

    /** The CVV dialog the card's proceed opened (a new one each time): the CVV typed and confirmed. */
    private static void enterCvv(PaymentActivity screen, DialogFragment before, String cvv) throws Exception {
        assertTrue(CartScreens.waitFor(() -> screen.paymentHelper != before && screen.paymentHelper.getView() != null));
        View dialog = screen.paymentHelper.getView();
        ((EditText) dialog.findViewById(R.id.cvv_text)).setText(cvv);
        dialog.findViewById(R.id.apply_changes).performClick();
    }

    private static String alert() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView message = d.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static JsonObject attributes(Backend backend, String order) {
        return CartRoutes.findOrder(backend, order).getAsJsonObject("attributes");
    }

    private static View row(SavedCardsDialog cards, int position) {
        return layout(cards.dialogView.findViewById(R.id.list_cards), position);
    }

    /** The row's view, laid out on a phone-sized list. */
    private static View layout(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }
}
