package w5;

/**
 * An input device as two strings (its vendor and its name).
 */
public final class InputDeviceItem {
    public final String first;
    public final String second;

    public InputDeviceItem(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
