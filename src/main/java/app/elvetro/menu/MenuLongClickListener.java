package app.elvetro.menu;

import android.view.View;

import company.tap.gosellapi.internal.adapters.RecentPaymentsRecyclerViewAdapter;

/**
 * Long-click listener: type 0 does not consume the long click,
 * any other type delegates to the recent payments view holder.
 */
public final class MenuLongClickListener implements View.OnLongClickListener {

    public final int type;

    /**
     * 0 leaves the long click unconsumed. Any other value delegates to RecentPaymentsViewHolder.I.
     */
    public MenuLongClickListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (type) {
            case 0: {
                int zero = NewMenuItemViewHolder.ZERO;
                return false;
            }
            default:
                return RecentPaymentsRecyclerViewAdapter.RecentPaymentsViewHolder.I(v);
        }
    }
}
