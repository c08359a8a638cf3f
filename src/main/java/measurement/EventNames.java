package measurement;

/** The measurement code's short names of automatic events (sourceNames) and their public names. */
public final class EventNames {
    public static final String[] sourceNames = {
            "_f", "_v", "_s", "_e", "_vs", "_cmp", "_in", "_au", "_ou", "_iap", "_err", "_ab",
            "_no", "_nr", "_nd", "_nf"};
    public static final String[] targetNames = {
            "first_open", "first_visit", "session_start", "user_engagement", "screen_view",
            "campaign_details", "app_install", "app_update", "os_update", "in_app_purchase", "error",
            "app_background", "notification_open", "notification_receive", "notification_dismiss",
            "notification_foreground"};

    private EventNames() {
    }
}
