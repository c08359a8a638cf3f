package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The binding of an included layout: its root view. */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
