/*
 * Holds one of several language selector layouts behind a single type. Each constructor records a
 * layoutKind: 1, 2, 4 or 5, or any value given to the first constructor. getRoot and getRootLayout
 * use that kind to cast rootLayout back to its real class. bind finds three segmented buttons and
 * their group by id under a ConstraintLayout root and returns a kind-5 binding. Fields are typed
 * View or Object because each layout puts a different view class in the same field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import app.typeref.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class LanguageSelectorBinding implements ViewBinding {

    public final int layoutKind;
    public final ViewGroup rootLayout;

    public final View contentLayout;

    public final View buttonGroup;

    public final View englishButton;

    /**
     * Typed Object because, depending on the constructor, it holds a SegmentedButton, a
     * ConstraintLayout, a TextView or a plain View.
     */
    public final Object secondaryView;

    public final View extraView;

    public LanguageSelectorBinding(
            ConstraintLayout rootLayout,
            ViewGroup contentLayout, View englishButton, Object secondaryView, View extraView, View buttonGroup, int layoutKind) {
        // Here layoutKind is chosen by the caller. getRoot casts the root to LinearLayoutCompat
        // for 1 and to CoordinatorLayout for 4, so this ConstraintLayout root needs some other
        // value.
        this.layoutKind = layoutKind;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.buttonGroup = buttonGroup;
        this.englishButton = englishButton;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    public LanguageSelectorBinding(
            ConstraintLayout rootLayout,
            MaterialCardView englishButton, ConstraintLayout contentLayout, ConstraintLayout secondaryView, ImageView extraView, TextView buttonGroup) {
        this.layoutKind = 2;
        this.rootLayout = rootLayout;
        this.englishButton = englishButton;
        this.contentLayout = contentLayout;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.buttonGroup = buttonGroup;
    }

    public LanguageSelectorBinding(
            ConstraintLayout rootLayout,
            SegmentedButton englishButton, SegmentedButton secondaryView, SegmentedButton extraView, ConstraintLayout contentLayout, SegmentedButtonGroup buttonGroup) {
        this.layoutKind = 5;
        this.rootLayout = rootLayout;
        this.englishButton = englishButton;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.contentLayout = contentLayout;
        this.buttonGroup = buttonGroup;
    }

    public LanguageSelectorBinding(
            CoordinatorLayout rootLayout,
            CoordinatorLayout contentLayout, ImageView englishButton, TextView buttonGroup, TextView secondaryView, TextView extraView) {
        this.layoutKind = 4;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.englishButton = englishButton;
        this.buttonGroup = buttonGroup;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    public LanguageSelectorBinding(
            LinearLayoutCompat rootLayout,
            View contentLayout, TextView buttonGroup, TextView englishButton, View secondaryView, TextView extraView) {
        this.layoutKind = 1;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.buttonGroup = buttonGroup;
        this.englishButton = englishButton;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    @Override
    public final View getRoot() {
        // Kinds 1 and 4 have roots that are not ConstraintLayouts and must be handled here; every
        // other kind falls through to getRootLayout.
        switch (layoutKind) {
            case 1: return (LinearLayoutCompat) rootLayout;
            case 4: return (CoordinatorLayout) rootLayout;
            default: return getRootLayout();
        }
    }

    public static LanguageSelectorBinding bind(View rootView) {
        // id holds the view currently looked up so a missing one can be reported
        int id;
        id = R.id.arabic;
        // Lookups run in the order arabic, english, french, language_segmented, and the first one
        // that returns null is the one named in the exception.
        SegmentedButton arabic = (SegmentedButton) ViewFinder.findChildViewById(R.id.arabic, rootView);
        if (arabic != null) {
            id = R.id.english;
            SegmentedButton english = (SegmentedButton) ViewFinder.findChildViewById(R.id.english, rootView);
            if (english != null) {
                id = R.id.french;
                SegmentedButton french = (SegmentedButton) ViewFinder.findChildViewById(R.id.french, rootView);
                if (french != null) {
                    // The root is cast only after the three buttons are found, so a root of
                    // another class throws ClassCastException here rather than the missing-view
                    // error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.language_segmented;
                    SegmentedButtonGroup languageSegmented = (SegmentedButtonGroup) ViewFinder.findChildViewById(R.id.language_segmented, rootView);
                    if (languageSegmented != null) {
                        // This call resolves to the SegmentedButton constructor. The result has
                        // layoutKind 5; englishButton holds the arabic button, secondaryView the
                        // english one and extraView the french one, and the root fills both
                        // rootLayout and contentLayout.
                        return new LanguageSelectorBinding(constraintLayout, arabic, english, french, constraintLayout, languageSegmented);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's resource id, for
        // example R.id.french when arabic and english were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRootLayout() {
        // Every branch performs the same cast, so this works only when rootLayout is a
        // ConstraintLayout; a kind-1 or kind-4 binding would throw ClassCastException.
        switch (layoutKind) {
            case 0: return (ConstraintLayout) rootLayout;
            case 2: return (ConstraintLayout) rootLayout;
            case 3: return (ConstraintLayout) rootLayout;
            default: return (ConstraintLayout) rootLayout;
        }
    }

}
