package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import app.cache.PdfCache;
import app.cache.SaveBitmapToFile;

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

/** Images load through the app's loader (Glide with the app's options and its transformation) and its caches. */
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

    @Test
    public void pdfPagesAreKeptInMemoryAndOnDisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PdfCache cache = new PdfCache(app);
        Bitmap page = solid(400, 400, Color.BLUE);
        cache.memoryCache.put(3, page);
        assertSame(page, cache.memoryCache.get(3));
        // cost in kilobytes: 400 x 400 x 4 bytes
        assertEquals(625, cache.memoryCache.size());

        Object done = new SaveBitmapToFile(cache, 3, page, null).invokeSuspend(kotlin.Unit.INSTANCE);
        assertSame(kotlin.Unit.INSTANCE, done);
        File saved = new File(cache.cacheDir, "3");
        assertTrue(saved.isFile());
        byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap back = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(400, back.getWidth());
        int px = back.getPixel(200, 200); // JPEG at quality 75: close to blue
        assertTrue(Color.blue(px) > 200 && Color.red(px) < 40);
    }
}
