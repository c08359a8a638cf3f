package cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.cart.AppSessionStore;
import app.cart.CartHelper;
import backend.Backend;
import testing.AppTestRunner;
import testing.TestBackend;

/**
 * PENDING (needs CartFragment, CartPresenter and their callbacks in the build): the bag priced by
 * the backend stand-in, a right promo code applied and a wrong one refused.
 */
@RunWith(AppTestRunner.class)
public class CartPromoCodeTest {
    private CartFragment openBag() {
        Backend backend = TestBackend.get();
        CartHelper.sharedPrefs = AppSessionStore.getInstance().preferences;
        ArrayList<MenuItem> lines = new ArrayList<>();
        MenuItem burger = new MenuItem();
        burger.setId("101");
        burger.setPrice(2.5);
        burger.getAttributes().setQuantity(2);
        lines.add(burger);
        AppSessionStore.getInstance().setCartMenuItems(lines);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CartFragment bag = new CartFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bag).commitNow();
        return bag;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void rightCodeIsSentAndApplied() throws Exception {
        CartFragment bag = openBag();
        bag.binding.container.codeInput.setText("SAVE10");
        bag.binding.container.applyButton.performClick();
        settle();
        Backend.Request priced = null;
        for (Backend.Request r : TestBackend.get().received) {
            if (r.path.equals("/promotions/validation") && r.body.contains("SAVE10")) priced = r;
        }
        assertTrue(priced != null);
        assertEquals("SAVE10", AppSessionStore.getInstance().getCouponCode());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        CartFragment bag = openBag();
        bag.binding.container.codeInput.setText("NOPE");
        bag.binding.container.applyButton.performClick();
        settle();
        assertEquals(View.VISIBLE, bag.binding.container.promoMessage.getVisibility());
        assertEquals(null, AppSessionStore.getInstance().getCouponCode());
    }
}
