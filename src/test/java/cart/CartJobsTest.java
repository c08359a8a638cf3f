package cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.jasmisbahrain.android.R;

import java.util.List;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.cart.AppSessionStore;
import cartviews.CartFooterBinding;
import testing.AppTestRunner;

/** The bag's jobs on the real cart screen, priced by the backend stand-in. */
@RunWith(AppTestRunner.class)
public class CartJobsTest {
    /** The row's view, laid out on a phone-sized list. */
    private static View row(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        if (holder == null) throw new AssertionError("no row " + row + " of " + list.getAdapter().getItemCount() + ", children " + list.getChildCount() + ", types " + list.getAdapter().getItemViewType(0) + "/" + (list.getAdapter().getItemCount() > 1 ? list.getAdapter().getItemViewType(1) : -9));
        return holder.itemView;
    }

    private static TextView text(RecyclerView list, int row, int id) {
        return row(list, row).findViewById(id);
    }

    @Test
    public void quantityChangeAndRemovalRecomputeTheTotals() throws Exception {
        CartScreens.session();
        CartFragment fragment = CartScreens.openBag(CartScreens.line("101", 2.5, 2), CartScreens.line("102", 1.0, 1));
        CartFooterBinding bag = fragment.binding.container;
        RecyclerView list = fragment.binding.itemsList;
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("6")));
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.plus).performClick();
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("8.500")));
        assertEquals("3", text(list, 0, R.id.quantity).getText().toString());

        // Removing a line asks first
        row(list, 1).findViewById(R.id.delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        assertTrue(CartScreens.waitFor(() -> bag.totalText.getText().toString().equals("7.500")));
        List<MenuItem> saved = AppSessionStore.getInstance().getCartMenuItems();
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).getAttributes().getQuantity());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
