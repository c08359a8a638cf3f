/*
 * Click listener that closes the filter options dialog by passing the fragment's current dialog to
 * its onDismiss.
 */
package subscription.listeners;

import android.view.View;

import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

public final class FilterDismissListener implements View.OnClickListener {
    public final int kind;
    public final FilterOptionsDialogFragment fragment;

    public FilterDismissListener(FilterOptionsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FilterOptionsDialogFragment fragment = this.fragment;
        // Both branches make the same call, so any kind given at construction gives the same
        // result; the dialog is fetched at click time, not when the listener is built.
        switch (kind) {
            case 0:
                fragment.onDismiss(fragment.getDialog());
                return;
            default:
                fragment.onDismiss(fragment.getDialog());
                return;
        }
    }
}
