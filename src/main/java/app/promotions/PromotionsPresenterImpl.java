/*
 * Presenter that holds the promotions list and the current selection, both empty at first. The
 * constructor rejects a null view and casts the view to PromotionsFragment, so any other view type
 * fails there. It then sets itself as that fragment's presenter.
 */
package app.promotions;

import com.ixravel.promotions.views.PromotionsFragment;

import java.util.ArrayList;

import util.Checks;

public final class PromotionsPresenterImpl implements PromotionsPresenter {

    public final ArrayList promotions;

    public ArrayList selected;

    public final PromotionsView view;

    public PromotionsPresenterImpl(PromotionsView view) {
        Checks.checkNotNullParameter(view, "view");
        this.promotions = new ArrayList();
        this.selected = new ArrayList();
        this.view = view;
        ((PromotionsFragment) view).presenter = this;
    }
}
