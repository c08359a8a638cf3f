/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.open.models;

/** The customer's saved cards; the stand-in saves none. */
public final class CardsList {
}
