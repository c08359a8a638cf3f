/* Stand-in for Crashlytics' CrashlyticsReport.FilesPayload, the report's NDK files (com.google.firebase:firebase-crashlytics' report model, which no registry here serves): only the type MenuItemDao2.buildReport passes on. */
package crashreport;

/**
 * The optional files part of a CrashReport that MenuItemDao2.buildReport passes on as it is.
 */
public final class ReportFiles {
}
