/*
 * Receives a Boolean activity result and, only when it is true, starts a phone call on the screen
 * that registered it. The index fixed at construction picks that screen. With 0 the fragment is
 * cast to the contact-support fragment and callSupportPhone runs. With any other value the
 * fragment is cast to the order fragment, which dials its pendingMobile. A false result does
 * nothing.
 */
package app.contactsupport;

import androidx.activity.result.ActivityResultCallback;

import androidx.fragment.app.Fragment;

import com.ixravel.history.views.OrderFragment;

public final class BooleanCallback implements ActivityResultCallback {
    /**
     * Must match the fragment's real class: 0 for the contact-support fragment and anything else
     * for the order fragment, or the cast below throws ClassCastException.
     */
    public final int index;
    public final Fragment fragment;

    public BooleanCallback(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Index 0 serves the contact-support screen, any other index the order screen.
    @Override
    public final void onActivityResult(Object result) {
        Fragment fragment = this.fragment;
        int index = this.index;
        // Both outer branches run the same inner switch on the same index, so only the index
        // decides the outcome. For example, index 0 with true calls callSupportPhone, and index 1
        // with true dials pendingMobile.
        switch (index) {
            case 0:
                // The result is unboxed without a null check, so a null result throws
                // NullPointerException.
                boolean booleanValue = ((Boolean) result).booleanValue();
                int innerIndex = index;
                switch (innerIndex) {
                    case 0:
                        if (booleanValue) {
                            ContactSupportFragment.callSupportPhone((ContactSupportFragment) fragment);
                            break;
                        }
                        break;
                    default:
                        if (booleanValue) {
                            OrderFragment orderFragment = (OrderFragment) fragment;
                            orderFragment.dialNumber(orderFragment.pendingMobile);
                            break;
                        }
                        break;
                }
                return;
            default:
                boolean booleanValue2 = ((Boolean) result).booleanValue();
                int innerIndex2 = index;
                switch (innerIndex2) {
                    case 0:
                        if (booleanValue2) {
                            ContactSupportFragment.callSupportPhone((ContactSupportFragment) fragment);
                            break;
                        }
                        break;
                    default:
                        if (booleanValue2) {
                            OrderFragment orderFragment2 = (OrderFragment) fragment;
                            orderFragment2.dialNumber(orderFragment2.pendingMobile);
                            break;
                        }
                        break;
                }
                return;
        }
    }
}
