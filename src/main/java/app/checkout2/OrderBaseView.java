package app.checkout2;

import ui.BaseView;

/**
 * Marker view type that declares nothing beyond what BaseView already requires.
 */
public interface OrderBaseView extends BaseView {
    void submitOrder();
}
