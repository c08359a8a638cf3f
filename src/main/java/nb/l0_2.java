/* Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event_Application (package-private in com.google.firebase:firebase-crashlytics' report model, which no registry here serves): the fields FacilityDao.buildApplication fills. */
package nb;

/**
 * The application part of a crash-report event that FacilityDao.buildApplication builds.
 */
public final class l0_2 {
    public final m1_2 execution;
    public final v1_2 customAttributes;
    public final v1_2 internalKeys;
    public final Boolean background;
    public final Integer uiOrientation;

    public l0_2(m1_2 execution, v1_2 customAttributes, v1_2 internalKeys, Boolean background, Integer uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
