/*
 * Lets the user pick an app language from Arabic, English and French cards and then proceed.
 * onCreate binds the views, creates the LanguagePresenter and wires the cards and button in
 * setupViews. It then preselects Arabic when the device language is ar and English otherwise.
 * Which cards appear depends on the session concept's language set, with a fallback to ar-sa and
 * en-us. Clicks go to LanguageOptionListener with a code per option, while showArabic and
 * showEnglish restyle the screen and switch layout direction.
 */
package com.ixravel.language;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Concept;

import app.cart.AppSessionStore;
import app.language.LanguagePresenter;
import app.language.LanguageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LanguageActivity extends BaseActivity implements LanguageView {

    /**
     * Created in onCreate and replaceable through setPresenter, whose cast throws
     * ClassCastException for any other type.
     */
    public LanguagePresenter presenter;

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.arabic_label)
    TextView arabicLabel;
    @BindView(R.id.english_label)
    TextView englishLabel;
    @BindView(R.id.french_label)
    TextView frenchLabel;

    @BindView(R.id.arabic_card)
    MaterialCardView arabicCard;
    @BindView(R.id.english_card)
    MaterialCardView englishCard;
    @BindView(R.id.french_card)
    MaterialCardView frenchCard;

    @BindView(R.id.arabic)
    ConstraintLayout arabic;
    @BindView(R.id.english)
    ConstraintLayout english;
    @BindView(R.id.french)
    ConstraintLayout french;

    @BindView(R.id.arabic_icon)
    ImageView arabicIcon;
    @BindView(R.id.english_icon)
    ImageView englishIcon;
    @BindView(R.id.french_icon)
    ImageView frenchIcon;

    @BindView(R.id.proceed)
    MaterialButton proceed;


    @Override
    public void logEvent(String name, HashMap parameters, String eventType, double value) {
        this.logEventAttributesMetric(name, parameters, eventType, value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Binding must come before setupViews and showArabic or showEnglish, since all of them
        // touch the bound views.
        ButterKnife.bind(this);

        presenter = new LanguagePresenter(this);
        setupViews();

        // Locale.getLanguage gives a lowercase language code, so only ar preselects Arabic; a
        // French device, for example, starts on the English selection.
        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage.equalsIgnoreCase("ar")) {
            showArabic();
        } else {
            showEnglish();
        }
    }


    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (LanguagePresenter) presenter;
    }

    @Override
    public void setupFonts() {
        // Throws NullPointerException
        throw null;
    }

    @Override
    public void setupViews() {
        // Each tint parses the session's main colour string, and Color.parseColor throws
        // IllegalArgumentException for a malformed value.
        proceed.getBackground().setTint(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        arabicIcon.setColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        englishIcon.setColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        frenchIcon.setColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()));


        // The integer code is what tells the listener which option was tapped: 1 Arabic, 2
        // English, 3 French, and 0 for the proceed button.
        arabic.setOnClickListener(new LanguageOptionListener(this, 1));
        english.setOnClickListener(new LanguageOptionListener(this, 2));
        french.setOnClickListener(new LanguageOptionListener(this, 3));

        proceed.setOnClickListener(new LanguageOptionListener(this, 0));

        animateSpringView(Techniques.FadeIn, 100, title, -16);
        animateSpringView(Techniques.FadeIn, 150, message, -16);

        Concept concept = AppSessionStore.getInstance().getConcept();
        Set<String> languages;
        // getLanguages is called without a null check, so a non-null concept has to return a
        // non-null set. An empty set falls back to Arabic and English.
        if (concept != null && !concept.getLanguages().isEmpty()) {
            languages = concept.getLanguages();
        } else {
            languages = new HashSet<>(Arrays.asList("ar-sa", "en-us"));
        }

        if (!languages.isEmpty()) {
            // Matching is exact apart from case, so codes such as en-gb or fr-fr show no card, and
            // a card not listed keeps the visibility its layout gives it.
            for (String language : languages) {
                if (language.equalsIgnoreCase("en-us")) {
                    animateSpringView(Techniques.FadeIn, 250, englishCard, -16);
                    english.setVisibility(View.VISIBLE);
                } else if(language.equalsIgnoreCase("ar-sa")) {
                    animateSpringView(Techniques.FadeIn, 200, arabicCard, -16);
                    arabic.setVisibility(View.VISIBLE);
                } else if(language.equalsIgnoreCase("fr")) {
                    animateSpringView(Techniques.FadeIn, 200, frenchCard, -16);
                    french.setVisibility(View.VISIBLE);
                }
            }
        }

        animateSpringView(Techniques.FadeIn, 300, proceed, -16);
    }

    @Override
    public void setupTranslations() {
        // Throws NullPointerException
        throw null;
    }

    /**
     * Outlines only the Arabic card in the main colour and shows only its check icon. The other
     * cards get a transparent stroke, which clears a previous selection. Arabic strings are loaded
     * for the title, message and button.
     */
    public final void showArabic() {
        title.setText(getString(R.string.please_pick_a_language_title_ar));
        message.setText(getString(R.string.please_pick_a_language_message_ar));
        arabicCard.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        englishCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        frenchCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));

        arabicLabel.setTextColor(Color.parseColor("#171717"));
        englishLabel.setTextColor(Color.parseColor("#000000"));
        frenchLabel.setTextColor(Color.parseColor("#000000"));

        arabicIcon.setVisibility(View.VISIBLE);
        englishIcon.setVisibility(View.GONE);
        frenchIcon.setVisibility(View.GONE);

        proceed.setText(getString(R.string.proceed_ar));

        // Setting the direction on the decor view mirrors the whole window for right-to-left
        // reading.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Applies the same set of changes as showArabic, but with English strings, the English card
     * highlighted and left-to-right direction.
     */
    public final void showEnglish() {
        title.setText(getString(R.string.please_pick_a_language_title_en));
        message.setText(getString(R.string.please_pick_a_language_message_en));
        arabicCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        englishCard.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        frenchCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));

        arabicLabel.setTextColor(Color.parseColor("#000000"));
        englishLabel.setTextColor(Color.parseColor("#171717"));
        frenchLabel.setTextColor(Color.parseColor("#000000"));

        arabicIcon.setVisibility(View.GONE);
        englishIcon.setVisibility(View.VISIBLE);
        frenchIcon.setVisibility(View.GONE);

        proceed.setText(getString(R.string.proceed_en));

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation.
        setStatusBarColor();
    }

    @Override
    public void onBackPressed() {
        // Brings the home screen to the front without calling super.onBackPressed, so back never
        // finishes this activity and it stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
