/*
 * Holds the concept list shared with the adapter and load callbacks, and registers itself with its
 * view while being constructed.
 */
package app.concepts;

import com.ixravel.solosdk.api.models.objects.Concept;

import ui.BaseView;

import java.util.ArrayList;

public final class ConceptPresenter implements BaseView {
    public final ArrayList<Concept> concepts = new ArrayList<>();
    public final ConceptView view;

    public ConceptPresenter(ConceptView view) {
        this.view = view;
        this.view.setPresenter(this);
    }
}
