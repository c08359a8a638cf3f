/*
 * Wraps one ComboSizeAdapter in a final field set only by the constructor.
 */
package app.combo;

import app.combo2.ComboSizeAdapter;

public final class ValueHolder {
    public final ComboSizeAdapter data;

    public ValueHolder(ComboSizeAdapter data) {
        this.data = data;
    }
}
