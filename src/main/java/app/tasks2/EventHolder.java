package app.tasks2;

/** A conditional user property: the property it sets and the app it belongs to. */
public final class EventHolder {
    public final String appId;
    public final PropertyEntry property;

    public EventHolder(String appId, PropertyEntry property) {
        this.appId = appId;
        this.property = property;
    }
}
