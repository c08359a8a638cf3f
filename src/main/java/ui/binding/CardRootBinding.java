/*
 * One ViewBinding class serves several layouts, with layoutType deciding which view class getRoot
 * casts the stored root to. Title and icon are typed as Object so each layout can store its own
 * kinds of views, and callers cast them back. The four-argument constructor is the card layout's
 * and always uses type 3.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardRootBinding implements ViewBinding {
    // Selects which of the merged layouts this binding wraps.
    public final int layoutType;
    public final ViewGroup rootView;
    public final ViewGroup bottomSheet;
    public final Object title;
    public final Object icon;

    /**
     * The type given must match the root's real class, or getRoot throws ClassCastException.
     */
    public CardRootBinding(ViewGroup rootView, ViewGroup bottomSheet, Object title, Object icon, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Unlike the general constructor, this one takes the icon before the title.
     */
    public CardRootBinding(MaterialCardView rootView, MaterialCardView bottomSheet, ImageView icon, TextView title) {
        this.layoutType = 3;
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        // Type 0 gives a FrameLayout, types 1 and 2 a ConstraintLayout, and any other value a
        // MaterialCardView; both branches of each inner switch perform the same cast.
        switch (layoutType) {
            case 0:
                return (FrameLayout) rootView;
            case 1: {
                ConstraintLayout layout;
                switch (layoutType) {
                    case 1:
                        layout = (ConstraintLayout) rootView;
                        break;
                    default:
                        layout = (ConstraintLayout) rootView;
                        break;
                }
                return layout;
            }
            case 2: {
                ConstraintLayout layout;
                switch (layoutType) {
                    case 1:
                        layout = (ConstraintLayout) rootView;
                        break;
                    default:
                        layout = (ConstraintLayout) rootView;
                        break;
                }
                return layout;
            }
            default:
                return (MaterialCardView) rootView;
        }
    }
}
