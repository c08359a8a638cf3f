package app.tasks2;

/** The app a measurement call is made for: its name (the package) and app id. */
public final class ServiceCallback {
    public final String name;
    public final String appId;

    public ServiceCallback(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }
}
