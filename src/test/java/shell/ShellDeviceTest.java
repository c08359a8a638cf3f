package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.text.ConnectivityDialogFragment;

import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import android.os.Bundle;
import android.os.Looper;

import security.RootDetector;

import static org.robolectric.Shadows.shadowOf;

/** What the start checks about the device: a rooted build is refused; the connectivity dialog tells the network state. */
@RunWith(testing.AppTestRunner.class)
public class ShellDeviceTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void testKeysBuildCountsAsRooted() {
        ShadowBuild.setTags("release-keys");
        assertFalse(RootDetector.isRooted(RuntimeEnvironment.getApplication()));
        ShadowBuild.setTags("test-keys");
        assertTrue(RootDetector.isRooted(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void connectivityDialogSaysWhenTheNetworkIsGone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ConnectivityDialogFragment dialog = new ConnectivityDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isConnected", false);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = dialog.getView().findViewById(R.id.connectivity_message);
        assertEquals("No internet connection", message.getText().toString());
    }
}
