/*
 * Holds a ConstraintLayout item with a Group, an image and two texts; getRoot returns the layout
 * passed as the first constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {

    /**
     * The only constructor fixes this at 1, and getRoot does not read it.
     */
    public final int layoutKind;
    public final ConstraintLayout rootLayout;

    /**
     * Stored as View although the constructor takes a Group, so cast it back to Group before
     * calling Group methods.
     */
    public final View groupView;

    public final View imageView;

    public final TextView titleText;

    public final TextView bodyText;

    public ItemInfoBinding(
            ConstraintLayout rootLayout,
            Group groupView, ImageView imageView, TextView titleText, TextView bodyText) {
        this.layoutKind = 1;
        this.rootLayout = rootLayout;
        this.groupView = groupView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
