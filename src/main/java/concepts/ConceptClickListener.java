/*
 * Handles a click on the concepts screen by either going back or starting a load of the concept at
 * the stores adapter's selected position. For a load it shows the loading dialog, takes that
 * concept's key from the presenter's list and enqueues a getConcept request whose result goes to a
 * ConceptLoadCallback built from the presenter and the position. If the position is past the end
 * of the list, no request is sent; the presenter's view instead gets a selection update and a
 * translated error message.
 */
package concepts;

import android.view.View;

import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.solosdk.api.models.objects.Concept;

import java.util.ArrayList;
import java.util.Iterator;

import app.api2.InterceptedServiceHolder;

import app.concepts.ConceptLoadCallback;
import app.concepts.ConceptPresenter;
import app.concepts.ConceptView;

import app.cart.AppSessionStore;

public final class ConceptClickListener implements View.OnClickListener {
    // Selects the action: 0 goes back, any other value loads the selected concept.
    public final int actionId;
    public final ConceptsActivity activity;

    public ConceptClickListener(ConceptsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.actionId;
        ConceptsActivity activity = this.activity;
        switch (id) {
            case 0:
                int noPosition = ConceptsActivity.NO_POSITION;
                activity.onBackPressed();
                return;
            default:
                int noPositionValue = ConceptsActivity.NO_POSITION;
                activity.showLoadingDialog();
                ConceptPresenter conceptPresenter = activity.presenter;
                final int position = activity.storesAdapter.selectedPosition;
                // A position equal to or beyond the list size cannot be looked up, so this branch
                // reports an error instead of calling get.
                if (position >= conceptPresenter.concepts.size()) {
                    ArrayList arrayList = conceptPresenter.concepts;
                    Iterator it = arrayList.iterator();
                    int index;
                    // Searches for the concept whose key matches the session's concept key; if
                    // none matches, index falls back to the selected position.
                    while (true) {
                        if (!it.hasNext()) {
                            index = position;
                            break;
                        }
                        Concept concept = (Concept) it.next();
                        if (concept.getKey().equals(AppSessionStore.getInstance().getConceptKey())) {
                            index = arrayList.indexOf(concept);
                            break;
                        }
                    }
                    ConceptView conceptView = conceptPresenter.view;
                    // With 3 concepts and position 5, a match at index 1 gives 5 == 1, which is
                    // false, while no match leaves index at 5, which is true.
                    conceptView.setItemSelected(position, position == index);
                    conceptView.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
                String key = ((Concept) conceptPresenter.concepts.get(position)).getKey();
                // The callback keeps the presenter and position so the response can be tied back
                // to the selected item.
                ConceptLoadCallback callback = new ConceptLoadCallback(conceptPresenter, position);
                InterceptedServiceHolder.conceptService.getConcept(key).enqueue(callback);
                return;
        }
    }
}
