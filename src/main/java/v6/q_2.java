/* Stand-in for datatransport's TransportInternal (package-private in com.google.android.datatransport:transport-runtime, which the app cannot reach): only the type MenuItemDao.schedule casts to. */
package v6;

/** What a transport hands its events to. */
public interface q_2 {
}
