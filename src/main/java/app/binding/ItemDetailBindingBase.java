/*
 * Holds typed, final references to the item detail layout's child views so callers can reach them
 * without lookups. A subclass maps the view tree and passes each view in; the base stores them as
 * given, with no null checks, and registers zero observable fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ItemDetailBindingBase extends ViewDataBinding
{
  public static final int DEFAULT_ID;
  public final MaterialButton doneButton;
  public final ConstraintLayout contentMain;
  public final Group detailGroup;
  public final ImageButton closeButton;
  public final ImageView menuImage;
  public final RecyclerView modifiersList;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView descriptionView;
  public final TextView nameView;

  static
  {
    DEFAULT_ID = 0;
  }

  public ItemDetailBindingBase(Object bindingComponent, View view, MaterialButton doneButton, ConstraintLayout contentMain, Group detailGroup, ImageButton closeButton, ImageView menuImage, RecyclerView modifiersList, ShimmerFrameLayout shimmerLayout, TextView descriptionView, TextView nameView)
  {
    // The third argument is the number of locally observed fields; none are observed here.
    super(bindingComponent, view, 0);
    this.doneButton = doneButton;
    this.contentMain = contentMain;
    this.detailGroup = detailGroup;
    this.closeButton = closeButton;
    this.menuImage = menuImage;
    this.modifiersList = modifiersList;
    this.shimmerLayout = shimmerLayout;
    this.descriptionView = descriptionView;
    this.nameView = nameView;
  }
}
