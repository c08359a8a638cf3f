/*
 * Binds the item detail layout: a single mapBindings pass fills twelve slots, the constructor
 * casts nine of them into the item-detail base fields, and a first rebind is requested. Its
 * one-bit dirty mask holds no data to bind, so executeBindings only clears it and
 * hasPendingBindings is true just between an invalidation and the next execution.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

public final class ItemDetailBinding extends ItemDetailBindingBase
{
  /**
   * Begins at -1 so the binding is pending before invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content_main, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.tv_menu_name, 3);
    sViewsWithIds.put(R.id.tv_menu_description, 4);
    sViewsWithIds.put(R.id.ib_close, 5);
    sViewsWithIds.put(R.id.iv_menu, 6);
    sViewsWithIds.put(R.id.rv_modifiers, 7);
    sViewsWithIds.put(R.id.fm_footer, 8);
    sViewsWithIds.put(R.id.btn_done, 9);
    sViewsWithIds.put(R.id.grp_detail, 10);
    sViewsWithIds.put(R.id.shimmer_layout, 11);
  }

  public ItemDetailBinding(DataBindingComponent component, View view)
  {
    // No included layouts; slot 0 is the CoordinatorLayout root and slots 1 to 11 follow
    // sViewsWithIds.
    this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
  }

  private ItemDetailBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots 2 and 8 are mapped but not kept; each cast must match the view type at its id or
    // construction throws ClassCastException.
    super(component, view, (MaterialButton)bindings[9], (ConstraintLayout)bindings[1], (Group)bindings[10], (ImageButton)bindings[5], (ImageView)bindings[6], (RecyclerView)bindings[7], (ShimmerFrameLayout)bindings[11], (TextView)bindings[4], (TextView)bindings[3]);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(view);
    // Sets the mask to 1 and schedules executeBindings for the next frame.
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // No views have bound expressions, so clearing the mask is the whole execution.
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
    // Observes no fields, so every change notification is declined.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Returns true for any id without storing the value.
    return true;
  }
}
