/*
 * Screen operations that the favorites presenter and its callbacks call: showing full or filtered
 * lists, item images, dialogs, messages and loading state, plus looking up localized strings.
 */
package app.favorites;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import ui.MvpView;

public interface FavoritesView extends MvpView {
    void showFilteredFavorites(ArrayList favorites);
    void showError(String message);
    void showItemImage(MenuItem item, ImageView imageView1);
    void showDialog(String title, String message);
    String getLocalizedString(String key);
    void showMessage(String message);
    void showFavorites(ArrayList favorites);
    void showLoadingDialog();
    void hideLoading();
}
