/*
 * Binds one modifier option row: six slots are mapped in a single pass, the checkbox and the name
 * and price text views are handed to the checkable-item base, and a first rebind is scheduled.
 * Nothing is bound from data, so the one-bit dirty mask only records whether a rebind is
 * outstanding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import company.tap.gosellapi.R;

public final class ModifierOptionBinding extends CheckableItemBindingBase
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(com.jasmisbahrain.android.R.id.check, 2);
    sViewsWithIds.put(com.jasmisbahrain.android.R.id.name, 3);
    sViewsWithIds.put(com.jasmisbahrain.android.R.id.price, 4);
    sViewsWithIds.put(com.jasmisbahrain.android.R.id.line_sep, 5);
  }

  public ModifierOptionBinding(DataBindingComponent component, View view)
  {
    // Slot 0 is the ConstraintLayout root; slots 1 to 5 follow sViewsWithIds.
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
  }

  private ModifierOptionBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots 1 and 5, the container and the separator, are mapped but not kept.
    super(component, view, (AppCompatCheckBox)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(view);
    // Sets the mask to 1 and schedules the first executeBindings.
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
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    // Accepts every variable id and stores nothing.
    return true;
  }
}
