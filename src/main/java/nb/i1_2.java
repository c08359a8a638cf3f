/* Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Exception (com.google.firebase:firebase-crashlytics' report model, which no registry here serves): only the type of an exception's causedBy. */
package nb;

/**
 * The exception that caused a crash-report exception (MenuItemDao.buildException's causedBy).
 */
public final class i1_2 {
}
