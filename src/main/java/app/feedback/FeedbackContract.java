/*
 * Marker view contract for the feedback screen; it adds no methods to MvpView.
 */
package app.feedback;

import ui.MvpView;

public interface FeedbackContract extends MvpView {
}
