/*
 * Screen operations that the branches presenter and its callbacks call: camera moves, errors, the
 * store list, store details and row selection.
 */
package app.branches;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import ui.MvpView;

import java.util.ArrayList;

public interface BranchesView extends MvpView {
    void moveCamera(LatLng location);

    void showError(String message);

    void showStoreDetails(Store store);

    void showStores(ArrayList stores);

    void selectStore(int position, boolean isSelected);
}
