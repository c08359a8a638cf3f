/*
 * Lists a combo item's modifier groups. Each row has a header with the group name and a selection
 * hint, above a nested RecyclerView of that group's items driven by ModifierItemAdapter.
 * updateItems swaps in a new list and lets DiffUtil, through ModifierGroupDiffCallback, send
 * fine-grained change events. Each bind hands the nested adapter a callback that calls
 * notifyDataSetChanged here, so any selection change rebinds every group and builds fresh nested
 * adapters.
 */
package app.combo2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;
import app.combo.ComboSelectionListener;
import formatting.PriceFormatter;
import text.StringUtils;
import app.typeref.ViewFinder;
import translation.Translations;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.List;

public final class ModifierGroupAdapter extends RecyclerView.Adapter {

    /**
     * Despite its name, this holds the combo selection listener that is passed down to each nested
     * item adapter.
     */
    public final ComboSelectionListener groups;

    public List<ModifierGroup> groups2;
    public int expandedCount;

    public ModifierGroupAdapter(ComboSelectionListener comboSelectionListener) {
        ArrayList arrayList = new ArrayList();
        this.groups = comboSelectionListener;
        this.groups2 = arrayList;
        this.expandedCount = 0;
    }

    public final void updateItems(List<ModifierGroup> items) {
        // The diff must be computed before the field is replaced, because the callback compares
        // the old list with the new one. Updates are dispatched only after the swap, so
        // getItemCount and bind already see the new list when notified.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ModifierGroupDiffCallback(this.groups2, items));
        this.groups2 = items;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public final int getItemCount() {
        return this.groups2.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ModifierGroupHolder holder2 = (ModifierGroupHolder) holder;
        ModifierGroup modifierGroup = this.groups2.get(i);
        VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
        MultiRootBinding2 multiRootBinding2 = holder2.binding;
        // A row is hidden only when a visibility config exists and its initial value equals
        // "hidden" in any case; a missing config or a null initial value shows it.
        if (visibilityConfig != null) {
            if (visibilityConfig.getInitialValue() == null) {
                ((TextView) multiRootBinding2.extraView).setVisibility(View.VISIBLE);
                ((RecyclerView) multiRootBinding2.linearRoot).setVisibility(View.VISIBLE);
            } else {
                String initialValue = visibilityConfig.getInitialValue();
                if (initialValue == null || StringUtils.equals(initialValue, "hidden", true)) {
                    ((TextView) multiRootBinding2.extraView).setVisibility(View.GONE);
                    ((RecyclerView) multiRootBinding2.linearRoot).setVisibility(View.GONE);
                } else {
                    ((TextView) multiRootBinding2.extraView).setVisibility(View.VISIBLE);
                    ((RecyclerView) multiRootBinding2.linearRoot).setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((TextView) multiRootBinding2.extraView).setVisibility(View.VISIBLE);
            ((RecyclerView) multiRootBinding2.linearRoot).setVisibility(View.VISIBLE);
        }
        int maximum = modifierGroup.getAttributes().getMaximum();
        int minimum = modifierGroup.getAttributes().getMinimum();
        // Equal minimum and maximum give "(Select (x))" and a positive maximum gives "(Select up
        // to (x))", with x as the localized maximum; otherwise the hint is empty. For example, min
        // 2 and max 2 give "(Select 2)", min 0 and max 3 give "(Select up to 3)", and min 0 and
        // max 0 take the first branch and give "(Select 0)".
        String selectionText = minimum == maximum ? StringUtils.replace(Translations.translate("select_atleast", "(Select (x))", "getInstance().getTransla\u2026_ATLEAST, \"(Select (x))\")"), "(x)", PriceFormatter.localize(String.valueOf(maximum))) : maximum > 0 ? StringUtils.replace(Translations.translate("select_up_to_x", "(Select up to (x))", "getInstance()\n          \u2026_X, \"(Select up to (x))\")"), "(x)", PriceFormatter.localize(String.valueOf(maximum))) : "";
        TextView textView = (TextView) multiRootBinding2.extraView;
        // When the hint is empty, the header shows only the group name without a trailing space.
        textView.setText(selectionText.length() > 0 ? modifierGroup.getAttributes().getName() + " " + selectionText : modifierGroup.getAttributes().getName());
        // The item list is copied, but the ModifierItem objects inside are shared with the group,
        // so selections made in the nested adapter change the group's own items. The lambda
        // returns Unit because the callback is a Kotlin function type.
        RecyclerView.Adapter adapter = new ModifierItemAdapter(modifierGroup, new ArrayList(modifierGroup.getModifierItems()), this.groups, () -> {
            notifyDataSetChanged();
            return kotlin.Unit.INSTANCE;
        });
        RecyclerView modifierList = (RecyclerView) multiRootBinding2.linearRoot;
        // A new adapter is set on every bind, so a recycled row never keeps the previous group's
        // items.
        modifierList.setAdapter(adapter);
        modifierList.setHasFixedSize(true);
        modifierList.setNestedScrollingEnabled(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_modifier_group, parent, false);
        // i2 holds the ID currently being checked, so the exception names whichever view is
        // missing.
        int i2 = R.id.rv_modifier;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(i2, inflate);
        if (recyclerView != null) {
            i2 = R.id.tv_modifier_name;
            TextView textView = (TextView) ViewFinder.findView(i2, inflate);
            if (textView != null) {
                MultiRootBinding2 cl = new MultiRootBinding2((ConstraintLayout) inflate, recyclerView, textView, 2);
                return new ModifierGroupHolder(cl);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
