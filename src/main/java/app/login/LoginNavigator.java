/*
 * Navigation contract with two operations: start a given Intent, and close.
 */
package app.login;

import android.content.Intent;

public interface LoginNavigator {

    void launchIntent(Intent intent);

    void close();

}
