package payments;

/** A payment's session on the payment screen: the screen, its fragment manager and the order id. */
public final class PaymentSessionData {
    public final Object activity;
    public final Object fragmentManager;
    public final String orderId;
    public final int kind;
    /** The pending request another role of this holder carries. */
    public Object request;
    /** The event-rules role: the event before the rules ran, its edited copy and the events they created. */
    public Object original;
    public Object edited;
    public Object created;

    public PaymentSessionData(Object activity, Object fragmentManager, String orderId, int kind) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.orderId = orderId;
        this.kind = kind;
    }
}
