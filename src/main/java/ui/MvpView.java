/*
 * View side of a presenter pairing: it takes a presenter of type T and sets up its screen.
 */
package ui;

import java.util.HashMap;

public interface MvpView<T> {
    void logEvent(String eventName, HashMap<String, String> params, String label, double value);

    void setCartExpiry();

    void setPresenter(T presenter);

    void setupFonts();

    void setupTranslations();

    void setupViews();
}
