/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.internal.api.callbacks;

/** What went wrong reaching the provider. */
public final class GoSellError {
    private final int errorCode;
    private final String errorMessage;

    public GoSellError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
