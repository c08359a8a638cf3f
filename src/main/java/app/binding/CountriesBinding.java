package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The country list (layout fragment_countries): the list and its confirm button.
 */
public final class CountriesBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton confirm;
    public final RecyclerView countries;

    public CountriesBinding(ConstraintLayout rootLayout, MaterialButton confirm, RecyclerView countries) {
        this.rootLayout = rootLayout;
        this.confirm = confirm;
        this.countries = countries;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
