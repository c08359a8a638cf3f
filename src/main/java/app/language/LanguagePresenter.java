/*
 * Presenter that registers itself with the view, which must be a LanguageActivity or the cast
 * throws.
 */
package app.language;

import com.ixravel.language.LanguageActivity;

import ui.BaseView;

public final class LanguagePresenter implements BaseView {

    public LanguagePresenter(LanguageView view) {
        //setting the view presenter here
        ((LanguageActivity) view).setPresenter(this);
    }

}
