package testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import java.lang.reflect.Method;

/**
 * Robolectric as the app's tests use it. On a phone the application starts once a process; here it
 * starts again for every test in one JVM, so after each test this ends the app's Koin container
 * (Koin refuses a second start). Before the first test it adds the AndroidKeyStore that a phone has
 * and Robolectric lacks (BaseApplication keeps its encrypted preferences' master key there).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        shell.ShellTesting.installKeyStore();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
            super.afterTest(method);
        }
    }
}
