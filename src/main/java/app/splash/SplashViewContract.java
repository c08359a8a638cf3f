/*
 * Empty marker interface extending BaseView, adding no members of its own.
 */
package app.splash;

import ui.BaseView;

public interface SplashViewContract extends BaseView {
}
