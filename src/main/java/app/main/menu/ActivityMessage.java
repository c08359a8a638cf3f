/*
 * Immutable pair of a MainActivity and a message string, both fixed when the object is built.
 */
package app.main.menu;

import com.ixravel.main.MainActivity;

public final class ActivityMessage {
    public final MainActivity activity;
    public final String message;

    public ActivityMessage(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
