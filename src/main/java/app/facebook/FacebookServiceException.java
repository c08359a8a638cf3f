/*
 * An exception that carries the FacebookRequestError behind a failed request along with a message.
 * The constructor rejects a null error, and toString reports that error's HTTP status, Facebook
 * error code, error type and message.
 */
package app.facebook;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookServiceException extends FacebookException {
    private static final long serialVersionUID = 1L;
    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(requestError, "requestError");
        this.requestError = requestError;
    }

    @Override
    public final String toString() {
        // The printed message comes from requestError.getErrorMessage(), not from the message
        // passed to the constructor, so the two can differ.
        StringBuilder sb2 = new StringBuilder("{FacebookServiceException: ");
        sb2.append("httpResponseCode: ");
        sb2.append(this.requestError.httpResponseCode);
        sb2.append(", facebookErrorCode: ");
        sb2.append(this.requestError.facebookErrorCode);
        sb2.append(", facebookErrorType: ");
        sb2.append(this.requestError.facebookErrorType);
        sb2.append(", message: ");
        sb2.append(this.requestError.getErrorMessage());
        sb2.append("}");
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "StringBuilder()\n        \u2026(\"}\")\n        .toString()");
        return sb3;
    }
}
