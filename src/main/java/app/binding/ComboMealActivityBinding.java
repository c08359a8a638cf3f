package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;

import pt.tornelas.segmentedprogressbar.SegmentedProgressBar;

/**
 * Binding of the combo meal screen (layout activity_combo_meal). viewPager and pager are the same
 * pager; quantityText and tvQuantity the same quantity label.
 */
public final class ComboMealActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ProgressBar loadingView;
    public final SegmentedProgressBar segmentBar;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public final AppCompatImageButton minusButton;
    public final AppCompatImageButton plusButton;
    public final TextView quantityText;
    public final TextView tvQuantity;
    public final Button continueButton;
    public final Group grpMainContent;
    public final ShimmerFrameLayout shimmerLayout;
    public final View clLoading;

    private ComboMealActivityBinding(View view) {
        root = (ConstraintLayout) view;
        titleText = view.findViewById(R.id.tv_title);
        loadingView = view.findViewById(R.id.pb_loading);
        segmentBar = view.findViewById(R.id.segment_bar);
        viewPager = view.findViewById(R.id.view_pager);
        pager = viewPager;
        minusButton = view.findViewById(R.id.minus_button);
        plusButton = view.findViewById(R.id.plus_button);
        quantityText = view.findViewById(R.id.tv_quantity);
        tvQuantity = quantityText;
        continueButton = view.findViewById(R.id.btn_continue);
        grpMainContent = view.findViewById(R.id.grp_main_content);
        shimmerLayout = view.findViewById(R.id.shimmer_layout);
        clLoading = view.findViewById(R.id.cl_loading);
    }

    public static ComboMealActivityBinding inflate(LayoutInflater inflater) {
        return new ComboMealActivityBinding(inflater.inflate(R.layout.activity_combo_meal, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
