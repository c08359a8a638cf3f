package ui;

import java.util.HashMap;

/**
 * View side of the presenter contract: presenter wiring, fonts, translations, views, cart expiry
 * and analytics events.
 */
public interface MvpView {
    void logEvent(String eventName, HashMap params, String label, double value);

    void setCartExpiry();

    void setPresenter(Object presenter);

    void setupFonts();

    void setupTranslations();

    void setupViews();
}
