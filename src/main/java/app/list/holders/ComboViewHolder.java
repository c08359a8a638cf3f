/*
 * Holds a checkable-item binding for one list row, alongside a presenter field that the
 * constructor leaves null.
 */
package app.list.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckableItemBindingBase;

import app.combo.ComboSelectionListener;
import app.combo.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ComboViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final CheckableItemBindingBase binding;
    public ValueHolder presenter;

    public ComboViewHolder(final CheckableItemBindingBase binding, final ComboSelectionListener comboPresenter) {
        super(binding.getRoot());
        // The listener is only null-checked here and is not stored; a null listener throws before
        // the binding is assigned.
        Intrinsics.checkNotNullParameter(comboPresenter, "comboPresenter");
        this.binding = binding;
    }

    static {
        VIEW_TYPE = 0;
    }
}
