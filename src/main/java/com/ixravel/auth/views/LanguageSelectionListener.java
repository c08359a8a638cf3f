/*
 * Reacts to a change in the register screen's language control by mapping the new position to its
 * button. If that button's language is not already current, it asks the parent AuthFragment to
 * switch to "fr", "en" or "ar".
 */
package com.ixravel.auth.views;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import app.cart.AppHelper;

public final class LanguageSelectionListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final RegisterFragment fragment;

    public LanguageSelectionListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onPositionChanged(int position) {
        RegisterFragment registerFragment = this.fragment;
        // Buttons are compared by identity with the fragment's french, english and arabic fields.
        // A button matching none of them changes nothing, and the parent must be an AuthFragment
        // for the casts to succeed.
        SegmentedButton segmentedButton = (SegmentedButton) registerFragment.languageSegmented.getButtons().get(position);
        // Switches language only when the chosen one is not already active.
        if (segmentedButton == registerFragment.french) {
            if (!AppHelper.getInstance().isFrench()) {
                ((AuthFragment) registerFragment.getParentFragment()).changeLanguage("fr");
            }
        } else if (segmentedButton == registerFragment.english) {
            if (!AppHelper.getInstance().isEnglish()) {
                ((AuthFragment) registerFragment.getParentFragment()).changeLanguage("en");
            }
        } else if (segmentedButton == registerFragment.arabic && !AppHelper.getInstance().isArabic()) {
            ((AuthFragment) registerFragment.getParentFragment()).changeLanguage("ar");
        }
    }
}
