/*
 * Binds the server settings layout: nine slots are mapped in one pass, six of them are cast and
 * passed to the server-settings base, and a first rebind is scheduled. No expressions are bound,
 * so the dirty mask only marks a rebind as outstanding between invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;

public final class ServerSettingsBinding extends ServerSettingsBindingBase
{
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {
    sViewsWithIds.put(R.id.cv_server, 1);
    sViewsWithIds.put(R.id.cl_server, 2);
    sViewsWithIds.put(R.id.tv_server, 3);
    sViewsWithIds.put(R.id.iv_server_icon, 4);
    sViewsWithIds.put(R.id.grp_custom_url, 5);
    sViewsWithIds.put(R.id.tv_https, 6);
    sViewsWithIds.put(R.id.cv_custom_url, 7);
    sViewsWithIds.put(R.id.te_custom_url, 8);
  }

  public ServerSettingsBinding(DataBindingComponent component, View view)
  {
    // Slot 0 is the ConstraintLayout root; slots 1 to 8 follow sViewsWithIds, with slots 6 and 7
    // mapped but not passed on.
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
  }

  private ServerSettingsBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // The base keeps only the edit text from slot 8 and the text view from slot 3; the other four
    // casts still run, so a type mismatch in any of them throws.
    super(component, view, (ConstraintLayout)bindings[2], (MaterialCardView)bindings[1], (Group)bindings[5], (AppCompatImageView)bindings[4], (TextInputEditText)bindings[8], (TextView)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(view);
    // Sets the mask to 1 and requests the first executeBindings.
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
    // Unlike the other data bindings here it returns false for every id, telling the caller no
    // variable was set.
    return false;
  }
}
