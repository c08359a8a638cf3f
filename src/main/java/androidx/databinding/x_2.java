package androidx.databinding;

/**
 * A data binding: the object its weak listeners (y_2) point back to.
 */
public abstract class x_2 {
}
