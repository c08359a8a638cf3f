/* Stand-in for the parts of datatransport's TransportRuntime that MenuItemDao.schedule reads (private in com.google.android.datatransport:transport-runtime): its two clocks and its scheduler. */
package v6;

/** The event clock (a), the uptime clock (b) and the scheduler (c). */
public final class r_2 implements q_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public r_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
