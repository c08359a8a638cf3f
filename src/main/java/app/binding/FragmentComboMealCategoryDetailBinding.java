/*
 * Binds the combo-meal category screen: nine view slots are collected in one pass, and one of them
 * is a nested item-detail binding included inside a FrameLayout. The constructor hands the typed
 * slots to the shimmer-list base, registers the nested binding and schedules a first rebind. A
 * two-bit dirty mask tracks work: bit 1 is set by a full invalidation and bit 0 when the nested
 * binding reports a change on field id 0. Executing, checking pending work, invalidating and
 * lifecycle updates are all forwarded to the nested binding so both stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;

public final class FragmentComboMealCategoryDetailBinding
  extends ShimmerListBinding
{
  /**
   * Sized to the nine slots; its arrays are indexed by the slot of the view that hosts the
   * include.
   */
  public static final IncludedLayouts mIncludes = new IncludedLayouts(9);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set so the binding counts as pending before the first invalidateAll; the
   * bits used are 1 (nested change) and 2 (full invalidate).
   */
  public long mDirtyFlags = -1L;

  static
  {
    // Included layout at binding index 4, hosted by the view at index 2
    mIncludes.layouts[2] = new String[] { "fragment_combo_meal_category_detail" };
    mIncludes.indexes[2] = new int[] { 4 };
    mIncludes.layoutIds[2] = new int[] { R.layout.fragment_combo_meal_category_detail };
  }

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_combo_category_name, 5);
    sViewsWithIds.put(R.id.rv_combo_meal_category, 6);
    sViewsWithIds.put(R.id.grp_main_content, 7);
    sViewsWithIds.put(R.id.shimmer_content, 8);
  }

  public FragmentComboMealCategoryDetailBinding(DataBindingComponent component, View view)
  {
    // mapBindings walks the view tree once and returns a 9-entry array: slot 4 holds the included
    // binding, slots 5 to 8 come from sViewsWithIds, and the rest are filled from the layout's own
    // tags.
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, mIncludes, sViewsWithIds));
  }

  private FragmentComboMealCategoryDetailBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slot order here must match sViewsWithIds and mIncludes; a slot whose view has a different
    // type fails its cast with a ClassCastException.
    super(component, view, (FrameLayout)bindings[2], (Group)bindings[7], (ItemDetailBindingBase)bindings[4], (RecyclerView)bindings[6], (ShimmerFrameLayout)bindings[8], (TextView)bindings[5]);
    this.overlayView.setTag(null);
    // Marks the nested binding as contained by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.headerLayout);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    ((ConstraintLayout)bindings[1]).setTag(null);
    Object contentView = bindings[3];
    // Slot 3 can be null, so its cast is guarded.
    if (contentView != null)
    {
      LinearLayout contentLayout = (LinearLayout)contentView;
    }
    setRootTag(view);
    // Sets the mask to 2 and invalidates the nested binding too, so the first frame runs
    // executeBindings on both.
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // The mask is cleared under the lock before the nested bindings run, so a change arriving
      // during the run sets a fresh bit and is not lost.
      this.mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(this.headerLayout);
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Pending work on either side counts, e.g. a mask of 0 with a dirty header still returns true.
    if (this.headerLayout.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    this.headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only local field 0, the nested header, is observed; any other id returns false.
    if (localFieldId != 0)
      return false;
    ItemDetailBindingBase header = (ItemDetailBindingBase)object;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        // Sets bit 0, e.g. a mask of 0 becomes 1, and returning true tells the framework to
        // schedule a rebind.
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the nested binding follows the same lifecycle.
    this.headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Stores nothing and returns true for every variable id.
    return true;
  }
}
