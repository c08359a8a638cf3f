/*
 * Reacts to a new position in the language segmented button group by asking the AuthFragment to
 * change the app language. Two pieces of SignInFragment state gate it. The isActive flag swallows
 * one change and is then cleared. The timestamp field rejects any change that comes less than a
 * second after the last accepted one.
 */
package app.auth.listeners;

import android.os.SystemClock;

import app.binding.AuthBinding;
import app.binding.LanguageSelectorBinding;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.auth.views.AuthFragment;

import app.cart.AppHelper;


import kotlin.jvm.internal.Intrinsics;

public final class LanguageSegmentListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final SignInFragment fragment;
    public final SegmentedButtonGroup group;
    public final AuthBinding binding;

    public LanguageSegmentListener(SignInFragment signInFragment, SegmentedButtonGroup segmentedButtonGroup, AuthBinding authBinding) {
        this.fragment = signInFragment;
        this.group = segmentedButtonGroup;
        this.binding = authBinding;
    }

    @Override
    public final void onPositionChanged(int position) {
        int defaultIndex = SignInFragment.DEFAULT_INDEX;
        SignInFragment signInFragment = this.fragment;
        Intrinsics.checkNotNullParameter(signInFragment, "this$0");
        SegmentedButtonGroup segmentedButtonGroup = this.group;
        Intrinsics.checkNotNullParameter(segmentedButtonGroup, "$this_apply");
        AuthBinding authBinding = this.binding;
        Intrinsics.checkNotNullParameter(authBinding, "$this_apply$1");
        // The flag is cleared here, so only the first change after it is set is skipped.
        if (signInFragment.isActive) {
            signInFragment.isActive = false;
            return;
        }
        // Ignore selections made less than a second after the previous one
        if (SystemClock.elapsedRealtime() - signInFragment.timestamp < 1000L) {
            return;
        }
        // Recorded once a change passes both gates, even if the chosen language is already active.
        // For example, if a change is accepted at 5000 ms, one at 5600 ms is ignored and one at
        // 6100 ms is handled.
        signInFragment.timestamp = SystemClock.elapsedRealtime();
        // The position indexes the group's button list. The button found is compared with equals
        // against the views in the language selector binding.
        SegmentedButton button = (SegmentedButton) segmentedButtonGroup.getButtons().get(position);
        LanguageSelectorBinding languageSelector = authBinding.language;
        // Each branch calls changeLanguage only when the app is not already in that language. The
        // secondaryView button requests "en", englishButton requests "ar" and extraView requests
        // "fr". Any other button does nothing, but the timestamp is still updated.
        if (Intrinsics.areEqual(button, (SegmentedButton) languageSelector.secondaryView)) {
            if (!AppHelper.getInstance().isEnglish()) {
                AuthView listener = signInFragment.listener;
                Intrinsics.checkNotNull(listener);
                ((AuthFragment) listener).changeLanguage("en");
            }
        } else if (Intrinsics.areEqual(button, (SegmentedButton) languageSelector.englishButton)) {
            if (!AppHelper.getInstance().isArabic()) {
                AuthView listener = signInFragment.listener;
                Intrinsics.checkNotNull(listener);
                ((AuthFragment) listener).changeLanguage("ar");
            }
        } else if (Intrinsics.areEqual(button, (SegmentedButton) languageSelector.extraView) && !AppHelper.getInstance().isFrench()) {
            AuthView listener = signInFragment.listener;
            Intrinsics.checkNotNull(listener);
            ((AuthFragment) listener).changeLanguage("fr");
        }
    }
}
