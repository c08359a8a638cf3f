package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import account.AccountTesting;
import app.branches.BranchesPresenter;
import mapstandin.ShadowSupportMapFragment;

/** Our branches: the map shown, the list with their facilities (a row a branch), their markers on the map by name, a marker tap selecting its branch. */
@RunWith(testing.AppTestRunner.class)
public class BranchesMapTest {
    /** The branch name the list shows in row `position`. */
    private static String nameAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listsTheBranchesAndShowsThemOnTheMap() throws Exception {
        AccountTesting.started();
        BranchesActivity a = Robolectric.buildActivity(BranchesActivity.class).setup().get();
        assertTrue(AccountTesting.waitFor(() -> a.map != null && ShadowSupportMapFragment.markers(a.map).size() == 2));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals("Seef Branch", nameAt(list, 0));
        assertEquals("Juffair Branch", nameAt(list, 1));
        // each branch shows once, and nothing else
        String shown = orders.OrdersTesting.texts(list);
        assertEquals(shown, shown.indexOf("Seef Branch"), shown.lastIndexOf("Seef Branch"));
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.card).isShown()) rows++;
        assertEquals(2, rows);
        Store seef = (Store) ((BranchesPresenter) a.presenter).stores.get(0);
        assertEquals(2, seef.getFacilities().size());
        assertEquals("Kids area", seef.getFacilities().get(1).getAttributes().getName());

        List<Marker> markers = ShadowSupportMapFragment.markers(a.map);
        assertEquals("Seef Branch", markers.get(0).getTitle());
        assertEquals(new LatLng(26.2124, 50.6052), markers.get(1).getPosition());
        assertTrue(ShadowSupportMapFragment.tapMarker(a.map, markers.get(1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.adapter.selectedPosition);
        assertEquals(new LatLng(26.2124, 50.6052), a.map.getCameraPosition().target);
    }
}
