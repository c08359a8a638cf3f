package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static orders.OrdersTesting.texts;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.ixravel.loyalty.LoyaltyActivity;
import com.jasmisbahrain.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;

import backend.Backend;
import shell.ShellTesting;
import testing.AppTestRunner;

/** Loyalty, through its own screen against the stand-in: points and tier, points an order earns, the QR code, redeeming points, refused beyond the balance. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoyaltyTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = OrdersTesting.signedIn();
    }

    private int balance() {
        synchronized (backend) {
            return backend.data.getAsJsonObject("loyalty-accounts").getAsJsonObject("1").getAsJsonObject("attributes").get("current-balance").getAsInt();
        }
    }

    private int redemptionsAsked() {
        synchronized (backend.received) {
            return (int) backend.received.stream().filter(r -> r.path.endsWith("/pos-redemptions")).count();
        }
    }

    /** The loyalty page, once it shows this balance, with its redeem dialog open. */
    private LoyaltyActivity redeemDialog(int before) throws Exception {
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        assertTrue(ShellTesting.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(before + "|PTS"), 10));
        activity.findViewById(R.id.btnRedeem).performClick();
        ShellTesting.waitFor(() -> activity.dialog != null && activity.dialog.getView() != null, 5);
        return activity;
    }

    @Test
    public void showsPointsAndRedeemsThem() throws Exception {
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        int before = balance();
        // the balance and the tier it reaches
        assertTrue(ShellTesting.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(before + "|PTS"), 10));
        assertTrue(texts(activity.getWindow().getDecorView()).contains(before >= 500 ? "Gold" : "Silver"));
        // the points still to go to the next tier
        int next = before >= 500 ? 2000 : 500;
        String togo = (next - before) + " points till you reach " + (before >= 500 ? "Platinum" : "Gold") + " Tier";
        assertTrue(texts(activity.getWindow().getDecorView()), ShellTesting.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(togo), 10));
        activity.findViewById(R.id.btnRedeem).performClick();
        ShellTesting.waitFor(() -> activity.dialog != null && activity.dialog.getView() != null, 5);
        DialogFragment dialog = activity.dialog;
        ((EditText) dialog.getView().findViewById(R.id.pointsInSar)).setText("1");
        dialog.getView().findViewById(R.id.btn_apply).performClick();
        assertTrue(ShellTesting.waitFor(() -> balance() == before - 100 && !dialog.isAdded(), 10));
        // the closed dialog's pending check of the amount (half a second after typing) is dropped
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A placed order earns its points by the concept's rules (10 a BD): the page shows the new balance; the toolbar's QR code opens. */
    @Test
    public void anOrderEarnsPointsAndTheQrCodeOpens() throws Exception {
        int before = balance();
        OrdersTesting.placedCashOrder();
        assertEquals(before + 50, balance());
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        assertTrue(ShellTesting.waitFor(() -> texts(activity.getWindow().getDecorView()).contains((before + 50) + "|PTS"), 10));
        View qr = activity.findViewById(R.id.qr_img_toolbar);
        assertTrue(ShellTesting.waitFor(() -> qr.getVisibility() == View.VISIBLE, 10));
        qr.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.controller != null && activity.controller.isAdded());

        // the points history lists what the order collected, with no empty message beside it
        activity.findViewById(R.id.btnHistory).performClick();
        android.content.Intent[] started = new android.content.Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 5));
        com.ixravel.loyalty.LoyaltyPointsHistory history = Robolectric.buildActivity(com.ixravel.loyalty.LoyaltyPointsHistory.class, started[0]).setup().get();
        View page = history.getWindow().getDecorView();
        assertTrue(texts(page), ShellTesting.waitFor(() -> { OrdersTesting.layout(page); return texts(page).contains("Collected 50 pts"); }, 10));
        assertTrue(texts(page), !history.findViewById(R.id.tvNoPoints).isShown() && history.findViewById(R.id.sort_label).isShown());
    }

    @Test
    public void refusesToRedeemMoreThanTheBalance() throws Exception {
        int before = balance();
        LoyaltyActivity activity = redeemDialog(before);
        ((EditText) activity.dialog.getView().findViewById(R.id.pointsInSar)).setText(String.valueOf(before + 1));
        int asked = redemptionsAsked();
        activity.dialog.getView().findViewById(R.id.btn_apply).performClick();
        // the stand-in refuses: nothing is taken
        assertTrue(ShellTesting.waitFor(() -> redemptionsAsked() > asked, 5));
        assertEquals(before, balance());
    }

    /** Once typing pauses, the redeem dialog says why APPLY is off (too many points, or 0); an amount within the balance's money value (the check's cap) turns it on. */
    @Test
    public void redeemDialogSaysWhyApplyIsOff() throws Exception {
        int before = balance();
        LoyaltyActivity activity = redeemDialog(before);
        View dialog = activity.dialog.getView();
        EditText points = dialog.findViewById(R.id.pointsInSar);
        View apply = dialog.findViewById(R.id.btn_apply);
        points.setText(String.valueOf(before + 50));
        assertTrue(texts(dialog), ShellTesting.waitFor(() -> texts(dialog).contains("You have insufficient points"), 5));
        points.setText("0");
        assertTrue(texts(dialog), ShellTesting.waitFor(() -> texts(dialog).contains("You have entered 0 points please enter the points to be used"), 5));
        assertTrue(!apply.isEnabled());
        points.setText("1");
        assertTrue(ShellTesting.waitFor(() -> apply.isEnabled() && !texts(dialog).contains("You have"), 5));
    }
}
