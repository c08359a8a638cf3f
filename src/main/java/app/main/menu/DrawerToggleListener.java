/*
 * Drawer listener that animates a hamburger-to-arrow drawable as the drawer slides and shifts the
 * activity's title view sideways by the drawer's visible width. The drawable's progress follows
 * the clamped slide offset and snaps to 1 on open and 0 on close. At those two points the action
 * bar description is set from string resources. The title moves left when the app language is
 * neither English nor French and right otherwise, so its direction flips with the language.
 */
package app.main.menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import app.binding.DualRootBinding;
import app.cart.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import com.ixravel.main.MainActivity;

import com.jasmisbahrain.android.R;

public final class DrawerToggleListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;
    public final DrawerArrowDrawable arrowDrawable;
    public final boolean slideEnabled;
    public final boolean showTitle;
    public final ActionBarDrawerToggle.Delegate toggleDelegate;
    public final DrawerLayout drawerLayout;
    public final int closedTitleRes;
    public final int openedTitleRes;

    public DrawerToggleListener(MainActivity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.slideEnabled = true;
        this.showTitle = true;
        // The activity's own toggle delegate (an AppCompatActivity always provides one).
        this.toggleDelegate = activity.getDrawerToggleDelegate();
        this.drawerLayout = drawerLayout;
        this.closedTitleRes = R.string.app_name;
        this.openedTitleRes = R.string.app_name;
        ActionBarDrawerToggle.Delegate delegate = this.toggleDelegate;
        // The drawable is built from the action bar's themed context, so it reads that context's
        // theme attributes.
        this.arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        delegate.getThemeUpIndicator();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        if (this.slideEnabled) {
            // Offsets outside 0..1 are clamped: -0.2 becomes 0 and 1.3 becomes 1.
            setArrowProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            setArrowProgress(0.0f);
        }
        // Title shift in pixels; for example, a 300-pixel-wide drawer at offset 0.5 moves the
        // title by 150.
        float slideOffsetX = drawerView.getWidth() * slideOffset;
        if (!AppHelper.getInstance().isEnglish() && !AppHelper.getInstance().isFrench()) {
            DualRootBinding dualRootBinding = this.activity.binding;
            if (dualRootBinding == null) {
                // A binding that was never set is reported as an uninitialized lateinit property
                // before any translation is applied.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) dualRootBinding.titleView).setTranslationX(-slideOffsetX);
            return;
        }
        DualRootBinding dualRootBinding2 = this.activity.binding;
        if (dualRootBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) dualRootBinding2.titleView).setTranslationX(slideOffsetX);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setArrowProgress(1.0f);
        if (this.showTitle) {
            this.toggleDelegate.setActionBarDescription(this.openedTitleRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setArrowProgress(0.0f);
        if (this.showTitle) {
            this.toggleDelegate.setActionBarDescription(this.closedTitleRes);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public final void setArrowProgress(float progress) {
        // Mirroring flips only at the exact ends, so values mid-slide keep whichever orientation
        // was set last.
        if (progress == 1.0f) {
            this.arrowDrawable.setVerticalMirror(true);
        } else if (progress == 0.0f) {
            this.arrowDrawable.setVerticalMirror(false);
        }
        this.arrowDrawable.setProgress(progress);
    }
}
