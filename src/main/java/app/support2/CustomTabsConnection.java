/*
 * Asks a Custom Tabs service to warm up as soon as the base class hands over a connected client,
 * then unbinds at once, so the binding lasts only for that single call.
 */
package app.support2;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import app.cart.AppHelper;

import customtabs.CustomTabsProxy;

public final class CustomTabsConnection extends CustomTabsConnectionBase {
    public final Context context;

    public CustomTabsConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceReady(ComponentName name, AppHelper cachedAsset) {
        try {
            ((CustomTabsProxy) (a.e_2) cachedAsset.primary).warmup();
        } catch (RemoteException unused) {
        }
        // Unbinding runs even when warmup throws a RemoteException, because that exception is
        // caught and ignored above, so the service is released in that case too.
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
