/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.internal.api.models;

/** A charge as the provider answered it: its id and status (CAPTURED when paid, DECLINED otherwise). */
public class Charge {
    private final String id;
    private final String status;

    public Charge(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
