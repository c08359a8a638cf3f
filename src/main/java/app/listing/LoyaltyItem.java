/*
 * List entry holding one mutable loyalty transaction, with view type 1.
 */
package app.listing;

import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

public final class LoyaltyItem extends ListItem {

    public LoyaltyTransaction transaction;

    public final int getViewType() {
        return 1;

    }

}
