package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

/**
 * The views of the home page's home_option4 include (menu, branches, promotions, review tiles).
 */
public final class HomeOption4Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView aReview;
    public final TextView branches;
    public final TextView checkOut;
    public final RelativeLayout checkOutMenu;
    public final StrokeDotsIndicator dotsIndicatorOption4;
    public final TextView findA;
    public final RelativeLayout findBranches;
    public final TextView findOur;
    public final RelativeLayout findPromo;
    public final RelativeLayout leaveReview;
    public final TextView leaveUs;
    public final TextView ourMenu;
    public final TextView promo;
    public final View sliderPlaceholder;

    public HomeOption4Binding(ConstraintLayout root, TextView aReview, TextView branches, TextView checkOut, RelativeLayout checkOutMenu, StrokeDotsIndicator dotsIndicatorOption4, TextView findA, RelativeLayout findBranches, TextView findOur, RelativeLayout findPromo, RelativeLayout leaveReview, TextView leaveUs, TextView ourMenu, TextView promo, View sliderPlaceholder) {
        this.root = root;
        this.aReview = aReview;
        this.branches = branches;
        this.checkOut = checkOut;
        this.checkOutMenu = checkOutMenu;
        this.dotsIndicatorOption4 = dotsIndicatorOption4;
        this.findA = findA;
        this.findBranches = findBranches;
        this.findOur = findOur;
        this.findPromo = findPromo;
        this.leaveReview = leaveReview;
        this.leaveUs = leaveUs;
        this.ourMenu = ourMenu;
        this.promo = promo;
        this.sliderPlaceholder = sliderPlaceholder;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
