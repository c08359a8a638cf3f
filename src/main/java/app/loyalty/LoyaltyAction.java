package app.loyalty;

/**
 * Has no methods; callers cast the listener to LoyaltyActivity.
 */
public interface LoyaltyAction {
}
