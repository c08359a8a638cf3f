/*
 * One ViewBinding class covers several unrelated layouts chosen by layoutType: type 0 is a PDF
 * viewer screen with a toolbar, types 1 to 4 are ConstraintLayout screens, and type 5 is a
 * notifications list. Each constructor fills the shared generic fields and, for layouts whose
 * callers read named fields, also sets those aliases. getRoot picks the root view by type, and for
 * type 5 that root is subRoot rather than rootView.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rajat.pdfviewer.PdfRendererView;

public final class MultiRootBinding implements ViewBinding {
    // Selects which of the merged layouts this binding wraps.
    public final int layoutType;
    public final ViewGroup rootView;
    public final Object linearRoot;
    public final View container;
    public final View subRoot;
    public final Object extraView;
    public final View leftIcon;
    public final View titleView;
    // The names the layouts' callers read: kinds 1 to 4 pass six views by position (subtitle,
    // linearRoot, footer, title, icon, badge), kind 1 names its close button, QR image and title, and the
    // notifications list (type 5) names its views.
    public View subtitle, footer, title, icon, badge, btnClose, qrImageView, titleLabel;
    public CoordinatorLayout cl;
    public RecyclerView rvNotif;
    public TextView tvNoNotif, tvNoNotifDesc;

    /**
     * named maps subRoot, titleView, container, extraView and leftIcon onto subtitle, footer,
     * title, icon and badge in that order.
     */
    public MultiRootBinding(ConstraintLayout rootView, View subRoot, ViewGroup linearRoot, TextView titleView,
            View container, View extraView, TextView leftIcon, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.subRoot = subRoot;
        this.linearRoot = linearRoot;
        this.titleView = titleView;
        this.container = container;
        this.extraView = extraView;
        this.leftIcon = leftIcon;
        named(subRoot, titleView, container, extraView, leftIcon);
    }

    /**
     * This maps the views to the aliases in a different order from the first constructor, and also
     * sets the close button, QR image and title label. linearRoot is cast to View, so passing
     * anything else throws ClassCastException.
     */
    public MultiRootBinding(ConstraintLayout rootView, View subRoot, Object linearRoot, CardView container,
            Object extraView, View leftIcon, View titleView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.subRoot = subRoot;
        this.linearRoot = linearRoot;
        this.container = container;
        this.extraView = extraView;
        this.leftIcon = leftIcon;
        this.titleView = titleView;
        named(subRoot, container, (View) extraView, leftIcon, titleView);
        this.btnClose = subRoot;
        this.qrImageView = (View) linearRoot;
        this.titleLabel = titleView;
    }

    /**
     * rootView here is a LinearLayout, but getRoot falls to its default branch for type 5 and
     * returns subRoot as the CoordinatorLayout. The progress bar doubles as badge.
     */
    public MultiRootBinding(CoordinatorLayout subRoot, CoordinatorLayout linearRoot, LinearLayout rootView,
            ProgressBar leftIcon, RecyclerView container, TextView titleView, TextView extraView) {
        this.layoutType = 5;
        this.subRoot = subRoot;
        this.linearRoot = linearRoot;
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.container = container;
        this.titleView = titleView;
        this.extraView = extraView;
        this.cl = linearRoot;
        this.badge = leftIcon;
        this.rvNotif = container;
        this.tvNoNotif = titleView;
        this.tvNoNotifDesc = extraView;
    }

    /**
     * Type 0 leaves every named alias null, so its callers must use the generic fields.
     */
    public MultiRootBinding(LinearLayout rootView, FrameLayout linearRoot, Toolbar container, LinearLayout subRoot,
            PdfRendererView extraView, ProgressBar leftIcon, TextView titleView) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.linearRoot = linearRoot;
        this.container = container;
        this.subRoot = subRoot;
        this.extraView = extraView;
        this.leftIcon = leftIcon;
        this.titleView = titleView;
    }

    /**
     * Arguments are assigned purely by position, so changing the order passed by either
     * constructor changes which view each alias refers to.
     */
    private void named(View subtitle, View footer, View title, View icon, View badge) {
        this.subtitle = subtitle;
        this.footer = footer;
        this.title = title;
        this.icon = icon;
        this.badge = badge;
    }

    public final View root() {
        return getRoot();
    }

    /**
     * Every branch performs the same cast, so types 0 and 5, whose rootView is a LinearLayout,
     * would throw ClassCastException; getRoot calls this only for types 1 to 4.
     */
    public final ConstraintLayout getConstraintLayout() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        switch (layoutType) {
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return getConstraintLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return getConstraintLayout();
            case 4:
                return getConstraintLayout();
            default:
                return (CoordinatorLayout) this.subRoot;
        }
    }
}
