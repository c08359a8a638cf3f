/*
 * Binds a product card: fifteen slots are mapped from the view tree in one pass, seven of them are
 * cast and stored in the product-item base, and a first rebind is scheduled. Nothing is bound from
 * data, so the dirty mask only tracks whether executeBindings has run since the last invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;

public final class ProductItemBinding extends ProductItemBindingBase
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Begins at -1 so the binding counts as pending until invalidateAll narrows it to 1 and
   * executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.cv_container, 1);
    sViewsWithIds.put(R.id.rl_image, 2);
    sViewsWithIds.put(R.id.image_shimmer, 3);
    sViewsWithIds.put(org.koin.android.R.id.image, 4);
    sViewsWithIds.put(R.id.favorite_card, 5);
    sViewsWithIds.put(R.id.favorite_container, 6);
    sViewsWithIds.put(R.id.favorite_icon, 7);
    sViewsWithIds.put(R.id.cl_details, 8);
    sViewsWithIds.put(R.id.details_shimmer, 9);
    sViewsWithIds.put(R.id.rv_allergens, 10);
    sViewsWithIds.put(R.id.name, 11);
    sViewsWithIds.put(R.id.calories, 12);
    sViewsWithIds.put(R.id.description, 13);
    sViewsWithIds.put(R.id.rv_combo_sizes, 14);
  }

  public ProductItemBinding(DataBindingComponent component, View view)
  {
    // Slot 0 is the ConstraintLayout root; slots 1 to 14 follow sViewsWithIds.
    this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds));
  }

  private ProductItemBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots go in base order: 12 and 13 text, 4 image, 3 shimmer, 11 text, then the lists at 10
    // and 14; slots 1, 2 and 5 to 9 are mapped but not kept.
    super(component, view, (TextView)bindings[12], (TextView)bindings[13], (ImageView)bindings[4], (ShimmerFrameLayout)bindings[3], (TextView)bindings[11], (RecyclerView)bindings[10], (RecyclerView)bindings[14]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(view);
    // Sets the mask to 1 and schedules executeBindings for the next frame.
    invalidateAll();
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
    // No observed fields, so every notification returns false.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // True for every id; the value is dropped.
    return true;
  }
}
