/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.internal.api.models;

/** An authorization; the stand-in only makes purchases. */
public final class Authorize extends Charge {
    public Authorize(String id, String status) {
        super(id, status);
    }
}
