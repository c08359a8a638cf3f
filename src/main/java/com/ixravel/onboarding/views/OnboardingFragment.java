/*
 * One onboarding page, whose content depends on position. Page 0 shows a brand-dependent picture
 * with the menu tip, and page 1 shows the status-updates tip. Views are bound in onCreateView and
 * filled through the presenter's view in onViewCreated. The picture, title and subtitle bounce in
 * each time the page resumes. Position must be set before the view is created, because setupViews
 * reads it.
 */
package com.ixravel.onboarding.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jasmisbahrain.android.R;

import intro.OnboardingPresenter;
import intro.OnboardingView;
import intro.Brand;

import ui.BaseAppFragment;

import anim.AnimationResources;

import translation.Translations;

public class OnboardingFragment extends BaseAppFragment implements OnboardingView {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.dynamic_image_header)
    ImageView dynamicImageHeader;
    @BindView(R.id.dynamic_image_content)
    ImageView dynamicImageContent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.dynamic_image_container)
    ConstraintLayout dynamic_image_container;
    public OnboardingPresenter presenter;

    /**
     * Only 0 and 1 have content. Any other value leaves the images and texts as the layout defines
     * them.
     */
    public int position = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its position and presenter, across configuration changes
        // instead of creating it again.
        setRetainInstance(true);
        // The presenter is created once per instance, with this fragment as its view.
        presenter = new OnboardingPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setup calls go through presenter.view rather than straight to this fragment, so they
        // reach whatever view the current presenter holds.
        presenter.view.setupViews();
        presenter.view.setupFonts();
        presenter.view.setupTranslations();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page 0 animates the dynamic image container and every other page animates the single
        // image. Title and subtitle animate on every page, so going back to a page replays its
        // animation.
        if (position == 0)
            animateIn(dynamic_image_container);
        else
            animateIn(image);

        animateIn(title);
        animateIn(subtitle);

    }

    @Override
    public void setupViews() {

        // The brand is read once and decides the drawables for both pages.
        Brand brand = AnimationResources.getBrand();

        switch (position) {
            case 0:

                // For this brand, page 0 uses one fixed drawable and hides the header-and-content
                // pair.
                if (brand == Brand.Burgerizzr) {
                    image.setVisibility(View.VISIBLE);
                    dynamic_image_container.setVisibility(View.GONE);

                    dynamicImageHeader.setVisibility(View.GONE);
                    dynamicImageContent.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.onboarding_1);


                } else {

                    // Other brands show the two-image container, filled from the brand's
                    // firstImage and secondImage resources.
                    image.setVisibility(View.GONE);
                    dynamic_image_container.setVisibility(View.VISIBLE);
                    dynamicImageHeader.setImageResource(AnimationResources.getBrand().firstImage);
                    dynamicImageContent.setImageResource(AnimationResources.getBrand().secondImage);

                }


                // Each text is looked up by key, with the English sentence passed as the fallback.
                Translations.setTranslatedText("explore_our_menu_title", "Explore our menu", title);
                Translations.setTranslatedText("explore_our_menu_message", "Swipe on the screen to check out our other categories.", subtitle);
                break;
            case 1:

                // Page 1 always uses the single image and hides the dynamic views. Only the
                // drawable depends on the brand.
                image.setVisibility(View.VISIBLE);
                dynamic_image_container.setVisibility(View.GONE);
                dynamicImageHeader.setVisibility(View.GONE);
                dynamicImageContent.setVisibility(View.GONE);


                if (brand == Brand.Burgerizzr) {
                    image.setImageResource(R.drawable.onboarding_2);
                } else {
                    image.setImageResource(R.drawable.img_onboarding_dynamic_2);

                }
                // The status-updates texts use the same key-plus-fallback lookup as page 0.
                Translations.setTranslatedText("get_status_updates_title", "Get status updates", title);
                Translations.setTranslatedText("get_status_updates_message", "Know the exact status of your order, and get notified when it arrives.", subtitle);
                break;
        }
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setPresenter(OnboardingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Plays YoYo's BounceInUp effect on any view for 700 ms. It is static because it uses no
     * fragment state.
     */
    public static void animateIn(View view) {
        YoYo.with(Techniques.BounceInUp)
                .duration(700)
                .playOn(view);
    }
}
