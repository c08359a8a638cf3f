package cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ixravel.cart.views.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.cart.AppSessionStore;
import backend.Backend;
import cartviews.CartFooterBinding;
import testing.AppTestRunner;
import testing.TestBackend;

/**
 * The bag priced by the backend stand-in: a right promo code applied with the keyboard's Done (sent,
 * stored, discount in the totals) and removed again with its "Remove", a wrong one refused, an empty
 * one asked for.
 */
@RunWith(AppTestRunner.class)
public class CartPromoCodeTest {
    private CartFragment openBag() {
        CartScreens.session();
        return CartScreens.openBag(CartScreens.line("101", 2.5, 2));
    }

    private static boolean sent(String code) {
        for (Backend.Request r : TestBackend.get().received) {
            if (r.path.equals("/promotions/validation") && r.body.contains(code)) return true;
        }
        return false;
    }

    @Test
    public void rightCodeIsAppliedAndRemoved() throws Exception {
        CartFooterBinding bag = openBag().binding.container;
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("5.000")));
        // no campaign taken: the bag offers its campaigns
        assertTrue(CartScreens.waitFor(() -> bag.promoActionText.isShown() && bag.promoActionText.getText().toString().equals("Show promos")));

        // Done on the code's keyboard applies it, as APPLY does
        bag.codeInput.setText("SAVE10");
        bag.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(CartScreens.waitFor(() -> "SAVE10".equals(AppSessionStore.getInstance().getCouponCode())));
        assertTrue(sent("SAVE10"));
        assertTrue(CartScreens.waitFor(() -> bag.couponContainer.getVisibility() == View.VISIBLE));
        assertEquals("SAVE10", bag.appliedCouponText.getText().toString());
        assertEquals("10% off", bag.couponDescription.getText().toString());
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("4.500")));

        // The applied code's "Remove" takes it off (as APPLY pressed again); the bag is priced again without it
        assertEquals("Remove", bag.removeCouponButton.getText().toString());
        bag.removeCouponButton.performClick();
        assertTrue(CartScreens.waitFor(() -> bag.couponContainer.getVisibility() == View.GONE));
        assertNull(AppSessionStore.getInstance().getCouponCode());
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("5.000")));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        CartFooterBinding bag = openBag().binding.container;
        // no code typed: asked for one, nothing sent
        bag.applyButton.performClick();
        assertTrue(CartScreens.waitFor(() -> bag.promoMessage.getVisibility() == View.VISIBLE));
        assertEquals(AppSessionStore.getInstance().translateWithDefault("enter_promo_code", "Please enter a promo code"), bag.promoMessage.getText().toString());
        assertNull(AppSessionStore.getInstance().getCouponCode());

        bag.codeInput.setText("NOPE");
        bag.applyButton.performClick();
        assertTrue(CartScreens.waitFor(() -> bag.promoMessage.getText().toString().equals("Invalid promo code")));
        assertEquals(View.VISIBLE, bag.promoMessage.getVisibility());
        assertNull(AppSessionStore.getInstance().getCouponCode());
    }
}
