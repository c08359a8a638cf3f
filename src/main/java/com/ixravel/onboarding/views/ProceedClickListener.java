/*
 * Handles the onboarding proceed button. Before the last page it advances the pager by one page.
 * On the last page it starts a Remote Config fetch, hides the pager behind a loading dialog, and
 * records in shared preferences that onboarding is done. It then opens MainActivity on its home
 * screen and finishes the onboarding activity.
 */
package com.ixravel.onboarding.views;

import app.config.RemoteConfig;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ixravel.main.MainActivity;

import app.cart.AppSessionStore;

public final class ProceedClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public ProceedClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        OnboardingActivity activity = this.activity;
        // With three pages, taps on index 0 and 1 move to the next page, and a tap on index 2 goes
        // on to the main screen.
        if (activity.viewPager.getCurrentItem() != this.activity.pagerAdapter.getItemCount() - 1) {
            ViewPager2 viewPager2 = activity.viewPager;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
            return;
        }
        RemoteConfig firebaseRemoteConfig = RemoteConfig.getInstance();
        // The fetch is started but not waited for; the main screen opens straight away.
        firebaseRemoteConfig.fetchAndActivate();
        activity.showLoadingDialog();
        // The pager, button and dots are made invisible, not removed, while the loading dialog
        // shows.
        activity.viewPager.setVisibility(View.INVISIBLE);
        activity.proceed.setVisibility(View.INVISIBLE);
        activity.dotsIndicator.setVisibility(View.INVISIBLE);
        SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
        editor.putBoolean("Onboarding", true);
        // apply() writes the "Onboarding" flag asynchronously.
        editor.apply();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("home", true);
        // forceLocation is passed on only when the launching intent has extras, and it defaults to
        // false.
        if (activity.getIntent().getExtras() != null) {
            intent.putExtra("forceLocation", activity.getIntent().getExtras().getBoolean("forceLocation", false));
        }
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, 17432576, 17432577).toBundle());
        // Finishing removes onboarding from the back stack, so back from the main screen does not
        // return here.
        activity.finish();
    }
}
