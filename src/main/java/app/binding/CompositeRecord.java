package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The binding of an included layout: its root view. */
public final class CompositeRecord implements ViewBinding {
    public final View root;

    public CompositeRecord(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
