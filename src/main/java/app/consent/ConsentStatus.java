/*
 * Maps stored consent keys to the three consent states, falling back to unanswered for any key it
 * does not know.
 */
package app.consent;

public enum ConsentStatus {
    NOT_ANSWERED("not_answered"),
    GRANTED("granted"),
    DECLINED("declined");

    public final String key;

    ConsentStatus(String key) {
        this.key = key;
    }

    /**
     * The match is case-sensitive, so "GRANTED", an unknown key or null all return NOT_ANSWERED.
     */
    public static ConsentStatus fromKey(String key) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.key.equals(key)) {
                return status;
            }
        }
        return NOT_ANSWERED;
    }
}
