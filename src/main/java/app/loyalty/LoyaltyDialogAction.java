package app.loyalty;

/**
 * Marks the host of a LoyaltyQrDialog (the context or its activity); it has no methods, like
 * LoyaltyAction.
 */
public interface LoyaltyDialogAction {
}
