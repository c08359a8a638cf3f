/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.internal.adapters;

import android.view.View;

/** The SDK's saved-cards list; the stand-in has none. Its long click is not consumed. */
public class RecentPaymentsRecyclerViewAdapter {
    public static class RecentPaymentsViewHolder {
        public static boolean I(View view) {
            return false;
        }
    }
}
