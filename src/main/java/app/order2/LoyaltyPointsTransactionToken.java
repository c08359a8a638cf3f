/*
 * Gson type token that reads an included "loyalty-points-transaction" entry as a
 * LoyaltyPointsTransaction.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;

class LoyaltyPointsTransactionToken extends TypeToken<LoyaltyPointsTransaction> {
    public LoyaltyPointsTransactionToken() { }
}
