/* Stand-in for Crashlytics' DevelopmentPlatformProvider (com.google.firebase:firebase-crashlytics' internals, which no registry here serves): only the type MenuCategoryDao.forContext keeps. */
package a9;

/**
 * The development platform that MenuCategoryDao.forContext keeps.
 */
public final class e_2 {
}
