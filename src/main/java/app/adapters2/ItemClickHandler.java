/*
 * One click listener for three kinds of row, chosen by kind. Kind 0 and any value other than 1
 * open a delete-card confirmation for a saved card: kind 0 from EditProfileActivity, the other
 * from SavedCardsDialog. Kind 1 selects a component modifier item inside the menu presenter's
 * selected combo and clears the item chosen before it. The adapter and item are cast differently
 * in each branch, so they have to match the kind.
 */
package app.adapters2;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.DeleteCardDialogFragment;
import app.cards.SavedCardsDialog;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import com.ixravel.account.adapters.SavedCardAdapter;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.menu.adapters.ComponentItemsAdapter;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.listeners.DialogListener;

import java.util.ArrayList;

import savedcards.SavedCardsHost;

public final class ItemClickHandler implements View.OnClickListener {

    public final Object item;
    public final int position;
    public final RecyclerView.Adapter adapter;

    /**
     * Kind 0 expects a SavedCardAdapter with a CustomerCard, 1 a ComponentItemsAdapter with a
     * ComponentModifierItem, and any other value a SavedCardsAdapter with a CustomerCard; a
     * mismatch throws ClassCastException.
     */
    public final int kind;

    public ItemClickHandler(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;

        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {

                EditProfileActivity owner = ((SavedCardAdapter) adapter).callback;
                CustomerCard customerCard = (CustomerCard) item;

                EditProfileActivity activity = owner;

                // The activity keeps the dialog it last showed in analyticsTracker; that dialog is
                // dismissed before the new one replaces it, so only one delete dialog is open at a
                // time.
                DialogFragment prevFrag = activity.analyticsTracker;
                if (prevFrag != null) prevFrag.dismiss();

                // Create and show the dialog.
                DialogListener listener = new DialogListener(activity, customerCard, position, 4);
                DeleteCardDialogFragment frag = new DeleteCardDialogFragment();

                // The listener, which carries the card and its adapter position, becomes the
                // dialog's presenter.
                frag.presenter = listener;
                activity.analyticsTracker = frag;

                // With cancelable off, the back button and touches outside the dialog do not close
                // it.
                frag.setCancelable(false);
                activity.analyticsTracker.show(activity.getSupportFragmentManager(), DeleteCardDialogFragment.class.toString());

            }
            case 1 -> {
                ComponentModifierItem selectedModifierItem = (ComponentModifierItem) item;
                final int currentIndex = position;
                // Tapping an item that is already selected does nothing, so an item cannot be
                // deselected by tapping it again.
                if (!selectedModifierItem.selected) {
                    selectedModifierItem.selected = true;

                    ComponentItemsAdapter componentItemsAdapter = (ComponentItemsAdapter) adapter;
                    MenuContract view = componentItemsAdapter.contract;

                    final int currentComponentIndex = componentItemsAdapter.componentIndex;
                    int prevIndex = 0;
                    final MenuPresenter presenter = (MenuPresenter) view;

                    // set selected
                    presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(currentComponentIndex).items.set(currentIndex, selectedModifierItem);

                    // get prev index
                    String componentId = presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(currentComponentIndex).id;

                    // itemCache maps a component id to the index last selected in it. Example:
                    // index 2 was selected and index 4 is tapped, so item 2 gets selected false,
                    // the cache becomes 4, and showPagedItems gets previous 2 and current 4. With
                    // no cache entry, prevIndex stays 0 and no item is cleared.
                    if (presenter.itemCache.containsKey(componentId)) {
                        prevIndex = (Integer) presenter.itemCache.get(componentId);

                        // The size check keeps a cached index that is past the end of the items
                        // list from throwing IndexOutOfBoundsException.
                        if (prevIndex < presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(currentComponentIndex).items.size())
                            presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(currentComponentIndex).items.get(prevIndex).selected = false;
                    }
                    presenter.itemCache.put(componentId, currentIndex);

                    ArrayList<ComponentModifierItem> newItems = presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(currentComponentIndex).items;
                    presenter.view.showPagedItems((ArrayList) newItems, currentComponentIndex, prevIndex, currentIndex);
                }
            }
            default -> {
                SavedCardsHost view1 = ((SavedCardsAdapter) adapter).host;
                CustomerCard customerCard = (CustomerCard) item;
                SavedCardsDialog delegate = (SavedCardsDialog) view1;

                // close the current dialog if it's shown
                DialogFragment prevFrag = delegate.cardStore;
                if (prevFrag != null) prevFrag.dismiss();

                // Create and show the dialog.
                DialogListener listener = new DialogListener(delegate, customerCard, position, 6);
                DeleteCardDialogFragment frag = new DeleteCardDialogFragment();

                frag.presenter = listener;

                // The new dialog is stored in cardStore so the next click can dismiss it.
                delegate.cardStore = frag;
                frag.setCancelable(false);
                // requireActivity throws IllegalStateException if the SavedCardsDialog is no
                // longer attached to an activity.
                delegate.cardStore.show(delegate.requireActivity().getSupportFragmentManager(), DeleteCardDialogFragment.class.toString());

            }
        }

    }
}
