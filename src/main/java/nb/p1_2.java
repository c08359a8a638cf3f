/* Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Log (com.google.firebase:firebase-crashlytics' report model, which no registry here serves): only the type MenuItemDao.buildEvent casts to. */
package nb;

/**
 * The log part of a crash-report event (MenuItemDao.buildEvent's log).
 */
public final class p1_2 {
}
