package app.tasks2;

/** A user property: its name and value (null once cleared). */
public final class PropertyEntry {
    public final String name;
    public final Object value;

    public PropertyEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
