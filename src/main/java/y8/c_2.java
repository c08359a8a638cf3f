/* Stand-in for Crashlytics' AppData (com.google.firebase:firebase-crashlytics' internal common package, which no registry here serves): the fields MenuCategoryDao.forContext gathers and buildAppInfo hands on. */
package y8;

/**
 * The app information that MenuCategoryDao.buildAppInfo builds.
 */
public final class c_2 {
    public final String appId;
    public final String buildId;
    public final String providerId;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    public final a9.e_2 provider;

    public c_2(String appId, String buildId, String providerId, String packageName, String versionCode, String versionName, a9.e_2 provider) {
        this.appId = appId;
        this.buildId = buildId;
        this.providerId = providerId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.provider = provider;
    }
}
