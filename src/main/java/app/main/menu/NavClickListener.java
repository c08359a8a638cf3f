package app.main.menu;

import android.view.View;

import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

/**
 * Click handler for several menu controls. switching_field picks which owning screen's static
 * field the click reads.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int switching_field;

    public NavClickListener(int switching_field) {
        this.switching_field = switching_field;
    }

    // Each case only reads a static field of the owning screen; the click has no other effect.
    @Override
    public final void onClick(View view) {
        // Cases 1 and 2 read the same field, as do cases 3 and 4. Any value other than 0 to 5
        // falls to the default case.
        switch (this.switching_field) {
            case 0: {
                MainActivity activity = MainActivity.instance;
                return;
            }
            case 1: {
                int position = NewMenuFragment.selectedPosition;
                return;
            }
            case 2: {
                int position = NewMenuFragment.selectedPosition;
                return;
            }
            case 3: {
                int position = NewMenuHomePageFragment.selectedPosition;
                return;
            }
            case 4: {
                int position = NewMenuHomePageFragment.selectedPosition;
                return;
            }
            case 5: {
                int requestCode = PaymentActivity.requestCode;
                return;
            }
            default: {
                int position = PreMadeStep1Activity.selectedPosition;
                return;
            }
        }
    }
}
