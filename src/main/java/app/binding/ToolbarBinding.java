/*
 * Binds a toolbar view by looking up its child views by id and failing fast if any is missing.
 * bind walks the ids in a fixed order inside a labeled block and records each id before its
 * lookup, so a break can name the missing view. When every lookup succeeds it keeps only the back
 * button, the cart layout, the title and the toolbar itself. The root is cast to Toolbar and
 * serves as both getRoot's view and the toolbar field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

import app.typeref.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar rootView;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull MaterialButton backButton,
      @NonNull ConstraintLayout cartLayout, @NonNull TextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartLayout = cartLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Every listed child must exist, even those not kept in the binding.
    int id;
    // Breaking out of this block skips the return and lands on the exception, with id still
    // holding the view that was not found.
    missingId: {
      // Assigned before each lookup so that the error names the view that failed, not the last one
      // found.
      id = R.id.action;
      MaterialButton actionButton = (MaterialButton) ViewFinder.find(R.id.action, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton backButton = (MaterialButton) ViewFinder.find(R.id.back, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart;
      ConstraintLayout cartLayout = (ConstraintLayout) ViewFinder.find(R.id.cart, rootView);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      AppCompatImageView cartIcon = (AppCompatImageView) ViewFinder.find(R.id.cart_icon, rootView);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_quantity;
      TextView cartQuantity = (TextView) ViewFinder.find(R.id.cart_quantity, rootView);
      if (cartQuantity == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton closeButton = (MaterialButton) ViewFinder.find(R.id.close, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageButton menuButton = (AppCompatImageButton) ViewFinder.find(R.id.menu, rootView);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notif;
      ConstraintLayout notifLayout = (ConstraintLayout) ViewFinder.find(R.id.notif, rootView);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.notif_counter;
      TextView notifCounter = (TextView) ViewFinder.find(R.id.notif_counter, rootView);
      if (notifCounter == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = (AppCompatImageView) ViewFinder.find(R.id.notification_icon, rootView);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      AppCompatImageView scheduleIcon = (AppCompatImageView) ViewFinder.find(R.id.schedule_icon, rootView);
      if (scheduleIcon == null) {
        break missingId;
      }

      // The title id is read from a library's R class rather than the app's, so the toolbar's
      // title view must carry that id to be found.
      id = butterknife.R.id.title;
      TextView titleView = (TextView) ViewFinder.find(butterknife.R.id.title, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when bind gets a root that is not a Toolbar; no id check covers
      // this case.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.topLogo;
      ImageView topLogo = (ImageView) ViewFinder.find(R.id.topLogo, rootView);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ConstraintLayout whatsappLayout = (ConstraintLayout) ViewFinder.find(R.id.whatsapp, rootView);
      if (whatsappLayout == null) {
        break missingId;
      }

      // The root doubles as the toolbar field, so rootView and toolbar refer to the same object.
      return new ToolbarBinding(toolbar, backButton, cartLayout, titleView,
          toolbar);
    }
    // getResourceName turns the integer id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, matching a required view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
