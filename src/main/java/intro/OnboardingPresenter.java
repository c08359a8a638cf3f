package intro;

/**
 * Presenter of an onboarding screen; it registers itself with the view when created.
 */
public final class OnboardingPresenter {
    public final OnboardingView view;

    public OnboardingPresenter(OnboardingView view) {
        this.view = view;
        view.setPresenter(this);
    }
}
