/*
 * Binds the language screen's fifteen view fields: labels, cards, clickable containers, check
 * icons, title, message and the proceed button. For each field, ViewBindingUtils looks the id up
 * in the source view and casts the result to the field's class, receiving a description string
 * that names the field.
 */
package com.ixravel.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Writes straight into LanguageActivity's package-private fields, which relies on both classes
     * sharing this package. Each id appears twice per line, once for lookup and once for the cast,
     * and both must name the same view.
     */
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvTitle, source, "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
        // The message view is looked up with org.koin.android.R.id.message rather than the app's
        // R, so the layout's message view has to carry that id.
        target.message = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.message, source, "field 'message'"), org.koin.android.R.id.message, "field 'message'", TextView.class);
        target.arabicLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.arabic_label, source, "field 'arabicLabel'"), R.id.arabic_label, "field 'arabicLabel'", TextView.class);
        target.englishLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.english_label, source, "field 'englishLabel'"), R.id.english_label, "field 'englishLabel'", TextView.class);
        target.frenchLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.french_label, source, "field 'frenchLabel'"), R.id.french_label, "field 'frenchLabel'", TextView.class);
        // Each language has its own id for card, container, label and icon. Pointing a field at
        // the wrong id binds the wrong view, and where the view's class differs from the field's,
        // the cast fails.
        target.arabicCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.arabic_card, source, "field 'arabicCard'"), R.id.arabic_card, "field 'arabicCard'", MaterialCardView.class);
        target.englishCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.english_card, source, "field 'englishCard'"), R.id.english_card, "field 'englishCard'", MaterialCardView.class);
        target.frenchCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.french_card, source, "field 'frenchCard'"), R.id.french_card, "field 'frenchCard'", MaterialCardView.class);
        target.arabic = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.arabic, source, "field 'arabic'"), R.id.arabic, "field 'arabic'", ConstraintLayout.class);
        target.english = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.english, source, "field 'english'"), R.id.english, "field 'english'", ConstraintLayout.class);
        target.french = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.french, source, "field 'french'"), R.id.french, "field 'french'", ConstraintLayout.class);
        target.arabicIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.arabic_icon, source, "field 'arabicIcon'"), R.id.arabic_icon, "field 'arabicIcon'", ImageView.class);
        target.englishIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.english_icon, source, "field 'englishIcon'"), R.id.english_icon, "field 'englishIcon'", ImageView.class);
        target.frenchIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.french_icon, source, "field 'frenchIcon'"), R.id.french_icon, "field 'frenchIcon'", ImageView.class);
        target.proceed = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.proceed, source, "field 'proceed'"), R.id.proceed, "field 'proceed'", MaterialButton.class);
    }

    /**
     * Does nothing, so the fields keep their view references after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
