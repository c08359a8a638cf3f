package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.upsell.UpsellFragment;
import com.jasmisbahrain.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import shell.ShellTesting;
import testing.AppTestRunner;

/**
 * The upsell before checkout: the bag's checkout opens it (action_cart_to_upsell with the bag's
 * total), it offers the stand-in's upsell items (menu.json's flagged drinks); the chosen one goes
 * into the bag and the order goes on to payment.
 */
@RunWith(AppTestRunner.class)
public class UpsellTest {
    @Test
    public void upsellOffersItemsAndAddsTheChosenOneBeforePayment() throws Exception {
        new MenuScreensTest().session();
        MainActivity main = MenuScreensTest.openMain();
        main.navController.navigate(R.id.nav_cart);
        Bundle args = new Bundle();
        args.putBoolean("isScheduled", false);
        args.putString("goodSelectedDate", null);
        args.putString("goodDaySelected", null);
        args.putFloat("totalPrice", 2.5f);
        main.navController.navigate(R.id.action_cart_to_upsell, args);
        assertTrue(ShellTesting.waitFor(() -> MenuScreensTest.page(main) instanceof UpsellFragment
                && MenuScreensTest.texts(MenuScreensTest.page(main).requireView()).contains("لاسي مانجو"), 10));
        UpsellFragment upsell = (UpsellFragment) MenuScreensTest.page(main);
        String shown = MenuScreensTest.texts(upsell.requireView());
        assertTrue(shown, shown.contains("ليمون بالنعناع|BD 0.900") && shown.contains("SKIP"));

        MenuScreensTest.tap(upsell.requireView(), "لاسي مانجو");
        MaterialButton button = upsell.requireView().findViewById(R.id.place_order);
        assertEquals("ADD AND CONTINUE", button.getText().toString());
        button.performClick();
        assertTrue(ShellTesting.waitFor(() -> !MenuScreensTest.cart().isEmpty(), 5));
        assertEquals("302", MenuScreensTest.cart().get(0).getId());
        assertEquals(1.1, MenuScreensTest.cart().get(0).getPrice(), 0.0001);
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(PaymentActivity.class, ShellTesting.screenOf(next));
        assertTrue(next.getBooleanExtra("fromUpsellPage", false));
        // the bag's total with the drink
        assertEquals(3.6, next.getDoubleExtra("totalPrice", 0), 0.0001);
    }
}
