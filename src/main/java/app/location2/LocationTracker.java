package app.location2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.atomic.AtomicInteger;

import apicalls.ApiDispatcher;
import apicalls.BoundListener;
import apicalls.ListenerToken;
import apicalls.QueuedCall;
import apicalls.RegisterCall;
import apicalls.RegisterTask;
import apicalls.RegistrationBuilder;
import apicalls.RegistrationPair;
import listeners.CompleteListener;
import app.support.ResultExecutor;
import app.support.ResultHandler;
import app.typeref.ArgumentChecks;
import calls.CallBundle;
import locationapi.LocationApis;
import registration.ClientHolderPair;
import tasks.TaskSource;
import tuples.ObjectTriple;

/**
 * Registers for location updates through client and forwards each location to callback when one is
 * set.
 */
public final class LocationTracker implements LocationListener {
    public final Context context;
    public LocationCallback callback;
    public ListenerKey listener;
    public final CompleteListener client;
    public LocationRequest request;

    public LocationTracker(Context context) {
        this.context = context;
        // Reading this field makes sure the location API holder is initialised.
        int apiCode = LocationApis.code;
        client = new CompleteListener(context, null, CompleteListener.API, com.google.android.gms.common.api.b_2.o, f_2.c);
    }

    /**
     * Does nothing unless fine location permission is granted. Nothing signals that case to the
     * caller.
     */
    public void requestUpdates() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            request = new LocationRequest();
            request.l();
            request.c = 60000;
            request.g = 0.0f;
            request.a = 100;

            // Each call makes a new key and replaces listener, which removeUpdates later uses.
            final ListenerKey key = new ListenerKey(this);
            listener = key;

            final CompleteListener completeListener = client;
            final LocationRequest locationRequest = request;
            completeListener.getClass();
            // Registers the listener with the client on the calling thread's looper.
            Looper looper = Looper.myLooper();
            // Looper.myLooper() is null on a thread without a looper, which fails this check. This
            // method must therefore run on a looper thread.
            ArgumentChecks.checkNotNull(looper, "invalid null looper");
            // The simple class name is the listener type. removeUpdates builds its token from the
            // same name, so both must stay identical.
            String simpleName = ListenerKey.class.getSimpleName();
            BoundListener holder = new BoundListener(looper, key, simpleName);
            ClientHolderPair registration = new ClientHolderPair(completeListener, holder);
            CallBundle registerCall = new CallBundle(21, registration, locationRequest);
            RegistrationBuilder requestBuilder = new RegistrationBuilder();
            requestBuilder.register = registerCall;
            requestBuilder.unregister = registration;
            requestBuilder.holder = holder;
            requestBuilder.methodKey = 2436;
            ListenerToken listenerKey = holder.key;
            ArgumentChecks.checkNotNull(listenerKey, "Key must not be null");
            ObjectTriple helper = new ObjectTriple(
                new RegisterCall(requestBuilder, requestBuilder.holder, requestBuilder.methodKey),
                new CallBundle(requestBuilder, listenerKey)
            );
            ArgumentChecks.checkNotNull(((RegisterCall)helper.primary).holder.key, "Listener has already been released.");
            ArgumentChecks.checkNotNull((ListenerToken) ((CallBundle)helper.secondary).second, "Listener has already been released.");
            RegisterCall requestHolder = (RegisterCall) helper.primary;
            CallBundle listenerRegistration = (CallBundle) helper.secondary;
            Runnable releaseCallback = (Runnable) helper.tertiary;
            ApiDispatcher dispatcher = completeListener.j;
            dispatcher.getClass();
            TaskSource taskSource = new TaskSource();
            dispatcher.prepareTask(taskSource, requestHolder.methodKey, completeListener);
            RegisterTask registerTask = new RegisterTask(new RegistrationPair(requestHolder, listenerRegistration, releaseCallback), taskSource);
            AtomicInteger callCounter = dispatcher.callCounter;
            // The counter value is taken when the call is queued, not when the message is handled.
            QueuedCall queuedCall = new QueuedCall(registerTask, callCounter.get(), completeListener);
            Handler handler = dispatcher.handler;
            // Registration is handed to the dispatcher's handler, so it completes after this
            // method returns.
            handler.sendMessage(handler.obtainMessage(8, queuedCall));
        }
    }

    /**
     * listener is null until requestUpdates has run with permission granted, and the null check
     * here then rejects the call.
     */
    public void removeUpdates() {
        g_2 completeListener2 = client;
        if (completeListener2 != null) {
            ListenerKey key = listener;
            String simpleName = ListenerKey.class.getSimpleName();
            ArgumentChecks.checkNotNull(key, "Listener must not be null");
            ArgumentChecks.checkNotEmpty("Listener type must not be empty", simpleName);
            completeListener2.b(new ListenerToken(key, simpleName), 2418)
                .continueOn(ResultExecutor.INSTANCE, ResultHandler.INSTANCE);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Locations arriving while callback is null are dropped.
        LocationCallback callback2 = callback;
        if (callback2 != null) {
            callback2.deliver(location);
        }
    }

    @Override
    public void onStatusChanged(String s, int i2, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
}
