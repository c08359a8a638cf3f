/*
 * Marker interface that adds nothing to BaseView, so a view can be typed as a result listener.
 */
package app.checkout4;

import ui.BaseView;

public interface ResultListener extends  BaseView {
}
