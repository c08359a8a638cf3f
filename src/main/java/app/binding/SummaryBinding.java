/*
 * Pairs a root ConstraintLayout with a nested TopBarBinding. The content argument is stored as
 * innerBinding, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SummaryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TopBarBinding innerBinding;

    public SummaryBinding(ConstraintLayout rootLayout, TopBarBinding content) {
        this.rootLayout = rootLayout;
        this.innerBinding = content;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
