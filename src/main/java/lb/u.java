/* Stand-in for Crashlytics' IdManager (com.google.firebase:firebase-crashlytics' internal common package, which no registry here serves): only the method MenuCategoryDao.forContext calls. */
package lb;

/**
 * Gives MenuCategoryDao.forContext the installation's id.
 */
public interface u {
    String d();
}
