/* Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame (package-private in com.google.firebase:firebase-crashlytics' report model, which no registry here serves): the fields FacilityDao.buildFrame fills. */
package nb;

/**
 * The stack frame of a crash-report event that FacilityDao.buildFrame builds.
 */
public final class r0_2 {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public r0_2(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
