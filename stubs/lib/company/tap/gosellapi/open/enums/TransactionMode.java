/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    PURCHASE,
    AUTHORIZE_CAPTURE,
    SAVE_CARD,
    TOKENIZE_CARD
}
