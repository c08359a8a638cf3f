package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Opens the tracking client's SharedPreferences file off the main thread.
 */
public class LoadTask implements Callable<SharedPreferences> {
    public final Context context;
    public final String name;
    public final Object listener;

    public LoadTask(Context context, String name, Object listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
