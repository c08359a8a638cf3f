/* Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application (com.google.firebase:firebase-crashlytics' report model, which no registry here serves): only the type MenuItemDao.buildEvent casts to. */
package nb;

/**
 * The application part of a crash-report event (MenuItemDao.buildEvent's app).
 */
public final class n1_2 {
}
