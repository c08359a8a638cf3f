/* Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution (com.google.firebase:firebase-crashlytics' report model, which no registry here serves): only the type FacilityDao.buildApplication casts to. */
package nb;

/**
 * The execution (threads, exception) that FacilityDao.buildApplication requires.
 */
public final class m1_2 {
}
