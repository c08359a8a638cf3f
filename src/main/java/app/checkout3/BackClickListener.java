package app.checkout3;

import android.view.View;

import com.ixravel.checkout.CheckoutActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    public final int action;

    public BackClickListener(CheckoutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 acts, the same as pressing back; any other value makes clicks do nothing.
        switch (action){
            case 0:
                activity.onBackPressed();
                break;
        }
    }
}
