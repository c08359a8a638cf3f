/*
 * Binds a top-bar toolbar by finding eighteen child views by id and keeping all of them alongside
 * the root. bind checks the ids in declaration order inside a labeled block; the first lookup that
 * yields null breaks out, and the id recorded just before it becomes a resource name in a
 * NullPointerException. If every lookup succeeds, the root cast to Toolbar becomes both the
 * toolbar field and getRoot's result, and the found views go to the constructor in field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class TopBarBinding implements ViewBinding {
  /**
   * Same object as the root passed to bind; getRoot returns it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final TextView cartQuantity;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Found under custom_action, a separate id from the action button's.
   */
  @NonNull
  public final MaterialButton customActionButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final ConstraintLayout notifLayout;

  @NonNull
  public final TextView notifCounter;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatImageView scheduleIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView viewOnlyLabel;

  @NonNull
  public final LinearLayout viewOnlyLayout;

  @NonNull
  public final ConstraintLayout whatsappLayout;

  /**
   * Arguments are positional and several share a type, with four MaterialButtons and four
   * ConstraintLayouts, so swapping two still compiles but binds the wrong view.
   */
  public TopBarBinding(@NonNull Toolbar toolbar, @NonNull MaterialButton actionButton,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout cartLayout,
      @NonNull AppCompatImageView cartIcon, @NonNull TextView cartQuantity,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton customActionButton,
      @NonNull AppCompatImageButton menuButton, @NonNull ConstraintLayout notifLayout,
      @NonNull TextView notifCounter, @NonNull AppCompatImageView notificationIcon,
      @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatImageView scheduleIcon,
      @NonNull TextView titleView, @NonNull ImageView topLogo, @NonNull TextView viewOnlyLabel,
      @NonNull LinearLayout viewOnlyLayout, @NonNull ConstraintLayout whatsappLayout) {
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.cartLayout = cartLayout;
    this.cartIcon = cartIcon;
    this.cartQuantity = cartQuantity;
    this.closeButton = closeButton;
    this.customActionButton = customActionButton;
    this.menuButton = menuButton;
    this.notifLayout = notifLayout;
    this.notifCounter = notifCounter;
    this.notificationIcon = notificationIcon;
    this.scheduleLayout = scheduleLayout;
    this.scheduleIcon = scheduleIcon;
    this.titleView = titleView;
    this.topLogo = topLogo;
    this.viewOnlyLabel = viewOnlyLabel;
    this.viewOnlyLayout = viewOnlyLayout;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The toolbar is the root, so no separate root field is kept.
    return toolbar;
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break from any check below skips the return and falls through to the exception, with id
    // naming the view just looked up.
    missingId: {
      // id is set before every lookup: if notif_counter is missing, id holds that value when the
      // break fires and the message names notif_counter.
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

      id = R.id.custom_action;
      MaterialButton customActionButton = (MaterialButton) ViewFinder.find(R.id.custom_action, rootView);
      if (customActionButton == null) {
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

      id = R.id.schedule;
      ConstraintLayout scheduleLayout = (ConstraintLayout) ViewFinder.find(R.id.schedule, rootView);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      AppCompatImageView scheduleIcon = (AppCompatImageView) ViewFinder.find(R.id.schedule_icon, rootView);
      if (scheduleIcon == null) {
        break missingId;
      }

      // The title id is read from a library's R class rather than the app's, so the layout's title
      // view must carry that id.
      id = butterknife.R.id.title;
      TextView titleView = (TextView) ViewFinder.find(butterknife.R.id.title, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Cast without any check; a root that is not a Toolbar throws ClassCastException before the
      // remaining lookups run.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.topLogo;
      ImageView topLogo = (ImageView) ViewFinder.find(R.id.topLogo, rootView);
      if (topLogo == null) {
        break missingId;
      }

      // The view-only label and layout are checked after topLogo; a layout lacking them fails here
      // even when every other view is present.
      id = R.id.viewOnlyLabel;
      TextView viewOnlyLabel = (TextView) ViewFinder.find(R.id.viewOnlyLabel, rootView);
      if (viewOnlyLabel == null) {
        break missingId;
      }

      id = R.id.viewOnlyLayout;
      LinearLayout viewOnlyLayout = (LinearLayout) ViewFinder.find(R.id.viewOnlyLayout, rootView);
      if (viewOnlyLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ConstraintLayout whatsappLayout = (ConstraintLayout) ViewFinder.find(R.id.whatsapp, rootView);
      if (whatsappLayout == null) {
        break missingId;
      }

      // Constructor order matches field order, with the root cast first as the toolbar.
      return new TopBarBinding(toolbar, actionButton, backButton, cartLayout, cartIcon,
          cartQuantity, closeButton, customActionButton, menuButton, notifLayout, notifCounter,
          notificationIcon, scheduleLayout, scheduleIcon, titleView, topLogo, viewOnlyLabel,
          viewOnlyLayout, whatsappLayout);
    }
    // getResourceName yields a package:type/name string, so the message carries the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws before any binding is built, so a caller never receives a partly filled
    // TopBarBinding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
