package perfsession;

/** A performance session (the app-start session handed to the session manager). */
public final class SessionCallback {
}
