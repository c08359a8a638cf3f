/*
 * Holds a fixed table from small integer binding ids to bindable property names, filled once when
 * the class loads.
 */
package databinding;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    public static final SparseArray<String> bindingKeys;

    static {
        SparseArray<String> sparseArr = new SparseArray<>(4);
        bindingKeys = sparseArr;
        sparseArr.put(0, "_all");
        sparseArr.put(1, "addressLabel");
        sparseArr.put(2, "isSelected");
        sparseArr.put(3, "viewModel");
    }
}
