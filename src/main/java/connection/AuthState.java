package connection;

import io.ably.lib.types.ErrorInfo;

/** The error of the last connection state change, kept until the auth update has reported it. */
public final class AuthState {
    public ErrorInfo error;

    public static ErrorInfo getError(AuthState state) {
        return state.error;
    }

    public static void clearError(AuthState state) {
        state.error = null;
    }
}
