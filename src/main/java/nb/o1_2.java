/* Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Device (com.google.firebase:firebase-crashlytics' report model, which no registry here serves): only the type MenuItemDao.buildEvent casts to. */
package nb;

/**
 * The device part of a crash-report event (MenuItemDao.buildEvent's device).
 */
public final class o1_2 {
}
