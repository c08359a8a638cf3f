/*
 * Debouncing click handler for the subscription home screen: kind 0 calls blocker on the fragment
 * and any other kind calls filter.
 */
package subscription.listeners;

import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubscriptionHomeAction extends DebouncingOnClickListener {
    public final int kind;
    public final SubscriptionHomeFragment fragment;

    public SubscriptionHomeAction(SubscriptionHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Butter Knife's DebouncingOnClickListener calls doClick only for clicks it lets through, so
     * rapid repeated taps are dropped before they reach here.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View v) {
        int kind = this.kind;
        SubscriptionHomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.blocker();
                return;
            default:
                fragment.filter();
                return;
        }
    }
}
