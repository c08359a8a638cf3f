/*
 * Empty marker interface extending MvpView, adding no members of its own.
 */
package app.splash;

import ui.MvpView;

public interface SplashStateContract extends MvpView {
}
