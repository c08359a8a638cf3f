/*
 * Click listener configured with an integer selector that picks a branch in onClick, and each
 * branch returns straight away.
 */
package app.main.menu;

import android.view.View;

import com.ixravel.main.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int switching_field;

    public NavClickListener(int switching_field) {
        this.switching_field = switching_field;
    }

    // The click has no effect (the owning screens' static fields those cases read do not exist).
    @Override
    public final void onClick(View view) {
        // Values outside 0 to 5 fall to the default branch, which also returns.
        switch (this.switching_field) {
            case 0: {
                MainActivity activity = MainActivity.instance;
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
