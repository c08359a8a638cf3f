/*
 * Binds a menu card row: five slots are mapped, slot 0 being the card root, and passed to the
 * menu-item base through the public view constructor. The mapping constructor then primes the
 * dirty mask and schedules a rebind; with no bound expressions, executeBindings only clears that
 * mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public final class MenuItemBinding extends MenuItemBindingBase
{
  /**
   * Defaults to 0; only the mapping constructor raises it, so an instance built from the
   * seven-argument constructor reports no pending bindings until invalidateAll runs.
   */
  public long mDirtyFlags;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {
    sViewsWithIds.put(R.id.iv_menu, 1);
    sViewsWithIds.put(R.id.tv_menu_name, 2);
    sViewsWithIds.put(R.id.tv_menu_desc, 3);
    sViewsWithIds.put(R.id.iv_arrow_right, 4);
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Returns true for any id and keeps nothing.
    return true;
  }

  public MenuItemBinding(Object bindingComponent, View view, MaterialCardView cardView, ImageView menuIcon, ImageView arrowIcon, TextView nameView, TextView descView)
  {
    super(bindingComponent, view, cardView, menuIcon, arrowIcon, nameView, descView);
  }

  /** Binds an inflated item_combo_items (DataBinderMapperImpl): five views, by slot. */
  public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }

  private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Delegates first so the base fields are assigned before the root tag and dirty mask are
    // touched.
    this(bindingComponent, view, (MaterialCardView) bindings[0], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // Marks every bit pending; invalidateAll below then narrows it to the single bit this binding
    // uses.
    this.mDirtyFlags = -1L;
    // cardView is the base field just assigned from slot 0, the root.
    cardView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
