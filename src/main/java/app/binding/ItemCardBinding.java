/*
 * Data-binding holder for a card list item whose card is also the root view. With no variables or
 * expressions, its lifecycle only sets and clears a single dirty flag under a lock, and
 * invalidateAll asks the library for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public final class ItemCardBinding extends AbstractCardBinding {
  /**
   * Ids for slots 1 to 5; slot 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    sViewsWithIds.put(R.id.view_image, 1);
    sViewsWithIds.put(R.id.view_name, 2);
    sViewsWithIds.put(R.id.view_desc1, 3);
    sViewsWithIds.put(R.id.view_desc2, 4);
    sViewsWithIds.put(R.id.iv_arrow_right, 5);
  }

  public ItemCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      @NonNull MaterialCardView cardView) {
    super(_bindingComponent, _root, cardView);
  }

  /** Binds an inflated placeholder_combo_meal_component_item (DataBinderMapperImpl): six views are mapped, only the card is kept. */
  public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 0 holds the root view, which this layout expects to be the card; any other type fails
    // the cast with ClassCastException.
    this(bindingComponent, view, (MaterialCardView) bindings[0]);
    // Set to all bits before invalidateAll narrows it to 1.
    dirtyFlags = -1L;
    cardView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id without storing it.
    boolean variableSet = true;
      return variableSet;
  }
}
