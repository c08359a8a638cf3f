/*
 * Holds the views of two different layouts in one type. The drawer constructor sets rootKind to 0
 * and the scroll constructor sets it to 1, and getRoot uses that value to return the root as its
 * real class. Fields are typed by a supertype both layouts share, so one field can hold unrelated
 * views: actionButton is a CollapsingToolbarLayout under kind 0 and a MaterialButton under kind 1.
 * Check rootKind before casting a field to a concrete view class.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {

    /**
     * 0 for the DrawerLayout root and 1 for the NestedScrollView root; nothing else writes it.
     */
    public final int rootKind;
    public final ViewGroup rootView;

    public final ViewGroup contentView;

    public final ViewGroup headerView;

    public final ViewGroup calendarView;

    public final View titleView;

    public final View actionButton;

    public final ViewGroup pickerView;

    /**
     * Typed Object because kind 0 stores a TopBarBinding here and kind 1 a FrameLayout.
     * extraObject works the same way, holding a SidebarBinding or an AppCompatTextView.
     */
    public final Object holderObject;

    public final FrameLayout bodyView;

    public final View labelView;

    public final TextView captionView;

    public final Object extraObject;

    public DualRootBinding(
            DrawerLayout rootView,
            AppBarLayout headerView, ConstraintLayout calendarView, CollapsingToolbarLayout actionButton, DrawerLayout contentView, ConstraintLayout titleView, FragmentContainerView pickerView, TopBarBinding holderObject, NavigationView bodyView, AppCompatImageView labelView, TextView captionView, SidebarBinding extraObject) {
        // Java requires every final field to be assigned in each constructor, so a new field must
        // be added to both.
        this.rootKind = 0;
        this.rootView = rootView;
        this.headerView = headerView;
        this.calendarView = calendarView;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.titleView = titleView;
        this.pickerView = pickerView;
        this.holderObject = holderObject;
        this.bodyView = bodyView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.extraObject = extraObject;
    }

    public DualRootBinding(
            NestedScrollView rootView,
            LinearLayout contentView, CardView headerView, MaterialCalendarView calendarView, AppCompatTextView titleView, MaterialButton actionButton, SingleDateAndTimePicker pickerView, FrameLayout holderObject, NestedScrollView bodyView, AppCompatTextView labelView, AppCompatTextView captionView, AppCompatTextView extraObject) {
        this.rootKind = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.calendarView = calendarView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.pickerView = pickerView;
        this.holderObject = holderObject;
        this.bodyView = bodyView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.extraObject = extraObject;
    }

    /** The main screen's side menu, which MainActivity keeps in extraObject. */
    public final SidebarBinding getSidebar() {
        // Under rootKind 1 extraObject is an AppCompatTextView and this cast throws
        // ClassCastException, so call it only on a binding built by the drawer constructor.
        return (SidebarBinding) extraObject;
    }

    // The root view type depends on which constructor created this binding.
    @Override
    public final View getRoot() {
        switch (rootKind) {
            case 0: return (DrawerLayout) rootView;
            // Of the two constructors, only the one setting rootKind 1 leads here, and its root is
            // a NestedScrollView, so the cast holds.
            default: return (NestedScrollView) rootView;
        }
    }

}
