/*
 * Base binding for a row with a checkbox and two text views: the constructor passes the binding
 * component and root view up with zero observable fields and keeps the three child views in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBindingBase extends ViewDataBinding
{
  public static final int DEFAULT_ID;
  public final AppCompatCheckBox checkBox;
  public final TextView nameView;
  public final TextView priceView;

  static
  {
    DEFAULT_ID = 0;
  }

  public CheckableItemBindingBase(Object bindingComponent, View view, AppCompatCheckBox checkBox, TextView nameView, TextView priceView)
  {
    super(bindingComponent, view, 0);
    this.checkBox = checkBox;
    this.nameView = nameView;
    this.priceView = priceView;
  }
}
