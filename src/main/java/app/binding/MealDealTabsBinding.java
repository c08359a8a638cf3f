package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.jasmisbahrain.android.R;

/** The meal deal / sandwich-only tabs of the item details screen. */
public final class MealDealTabsBinding implements ViewBinding {
    public final SegmentedButtonGroup root;
    public final SegmentedButton mealDealButton;
    public final SegmentedButton sandwichOnlyButton;

    public MealDealTabsBinding(SegmentedButtonGroup root, SegmentedButton mealDealButton, SegmentedButton sandwichOnlyButton) {
        this.root = root;
        this.mealDealButton = mealDealButton;
        this.sandwichOnlyButton = sandwichOnlyButton;
    }

    public static MealDealTabsBinding bind(View view) {
        return new MealDealTabsBinding(view.findViewById(R.id.meal_deals_tabs), view.findViewById(R.id.meal_deal_button), view.findViewById(R.id.sandwich_only_button));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
