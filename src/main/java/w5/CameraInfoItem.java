package w5;

/**
 * A camera as three strings (its name, type and orientation).
 */
public final class CameraInfoItem {
    public final String first;
    public final String second;
    public final String third;

    public CameraInfoItem(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
