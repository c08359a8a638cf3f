/*
 * Shows a fixed two-row page: position 0 binds a constant header key and position 1 binds the
 * presenter's selected item. View types come from viewTypeByClass, matched against the bound
 * object's class or its nearest registered superclass. holderFactories turns each view type into a
 * holder. Both maps and provider are public and must be set before the list first lays out, and
 * provider must be a MenuPresenter.
 */
package app.menu.combo;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.support.SdkHelper;

public final class DelegateAdapter extends RecyclerView.Adapter {
    public HashMap holderFactories;
    public MenuContract provider;
    public HashMap viewTypeByClass;
    public static final Class headerKeyClass = SdkHelper.class;
    public static final SdkHelper headerKey = new SdkHelper(27);

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.viewTypeByClass.size() <= 0) {
            return super.getItemViewType(position);
        }

        // Walk up the class hierarchy of the row's item until a registered view type is found
        Object item = (position == 0) ? headerKey : ((MenuPresenter) this.provider).selectedItem;
        // Example: if only a superclass of the selected item is registered, the first pass misses
        // and a later one returns that superclass's type; reaching Object ends the walk and leads
        // to the exception below.
        for (Class clazz = item.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            if (this.viewTypeByClass.containsKey(clazz)) {
                return (int) this.viewTypeByClass.get(clazz);
            }
        }

        StringBuilder message = new StringBuilder("Cannot resolve view type for (");
        message.append(position == 0 ? headerKey : ((MenuPresenter) this.provider).selectedItem);
        message.append(")");
        throw new RuntimeException(message.toString());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = position == 0 ? headerKey : ((MenuPresenter) this.provider).selectedItem;
        ((ModifierBaseViewHolder) holder).bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.holderFactories.size() > 0) {
            ViewHolderFactory factory = (ViewHolderFactory) this.holderFactories.get(viewType);
            return factory.createViewHolder(parent);
        } else {
            throw new RuntimeException("onCreateViewHolder(ViewGroup, int) is not implemented.");
        }
    }
}
