package androidx.appcompat.app;

/**
 * The check R8 puts where a value of a removed type is cast: a non-null value cannot be of that
 * type, so it throws ClassCastException.
 */
public final class AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0 {
    private AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0() {
    }

    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
