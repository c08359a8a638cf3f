/*
 * Type for the favorites presenter that adds nothing to BaseView; callers cast it to
 * FavoritesPresenter to reach its data.
 */
package app.favorites;

import ui.BaseView;

public interface FavoritesContract extends BaseView {
}
