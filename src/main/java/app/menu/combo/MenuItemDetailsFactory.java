/*
 * Builds the details row holder in order: inflate its layout from the stored context without
 * attaching it, bind its views with ButterKnife, give it the context and presenter, and only then
 * run its view and font setup.
 */
package app.menu.combo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;

import app.menu2.MenuContract;

public final class MenuItemDetailsFactory implements ViewHolderFactory {
    public final Context context;
    public final MenuContract provider;

    public MenuItemDetailsFactory(Context context, MenuContract menuPresenter) {
        this.context = context;
        this.provider = menuPresenter;
    }

    @Override
    public final ModifierBaseViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_item_details, viewGroup, false);
        MenuItemDetailsViewHolder viewHolder = new MenuItemDetailsViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        viewHolder.context = context;
        viewHolder.presenter = this.provider;

        // Runs after binding and after context and presenter are assigned, so setup can see all of
        // them.
        viewHolder.setupViews();
        viewHolder.setupFonts();

        return viewHolder;
    }
}
