package tmpcheck;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppTestRunner;

@RunWith(AppTestRunner.class)

public class InfraTest {
    @Test
    public void readsAppString() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Jasmis", app.getString(com.jasmisbahrain.android.R.string.app_name));
    }
}
