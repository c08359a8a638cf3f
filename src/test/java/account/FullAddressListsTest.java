package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixravel.fulladdress.FullAddressContract;
import com.ixravel.fulladdress.FullAddressPresenter;
import com.ixravel.fulladdress.AddressType;
import com.ixravel.fulladdress.adapter.AddressTypeAdapter;
import com.ixravel.fulladdress.viewholder.AddressTypeViewHolder;
import com.ixravel.solosdk.api.models.objects.address.Block;
import com.ixravel.solosdk.api.models.objects.address.Governorate;
import com.ixravel.solosdk.api.models.objects.address.Neighborhood;
import com.ixravel.solosdk.api.models.objects.address.Street;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import com.jasmisbahrain.android.R;
import testing.TestBackend;

/**
 * The full-address form's lists: the presenter loads governorates, then a governorate's
 * neighbourhoods and a neighbourhood's blocks and streets from the backend stand-in, caching each
 * level by its parent.
 */
@RunWith(testing.AppTestRunner.class)
public class FullAddressListsTest {
    private Backend backend;
    private final Form form = new Form();
    private FullAddressPresenter presenter;

    /** The form as the presenter sees it: it keeps what it is shown. */
    static final class Form implements FullAddressContract.View {
        ArrayList<Governorate> governorates;
        ArrayList<Neighborhood> neighborhoods;
        ArrayList<Block> blocks;
        ArrayList<Street> streets;
        String error;
        boolean setUp;

        public void showGovernoratesSpinner(ArrayList<Governorate> list) { governorates = list; }
        public void showNeighborhoodsSpinner(ArrayList<Neighborhood> list) { neighborhoods = list; }
        public void showBlocksSpinner(ArrayList<Block> list) { blocks = list; }
        public void showStreetsSpinner(ArrayList<Street> list) { streets = list; }
        public void showError(String message) { error = message; }
        public void logEvent(String eventName, HashMap<String, String> params, String label, double value) { }
        public void setCartExpiry() { }
        public void setPresenter(FullAddressContract.Presenter presenter) { }
        public void setupFonts() { }
        public void setupTranslations() { }
        public void setupViews() { setUp = true; }
    }

    @Before
    public void form() {
        backend = TestBackend.get();
        presenter = new FullAddressPresenter(form);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsEachLevelFromTheChosenParent() throws Exception {
        presenter.start();
        await(() -> form.governorates != null);
        assertTrue(form.setUp);
        assertNotNull("governorates shown", form.governorates);
        assertEquals("Capital", form.governorates.get(0).getAttributes().getName());

        presenter.getNeighborhoods(form.governorates.get(0).getId());
        await(() -> form.neighborhoods != null);
        assertEquals(2, form.neighborhoods.size());
        assertEquals("Seef", form.neighborhoods.get(0).getAttributes().getName());

        String seef = form.neighborhoods.get(0).getId();
        presenter.getBlocks(seef);
        presenter.getStreets(seef);
        await(() -> form.blocks != null && form.streets != null);
        assertEquals("Block 428", form.blocks.get(0).getAttributes().getName());
        assertEquals("Road 2803", form.streets.get(0).getAttributes().getName());
        assertTrue(presenter.hasStreetsBy(seef));
        assertEquals(null, form.error);
    }

    @Test
    public void aLoadedLevelIsNotAskedForAgainAndAnAreaWithoutStreetsHasNone() throws Exception {
        presenter.getStreets("n3");
        await(() -> form.streets != null);
        // Arad has no streets: the form may be completed without one.
        assertTrue(form.streets.isEmpty());
        assertFalse(presenter.hasStreetsBy("n3"));

        presenter.getNeighborhoods("g2");
        await(() -> form.neighborhoods != null);
        int asked = backend.received.size();
        form.neighborhoods = null;
        presenter.getNeighborhoods("g2");
        assertEquals("answered from the cache", asked, backend.received.size());
        assertEquals("Arad", form.neighborhoods.get(0).getAttributes().getName());
    }

    /** The address type icons: the chosen type's icon shows the theme's primary colour, the others gray. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenAddressTypesIconShowsThePrimaryColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ArrayList<AddressType> types = new ArrayList<>(Arrays.asList(new AddressType(R.drawable.address_home, "home"), new AddressType(R.drawable.address_work, "work")));
        AddressTypeAdapter adapter = new AddressTypeAdapter(activity, types, 64, type -> { });
        adapter.setSelectedType(0);
        int[] shown = new int[2];
        for (int i = 0; i < 2; i++) {
            AddressTypeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            shown[i] = centre(holder.getBinding().ivIcon);
        }
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        assertEquals(Integer.toHexString(activity.getColor(primary.resourceId)), Integer.toHexString(shown[0]));
        assertEquals(Integer.toHexString(activity.getColor(R.color.gray)), Integer.toHexString(shown[1]));
    }

    /** The colour at the centre of the icon as drawn. */
    private static int centre(ImageView icon) {
        icon.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        icon.layout(0, 0, 64, 64);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(32, 32);
    }
}
