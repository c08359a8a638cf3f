/*
 * Stores typed references to a menu card row's card, icons and text views, taken as given from the
 * subclass, and registers zero observable fields with ViewDataBinding. The constructor takes the
 * arrow icon before the text views, so callers must pass arguments in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MenuItemBindingBase extends ViewDataBinding
{
  public final MaterialCardView cardView;
  public final ImageView menuIcon;
  public final TextView nameView;
  public final TextView descView;
  public final ImageView arrowIcon;

  public MenuItemBindingBase(Object bindingComponent, View view, MaterialCardView cardView, ImageView menuIcon, ImageView arrowIcon, TextView nameView, TextView descView)
  {
    super(bindingComponent, view, 0);
    this.cardView = cardView;
    this.menuIcon = menuIcon;
    this.arrowIcon = arrowIcon;
    this.nameView = nameView;
    this.descView = descView;
  }
}
