package subscription.listeners;

import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import z1.b_2;

/**
 * Kind 0 calls blocker; every other value calls filter.
 */
public final class SubscriptionHomeAction extends b_2 {
    public final int kind;
    public final SubscriptionHomeFragment fragment;

    public SubscriptionHomeAction(SubscriptionHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // z1.b_2
    public final void a() {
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
