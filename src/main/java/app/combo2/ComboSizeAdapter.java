/*
 * Lists the size options of the presenter's current menu item as checkable rows, each showing a
 * translated name and a formatted price. The row count comes from Translations.count on the
 * presenter's menuItem, while binding indexes menuItem.getSizes().getModifierItems() directly, so
 * both must describe the same list. Row clicks go to a ClickHandler that carries the position,
 * mode 3, the holder and the option. Each holder gets the selection listener and the current
 * ValueHolder when it is created.
 */
package app.combo2;

import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckableItemBindingBase;
import app.binding.ModifierOptionBinding;
import app.cart.AppHelper;
import app.combo.ComboMealPresenter;
import app.combo.ComboSelectionListener;
import app.combo.ValueHolder;
import app.list.holders.ComboViewHolder;
import app.ui.adapter.ClickHandler;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import formatting.PriceFormatter;

import translation.Translations;

public final class ComboSizeAdapter extends RecyclerView.Adapter {
    public final ComboSelectionListener comboPresenter;
    public int selectedPosition;
    public ValueHolder presenter;

    public ComboSizeAdapter(ComboSelectionListener comboSelectionListener) {
        super();
        this.comboPresenter = comboSelectionListener;
    }

    @Override
    public int getItemCount() {
        // The listener must be a ComboMealPresenter. A null menuItem gives an empty list rather
        // than an exception.
        MenuItem menuItem = ((ComboMealPresenter) this.comboPresenter).menuItem;
        return menuItem != null ? Translations.count(menuItem) : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ComboViewHolder holder = (ComboViewHolder) viewHolder;


        ComboMealPresenter presenter = (ComboMealPresenter) comboPresenter;


        Object object = presenter.menuItem.getSizes().getModifierItems().get(i);

        ModifierItem modifierItem = (ModifierItem) object;


        CheckableItemBindingBase binding = holder.binding;

        // The checkbox is set from the model's selected flag on every bind, so a recycled row
        // cannot keep the previous row's check state.
        binding.checkBox.setChecked(modifierItem.getAttributes().isSelected());


        holder.itemView.setOnClickListener(
                new ClickHandler(i, 3, holder, modifierItem)
        );

        binding.nameView.setText(
                modifierItem.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
        );


        SpannedString formattedPrice = PriceFormatter.formatPrice(
                modifierItem.getAttributes().getPrice()
        );

        binding.priceView.setText(formattedPrice);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());


        CheckableItemBindingBase inflatedBinding = new ModifierOptionBinding(null,
                layoutInflater.inflate(R.layout.item_combo_size, viewGroup, false));


        ComboViewHolder holder = new ComboViewHolder(inflatedBinding, this.comboPresenter);
        // presenter is copied into the holder only here, so setting the field later does not reach
        // holders that already exist.
        holder.presenter = this.presenter;
        return holder;
    }

}
