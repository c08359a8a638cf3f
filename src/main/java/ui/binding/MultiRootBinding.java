package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One class serves several layouts. The ConstraintLayout ones pass six views by position and a
 * kind: 1 the loyalty QR dialog (close, QR image, points card, bottom and top margins, title),
 * 3 the combo review (separator, modifiers, description, name, price, review label), 4 the digital
 * coupon (avail button, card, description, description card, image, name). Positional slots are
 * subtitle, container, footer, title, icon and badge. The notifications list has its own
 * constructor and names. Slots a layout does not have are null.
 */
public final class MultiRootBinding implements ViewBinding {
  public final int kind;
  @NonNull
  private final View rootView;

  public final View subtitle;
  public final View container;
  public final View footer;
  public final View title;
  public final View icon;
  public final View badge;

  /** Kind 1 names. */
  public final View btnClose;
  public final View qrImageView;
  public final TextView titleLabel;

  /** The notifications list. */
  public final CoordinatorLayout cl;
  public final RecyclerView rvNotif;
  public final TextView tvNoNotif;
  public final TextView tvNoNotifDesc;

  public MultiRootBinding(@NonNull ConstraintLayout root, View s1, View s2, View s3, View s4, View s5,
      View s6, int kind) {
    this.kind = kind;
    this.rootView = root;
    this.subtitle = s1;
    this.container = s2;
    this.footer = s3;
    this.title = s4;
    this.icon = s5;
    this.badge = s6;
    this.btnClose = kind == 1 ? s1 : null;
    this.qrImageView = kind == 1 ? s2 : null;
    this.titleLabel = kind == 1 ? (TextView) s6 : null;
    this.cl = null;
    this.rvNotif = null;
    this.tvNoNotif = null;
    this.tvNoNotifDesc = null;
  }

  public MultiRootBinding(@NonNull CoordinatorLayout root, CoordinatorLayout cl,
      LinearLayout layoutEmpty, ProgressBar loadMore, RecyclerView rvNotif, TextView tvNoNotif,
      TextView tvNoNotifDesc) {
    this.kind = 0;
    this.rootView = root;
    this.cl = cl;
    this.container = layoutEmpty;
    this.badge = loadMore;
    this.rvNotif = rvNotif;
    this.tvNoNotif = tvNoNotif;
    this.tvNoNotifDesc = tvNoNotifDesc;
    this.subtitle = null;
    this.footer = null;
    this.title = null;
    this.icon = null;
    this.btnClose = null;
    this.qrImageView = null;
    this.titleLabel = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public View root() {
    return rootView;
  }

  public ConstraintLayout getConstraintLayout() {
    return (ConstraintLayout) rootView;
  }
}
