package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.jasmisbahrain.android.R;

import com.bumptech.glide.Glide;

import image.transform.RoundedCorners;
import imaging.ImageCallback;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Images load through the app's loader (Glide with the app's options and its transformation) and its cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadTest {
    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void loadsAnImageWithRoundedCorners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "item.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(64, 64, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        final Exception[] failure = {null};
        Glide.with(app).load(file).apply(ImageCallback.getInstance()).override(64, 64)
                .transform(new RoundedCorners(16)).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object m, com.bumptech.glide.request.target.Target<Drawable> t, boolean f) { failure[0] = e; return false; }
                    public boolean onResourceReady(Drawable r, Object m, com.bumptech.glide.request.target.Target<Drawable> t, com.bumptech.glide.load.DataSource d, boolean f) { return false; }
                }).into(view);

        Drawable drawable = null;
        for (int i = 0; i < 500 && drawable == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawable = view.getDrawable();
            if (drawable == null) Thread.sleep(10);
        }
        assertNull(failure[0]);
        assertNotNull("image loaded into the view", drawable);
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(32, 32));
        // the corners are cut away
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(63, 63)));
    }

    /** Waits (on the main looper, as Glide answers there) until the view shows a drawable. */
    private static Drawable shown(ImageView view) throws InterruptedException {
        Drawable drawable = null;
        for (int i = 0; i < 500 && drawable == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawable = view.getDrawable();
            if (drawable == null) Thread.sleep(10);
        }
        return drawable;
    }

    /**
     * A category tile of the menu, made as PlaceAndCategoryAdapter makes it: its image loads through
     * the app's loader (Glide, the app's options, disk cache for all), the tile's shimmer gives way
     * to the image, and the image stays in the cache, so it shows again once its file is gone.
     */
    @Test
    public void categoryTileLoadsItsImageAndKeepsItCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "category.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(64, 64, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = Uri.fromFile(file).toString();
        MenuCategory category = new MenuCategory();
        category.getAttributes().setName("Burgers");
        category.getAttributes().setImage(url);

        View row = tile(app, category);
        ImageView image = row.findViewById(R.id.image);
        Drawable drawable = shown(image);
        assertNotNull("the category image loaded into the tile", drawable);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(Color.GREEN, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertEquals("Burgers", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.shimmer).getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());

        // the file is gone: the next tile of the same category is served by the loader's cache alone
        assertTrue(file.delete());
        assertNotNull("served from the cache", shown(tile(app, category).findViewById(R.id.image)));
    }

    private static View tile(Application app, MenuCategory category) {
        View row = LayoutInflater.from(app).inflate(R.layout.item_menu_category, new FrameLayout(app), false);
        MenuCategoryViewHolder holder = new MenuCategoryViewHolder(row);
        ButterKnife.bind(holder, row);
        holder.context = app;
        row.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 200, 200);
        holder.bind(category, false);
        return row;
    }
}
