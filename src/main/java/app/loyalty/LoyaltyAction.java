package app.loyalty;

/**
 * The redeem dialog's listener; callers also cast it to LoyaltyActivity.
 */
public interface LoyaltyAction {
    /** The redeem dialog's "Use All": redeem these points (the whole balance). */
    void onRedeemUsedAll(int points, boolean useAll);
}
