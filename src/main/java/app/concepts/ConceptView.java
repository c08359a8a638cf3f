/*
 * Callbacks the concept screen receives for session start, row selection, navigation and errors.
 */
package app.concepts;

import ui.MvpView;

public interface ConceptView extends MvpView {

    void onSessionStarted();

    void setItemSelected(int position, boolean selected);

    void onNavigateNext();

    void showError(String message);
}
