/*
 * Turns the platform's onServiceConnected callback into onServiceReady, handing subclasses an
 * AppHelper that holds this connection, a Custom Tabs client and the component name. The client is
 * the binder's own local interface when it is already of the expected type, and otherwise a
 * CustomTabsProxy that forwards calls to the binder.
 */
package app.support2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.cart.AppHelper;

import customtabs.CustomTabsProxy;
import customtabs.CustomTabsStub;

public abstract class CustomTabsConnectionBase implements ServiceConnection {
    public abstract void onServiceReady(ComponentName name, AppHelper cachedAsset);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a.e_2 client;
        int customTabsVer = CustomTabsStub.version;
        // A null binder still reaches onServiceReady, with a null client, so subclasses must cope
        // with that.
        if (service == null) {
            client = null;
        } else {
            // queryLocalInterface returns an object only when the service lives in this process;
            // for a remote binder it returns null.
            IInterface customTabsInterface = service.queryLocalInterface(
                    "android.support.customtabs.ICustomTabsService");
            // Null or an object of another type both fall back to a proxy whose remote field is
            // the raw binder, so later calls go through IPC.
            if (customTabsInterface == null
                    || !(customTabsInterface instanceof a.e_2)) {
                CustomTabsProxy proxy = new CustomTabsProxy();
                proxy.remote = service;
                client = proxy;
            } else {
                client = (a.e_2) customTabsInterface;
            }
        }
        onServiceReady(name, new AppHelper(this, client, name));
    }
}
