package shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.network2.NetworkLiveData;

/** BaseActivity's connection watch: the live data follows the default network (connected, then lost). */
@RunWith(testing.AppTestRunner.class)
public class ShellNetworkTest {
    @Test
    public void followsTheDefaultNetwork() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        NetworkLiveData live = new NetworkLiveData(context);
        List<Boolean> seen = new ArrayList<>();
        live.observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, live.getValue());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network network = cm.getActiveNetwork() != null ? cm.getActiveNetwork() : org.robolectric.shadows.ShadowNetwork.newInstance(1);
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, live.getValue());

        callback.onAvailable(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, live.getValue());
    }
}
