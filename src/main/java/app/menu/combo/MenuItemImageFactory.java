/*
 * Builds the image row holder: inflates its layout from the stored context without attaching it,
 * binds its views with ButterKnife, and hands it the context, the presenter and the pull-zoom list
 * given to the constructor. No setup calls follow.
 */
package app.menu.combo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.jasmisbahrain.android.R;
import com.ixravel.menu.viewholders.MenuItemImageViewHolder;

import app.menu2.MenuContract;

public final class MenuItemImageFactory implements ViewHolderFactory {
    public final Context context;
    public final PullZoomRecyclerView recyclerView;
    public final MenuContract provider;

    public MenuItemImageFactory(Context context, PullZoomRecyclerView recyclerView, MenuContract menuPresenter) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.provider = menuPresenter;
    }

    @Override
    public final ModifierBaseViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_item_image, viewGroup, false);
        MenuItemImageViewHolder viewHolder = new MenuItemImageViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        viewHolder.context = context;
        // The holder gets the pull-zoom list passed to the constructor; the viewGroup argument
        // serves only as the inflation parent.
        viewHolder.pullZoomRecyclerView = this.recyclerView;
        viewHolder.presenter = this.provider;

        return viewHolder;
    }
}
