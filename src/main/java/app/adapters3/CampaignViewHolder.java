/*
 * Holds one promotion row's ScreenBinding2 and selection callback; the binding's root layout
 * becomes the item view, and a null onSelect is rejected at construction.
 */
package app.adapters3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenBinding2;
import app.checks.NullChecks;

import kotlin.jvm.functions.Function1;

public final class CampaignViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_FLAGS;
    public final Function1 onSelect;
    public final ScreenBinding2 binding;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CampaignViewHolder(ScreenBinding2 binding, Function1 onSelect) {
        super(binding.rootLayout);
        NullChecks.checkParameter(onSelect, "onSelect");
        this.binding = binding;
        this.onSelect = onSelect;
    }
}
