package presenters;

import ui.MvpView;

/** The pre-made plan's step screen that PreMadeHolder drives; callers cast it to PreMadeStep1Activity. */
public interface PreMadeStepView extends MvpView {
}
