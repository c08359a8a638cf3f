/*
 * Holds typed references to a product card's text views, image, shimmer and two lists, stored
 * exactly as the subclass passes them, and registers zero observable fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductItemBindingBase extends ViewDataBinding
{
  public static final int DEFAULT_ID;
  public final TextView caloriesView;
  public final TextView descriptionView;
  public final ImageView favoriteIcon;
  public final ShimmerFrameLayout detailsShimmer;
  public final TextView nameView;
  public final RecyclerView allergensList;
  public final RecyclerView sizesList;

  static
  {
    DEFAULT_ID = 0;
  }

  /**
   * Parameter order differs from the id order in the layout, so a subclass must pass each slot in
   * this order; the fields are final and assigned once.
   */
  public ProductItemBindingBase(Object bindingComponent, View view, TextView caloriesView, TextView descriptionView, ImageView favoriteIcon, ShimmerFrameLayout detailsShimmer, TextView nameView, RecyclerView allergensList, RecyclerView sizesList)
  {
    super(bindingComponent, view, 0);
    this.caloriesView = caloriesView;
    this.descriptionView = descriptionView;
    this.favoriteIcon = favoriteIcon;
    this.detailsShimmer = detailsShimmer;
    this.nameView = nameView;
    this.allergensList = allergensList;
    this.sizesList = sizesList;
  }
}
