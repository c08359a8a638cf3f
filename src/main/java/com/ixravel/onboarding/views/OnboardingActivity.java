/*
 * Onboarding screen: it hosts a ViewPager2 of onboarding pages with a dot indicator and a proceed
 * button, both tinted with the session's main colour. onCreate binds the views, creates the
 * presenter, then sets up the views and the button text. ProceedClickListener moves forward
 * through the pages and leaves onboarding from the last one. Back on the last page steps one page
 * back; on any other page it sends the user to the home screen.
 */
package com.ixravel.onboarding.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import intro.OnboardingPresenter;
import intro.OnboardingView;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

import app.elvetro.menu.SlidePagerAdapter;

public class OnboardingActivity extends BaseActivity implements OnboardingView {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;

    public SlidePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Must come after setContentView so the views exist, and before setupViews and
        // setupTranslations, which use them.
        ButterKnife.bind(this);
        // The presenter is built with this view and not kept in a field here.
        new OnboardingPresenter(this);
        setupViews();
        setupTranslations();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor();
        initBase();
    }

    @Override
    public void onBackPressed() {
        // With three pages, back on index 2 shows index 1, while back on index 0 or 1 opens the
        // home screen. The activity is not finished in that case.
        if (viewPager.getCurrentItem() == pagerAdapter.getItemCount() - 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        else {
            //exit the app
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void setupViews() {
        // The adapter is stored in a field because the back handler and ProceedClickListener both
        // read its item count.
        pagerAdapter = new SlidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // The indicator must be attached after the adapter is set so it matches the page count.
        dotsIndicator.setViewPager2(viewPager);
        // Color.parseColor throws IllegalArgumentException if the stored main colour is not a
        // valid colour string.
        int mainColor = Color.parseColor(AppSessionStore.getInstance().getColorMain());
        dotsIndicator.setSelectedDotColor(mainColor);
        proceed.setBackgroundTintList(ColorStateList.valueOf(mainColor));
        proceed.setOnClickListener(new ProceedClickListener(this));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // The button text follows the app's own Arabic setting, not the device locale.
        if (AppHelper.getInstance().isArabic()) {
            proceed.setText(getString(R.string.continue_title_ar));
        } else {
            proceed.setText(getString(R.string.continue_title_en));
        }
    }

    @Override
    public void setPresenter(OnboardingPresenter presenter) {

    }
}
