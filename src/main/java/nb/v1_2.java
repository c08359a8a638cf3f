/* Stand-in for Crashlytics' report-model ImmutableList (com.google.firebase:firebase-crashlytics, which no registry here serves): only the type the DAOs cast to. */
package nb;

/**
 * A crash-report list, such as an exception's frames (MenuItemDao.buildException) or an
 * application's custom attributes and internal keys (FacilityDao.buildApplication).
 */
public final class v1_2 {
}
