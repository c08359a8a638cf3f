package perfsession;

import android.content.Context;

/** The performance session manager: keeps the app context and the app-start session. */
public final class SessionManager {
    public Context context;
    public SessionCallback appStartSession;

    /** The app context arrives with the app-start session. */
    public static void b(SessionManager manager, Context context, SessionCallback appStartSession) {
        manager.context = context;
        manager.appStartSession = appStartSession;
    }
}
