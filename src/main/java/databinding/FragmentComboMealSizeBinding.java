package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jasmisbahrain.android.R;

/**
 * Binding of the combo meal's first page (layout fragment_combo_meal_size): the item, its sizes
 * and allergens.
 */
public final class FragmentComboMealSizeBinding implements ViewBinding {
    public final View root;
    public final ImageView ivProductPhoto;
    public final TextView tvProductName;
    public final TextView tvProductDescription;
    public final TextView calories;
    public final RecyclerView rvComboSizes;
    public final RecyclerView rvAllergens;

    private FragmentComboMealSizeBinding(View view) {
        root = view;
        ivProductPhoto = view.findViewById(R.id.iv_product_photo);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvProductDescription = view.findViewById(R.id.tv_product_description);
        calories = view.findViewById(R.id.tv_calories);
        rvComboSizes = view.findViewById(R.id.rv_combo_sizes);
        rvAllergens = view.findViewById(R.id.rv_allergens);
    }

    public static FragmentComboMealSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_combo_meal_size, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentComboMealSizeBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
