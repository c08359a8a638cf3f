package measurement;

/** Formats names and app ids for the measurement log. */
public final class NameHelper {
    public String formatParamName(String name) {
        return name;
    }

    public String normalizeAppId(String appId) {
        return appId;
    }
}
