package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import testing.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as a phone would: Robolectric creates the application class that the manifest
 * names, then this opens the manifest's launcher activity and follows each activity it starts, with
 * the backend stand-in running. It prints every screen shown and its texts, and writes a PNG of the
 * last one to target/start.png. Run: mvn -B test -Dtest=start.Start (README).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static {
        TestBackend.get();
    }

    @Test
    public void start() throws Exception {
        // What the user grants when the splash asks (notifications, exact alarms)
        shell.ShellTesting.allowSplashPermissions();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = null;
        long seconds = Long.getLong("start.seconds", 20);
        for (int screens = 0; intent != null && screens < 6; screens++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Screen " + intent.getComponent().getClassName() + " is not in the build yet (README)");
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shown = controller.get();
            print(shown);
            intent = null;
            long end = System.currentTimeMillis() + seconds * 1000;
            int waited = 0;
            while (intent == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                Thread.sleep(100);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // A screen that waits for the user (the language choice, the onboarding pages):
                // the new user takes what it offers and presses its "proceed" button
                if (intent == null && ++waited % 10 == 0) {
                    View proceed = shown.findViewById(com.jasmisbahrain.android.R.id.proceed);
                    if (proceed != null && proceed.isShown() && proceed.isEnabled()) {
                        System.out.println("  press: " + (proceed instanceof TextView ? ((TextView) proceed).getText() : "proceed"));
                        proceed.performClick();
                    }
                }
            }
        }
        if (shown != null) {
            print(shown);
            View root = shown.getWindow().getDecorView().getRootView();
            int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File(System.getProperty("start.png", "target/start.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png.getAbsolutePath());
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Backend requests: " + TestBackend.get().received.size());
        synchronized (TestBackend.get().received) {
            for (backend.Backend.Request r : TestBackend.get().received) System.out.println("  " + r.method + " " + r.path);
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String t : texts) System.out.println("  text: " + t);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
