/*
 * Base data-binding holder for layouts that keep only a Material card view; subclasses pass the
 * card up and run the binding lifecycle themselves.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  public AbstractCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      @NonNull MaterialCardView cardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
