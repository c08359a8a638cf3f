package app.format;

/**
 * The string and hash building that compiled Kotlin data classes do in toString and hashCode.
 */
public final class ObjectPrinter {
    private ObjectPrinter() {
    }

    /** sb with value and suffix appended, as a string. */
    public static String print(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return print(sb, value, suffix);
    }

    public static String appendAll(StringBuilder sb, Object value, String suffix) {
        return print(sb, value, suffix);
    }

    public static String appendTo(StringBuilder sb, Object value, String suffix) {
        return print(sb, value, suffix);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a hash: (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
