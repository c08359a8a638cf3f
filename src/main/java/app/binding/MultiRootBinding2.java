/*
 * Wraps a view tree whose root can be either a LinearLayout or a ConstraintLayout, with the
 * variant number deciding which stored view getRoot returns. Each constructor fixes the static
 * type of one root; the other two views are kept as plain View.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding2
  implements ViewBinding
{
  // Selects which of the merged layouts this instance stands for
  public final int variant;
  public final View linearRoot;
  public final View constraintRoot;
  public final View extraView;

  /**
   * Enforces a LinearLayout for linearRoot only; constraintRoot stays untyped, so getLayout throws
   * ClassCastException if it is not a ConstraintLayout.
   */
  public MultiRootBinding2(LinearLayout linearRoot, View constraintRoot, View extraView, int variant)
  {
    this.variant = variant;
    this.linearRoot = linearRoot;
    this.constraintRoot = constraintRoot;
    this.extraView = extraView;
  }

  public MultiRootBinding2(ConstraintLayout constraintRoot, View linearRoot, View extraView, int variant)
  {
    this.variant = variant;
    this.constraintRoot = constraintRoot;
    this.linearRoot = linearRoot;
    this.extraView = extraView;
  }

  public final ConstraintLayout getLayout()
  {
    switch (this.variant)
    {
    case 1:
    case 2:
    default:
      // Every variant ends up returning constraintRoot cast to ConstraintLayout.
      return (ConstraintLayout)this.constraintRoot;
    case 0:
    }
    return (ConstraintLayout)this.constraintRoot;
  }

  @Override
  public final View getRoot()
  {
    // Variants 3 and 4 return linearRoot; any other value, e.g. 0, falls to getLayout and returns
    // constraintRoot.
    switch (this.variant)
    {
    default:
      return getLayout();
    case 3:
      switch (this.variant)
      {
      default:
        return (LinearLayout)this.linearRoot;
      case 3:
      }
      return (LinearLayout)this.linearRoot;
    case 4:
    }
    switch (this.variant)
    {
    default:
      return (LinearLayout)this.linearRoot;
    case 3:
    }
    return (LinearLayout)this.linearRoot;
  }
}
