package intro;

/**
 * An onboarding screen (the activity with its pager, or one page fragment).
 */
public interface OnboardingView {
    void setupViews();

    void setupFonts();

    void setupTranslations();

    void setPresenter(OnboardingPresenter presenter);
}
