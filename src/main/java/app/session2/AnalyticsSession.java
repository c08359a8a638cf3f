/*
 * Each instance wraps one object in the public delegate field, and every method casts that field
 * to the type it needs, so an instance only works with the methods that match what its constructor
 * stored. One group keeps a stack of Long scopes to check that nested data items open and close in
 * order. Another starts measurement sessions when an inactivity timeout has passed and logs the
 * session events. Other methods build and queue tracking messages, send binder transactions, pick
 * a security provider and rewind a buffered stream. The rest pass menu, list, font, task and
 * splash-screen callbacks on to the wrapped object.
 */
package app.session2;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppSessionStore;
import app.splash.MenuSyncTask;
import app.splash.SplashPresenter;
import app.splash.SplashStateContract;

import actionbar.DecorActionBar;

import binder.RemoteDelegate;

import bundle.BundleUtils;

import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.tasks.Task;
import com.ixravel.addresses.views.LocationSettingsListener;
import com.ixravel.database.AppDatabase;
import com.ixravel.splash.SplashActivity;

import util.Checks;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.bumptech.glide.load.model.ByteArrayLoader;

import com.google.crypto.tink.subtle.EngineWrapper;
import crypto.EngineRegistry;
import crypto.EngineSource;

import com.bumptech.glide.load.data.DataRewinder;

import network.ApiResponse;

import ipc.BaseProxy;
import ipc.CallbackStub;
import ipc.ParcelHelper;
import ipc.RequestApi;
import ipc.ServiceClient;
import ipc.ServiceProxy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import loading.LoadCallback;

import logging.ErrorLogger;

import app.tasks2.ConsentSettings;
import measurement.MeasurementComponent;
import measurement.MeasurementFlags;
import app.tasks2.MeasurementLogger;
import app.tasks2.MeasurementPreferences;
import app.tasks2.MeasurementRuntime;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import menus.MenuHolder;

import menuview.OverflowPresenter;

import app.prefs.ProfileCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parcels.ParcelUtil;

import phenotype.ContextHolder;
import phenotype.FlagReader;
import phenotype.Flags;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import profiling.InstallCallback;
import profiling.InstallCallbacks;

import remotecall.ApiClient;
import remotecall.BaseClient;
import remotecall.RemoteCall;

import com.google.android.gms.common.ConnectionResult;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import supplier.DefaultSupplier;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import typeface.TextHelper;

import tracking.LoadTask;
import tracking.PersistentState;
import tracking.TrackingClient;

import typeface.FontCallback;

public class AnalyticsSession implements MenuBuilder.Callback, ViewPropertyAnimatorUpdateListener, MenuPresenter.Callback,
        InstallCallback, DataRewinder, ByteArrayLoader.Converter, RemoteCall, OnConnectionFailedListener, FontCallback, LoadCallback,
        EngineSource, ListUpdateCallback, OnCompleteListener, OnCanceledListener, ProfileCallback, FlagReader {
    /**
     * The only state in the class; its runtime type decides which methods can run, and any other
     * method fails with ClassCastException when it casts the field.
     */
    public Object delegate;

    /**
     * Stores the caller's object unchanged, so the caller chooses which group of methods this
     * instance serves.
     */
    public AnalyticsSession(Object u) {
        this.delegate = u;
    }

    /**
     * A single-thread executor for submit, which therefore runs the submitted tasks one at a time
     * in the order they were submitted.
     */
    public AnalyticsSession() {
        delegate = Executors.newSingleThreadExecutor();
    }

    // 14 holds a concurrent map, 17 holds nothing, anything else a scope stack.
    public AnalyticsSession(int i) {
        if (i != 14) {
            if (i != 17) {
                // Used as a stack of Long scope ids by currentScope, replaceScope, checkScope and
                // checkScopesClosed; push and peek work on the head, so the top is the scope
                // pushed last.
                delegate = new ArrayDeque();
            } else {
                delegate = null;
            }
        } else {
            delegate = new ConcurrentHashMap();
        }
    }

    public AnalyticsSession(InputStream s, ArrayPool pool) {
        RecyclableBufferedInputStream y = new RecyclableBufferedInputStream(s, pool);
        delegate = y;
        // The mark at position 0 lets rewindAndGet return to the start; 5242880 is 5 * 1024 * 1024
        // bytes, and under the InputStream contract the mark only has to stay valid for that many
        // bytes read.
        y.mark(5242880);
    }

    /**
     * Called once reading is finished; any scope still on the stack means an item was left open.
     * For example, a stack holding only 5 gives "stackSize: 1 scope: 5".
     */
    public void checkScopesClosed() throws IOException {
        if (!((Deque) delegate).isEmpty()) {
            throw new IOException(String.format("data item not completed, stackSize: %s scope: %s", ((Deque) delegate).size(), currentScope()));
        }
    }

    /**
     * 0 stands for no open scope, so an empty stack never throws here; otherwise the top entry
     * must be a Long or the cast fails.
     */
    public long currentScope() {
        if (((Deque) delegate).isEmpty()) {
            return 0L;
        }
        return (Long) ((Deque) delegate).peek();
    }

    /**
     * Swaps the top scope and keeps the stack depth; on an empty stack pop throws
     * NoSuchElementException before anything is pushed.
     */
    public void replaceScope(long l) {
        ((Deque) delegate).pop();
        ((Deque) delegate).push(l);
    }

    // Only the special scopes -1 and -2 are rejected when they differ from the expected one.
    public void checkScope(long l) throws IOException {
        // Expecting 3 with -1 on top throws; expecting 3 with 7 on top passes; expecting -1 with
        // -1 on top passes; an empty stack yields 0 and passes.
        long l2 = currentScope();
        if (l2 != l && (l2 == -1L || l2 == -2L)) {
            throw new IOException(String.format("expected non-string scope or scope %s but found %s", l, l2));
        }
    }

    /**
     * Runs on the component's worker thread. When the session has timed out at the current
     * wall-clock time, it marks a new session as pending and starts it at once only if the process
     * is in the foreground; otherwise the flag stays set for maybeStartSession.
     */
    public void checkSessionOnForeground() {
        ((MeasurementComponent) delegate).ensureThread();
        ConsentSettings h = ((MeasurementComponent) delegate).runtime.settings;
        MeasurementRuntime.checkSettings(h);
        ((MeasurementComponent) delegate).runtime.clock.getClass();
        if (h.hasSessionTimedOut(System.currentTimeMillis())) {
            ConsentSettings h2 = ((MeasurementComponent) delegate).runtime.settings;
            MeasurementRuntime.checkSettings(h2);
            h2.newSessionFlag.set(true);
            android.app.ActivityManager.RunningAppProcessInfo mi = new android.app.ActivityManager.RunningAppProcessInfo();
            // Fills the importance of the calling process, which the foreground check below reads.
            android.app.ActivityManager.getMyMemoryState(mi);
            if (mi.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLogger f = ((MeasurementComponent) delegate).runtime.logger;
                MeasurementRuntime.checkLogger(f);
                f.debug.log("Detected application was in foreground");
                ((MeasurementComponent) delegate).runtime.clock.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Records j as the latest activity time and starts a session when one is pending, whether the
     * flag was set by the timeout check here or earlier.
     */
    public void maybeStartSession(long j, boolean flag) {
        ((MeasurementComponent) delegate).ensureThread();
        ((MeasurementComponent) delegate).ensureInitialized();
        ConsentSettings h = ((MeasurementComponent) delegate).runtime.settings;
        MeasurementRuntime.checkSettings(h);
        if (h.hasSessionTimedOut(j)) {
            ConsentSettings h2 = ((MeasurementComponent) delegate).runtime.settings;
            MeasurementRuntime.checkSettings(h2);
            h2.newSessionFlag.set(true);
            e9_2.a();
            // The identity store is reset only on a timeout and only while this flag is enabled.
            if (((MeasurementComponent) delegate).runtime.config.isFlagEnabled(null, MeasurementFlags.RESET_ON_TIMEOUT)) {
                ((MeasurementComponent) delegate).runtime.getIdentityStore().reset();
            }
        }
        ConsentSettings h3 = ((MeasurementComponent) delegate).runtime.settings;
        MeasurementRuntime.checkSettings(h3);
        // Written on every call, even when no session starts, so the next timeout is measured from
        // j.
        h3.sessionTime.set(j);
        ConsentSettings h4 = ((MeasurementComponent) delegate).runtime.settings;
        MeasurementRuntime.checkSettings(h4);
        // The flag may still be set from checkSessionOnForeground in the background, so a session
        // can start here without a new timeout.
        if (h4.newSessionFlag.get()) {
            startSession(j, flag);
        }
    }

    public void startSession(long j, boolean flag) {
        ((MeasurementComponent) delegate).ensureThread();
        // When the runtime is disabled nothing changes, and newSessionFlag stays as it was for a
        // later attempt.
        if (!((MeasurementComponent) delegate).runtime.isEnabled()) {
            return;
        }
        ConsentSettings h = ((MeasurementComponent) delegate).runtime.settings;
        MeasurementRuntime.checkSettings(h);
        h.sessionTime.set(j);
        ((MeasurementComponent) delegate).runtime.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger f = ((MeasurementComponent) delegate).runtime.logger;
        MeasurementRuntime.checkLogger(f);
        f.debug.log(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is j in whole seconds; integer division drops the remainder, so j = 5999
        // gives 5.
        Long w = j / 1000;
        MeasurementPreferences p4 = ((MeasurementComponent) delegate).runtime.events;
        MeasurementRuntime.checkEvents(p4);
        // The "_sid" property and the "_s" event below carry the same id.
        p4.setProperty(j, w, "auto", "_sid");
        ConsentSettings h5 = ((MeasurementComponent) delegate).runtime.settings;
        MeasurementRuntime.checkSettings(h5);
        // Clearing the flag keeps maybeStartSession from starting another session until the next
        // timeout sets it again.
        h5.newSessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", w);
        // "_aib" is added only when this flag is enabled and the caller passed flag as true.
        if (((MeasurementComponent) delegate).runtime.config.isFlagEnabled(null, MeasurementFlags.ADD_AIB_FLAG) && flag) {
            bundle.putLong("_aib", 1L);
        }
        MeasurementPreferences p5 = ((MeasurementComponent) delegate).runtime.events;
        MeasurementRuntime.checkEvents(p5);
        p5.logEvent(j, bundle, "auto", "_s");
        ((o7_2) n7_2.b.a.zza()).getClass();
        if (((MeasurementComponent) delegate).runtime.config.isFlagEnabled(null, MeasurementFlags.LOG_SSR_EVENT)) {
            ConsentSettings h6 = ((MeasurementComponent) delegate).runtime.settings;
            MeasurementRuntime.checkSettings(h6);
            String s = h6.sessionReferrer.get();
            // The "_ssr" event is logged only when a referrer is stored; it sends the referrer
            // under "_ffr".
            if (!TextUtils.isEmpty(s)) {
                Bundle bundle2 = BundleUtils.of("_ffr", s);
                MeasurementPreferences p6 = ((MeasurementComponent) delegate).runtime.events;
                MeasurementRuntime.checkEvents(p6);
                p6.logEvent(j, bundle2, "auto", "_ssr");
            }
        }
    }

    public Object put(Object key, Object value) {
        // Null keys are rejected before the map is touched; the return value is the previous value
        // for the key, or null.
        Checks.checkNotNull(key, "key");
        return ((LinkedHashMap) delegate).put(key, value);
    }

    @Override
    public void onConnectionFailed(ConnectionResult bv) {
        ((BaseGmsClient.BaseOnConnectionFailedListener) delegate).onConnectionFailed(bv);
    }

    /**
     * Each list update maps to the adapter notification with the same arguments, so the positions
     * keep the callback's meaning.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) delegate).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) delegate).release();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu also closes its root menu, so the parent menus do not stay open behind
        // it.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }

        MenuPresenter.Callback callback = ((OverflowPresenter) delegate).callback;
        // The presenter's callback is optional; when it is null the close is only handled locally.
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * Builds an event with the given action key. The ids and the persisted flag each come from the
     * shared persistent state under its lock, which is loaded on first use. Null ids are left out
     * of the message.
     */
    public JSONObject buildMessage(Object value, String action) throws JSONException {
        JSONObject obj = new JSONObject();
        String distinct = "$distinct_id";
        PersistentState state = ((TrackingClient) delegate).persistentState;
        String distinctId;
        synchronized (state) {
            if (!state.loaded) {
                state.load();
            }
            distinctId = state.distinctId;
        }
        TrackingClient client = (TrackingClient) delegate;
        PersistentState state2 = client.persistentState;
        String deviceId;
        synchronized (state2) {
            if (!state2.loaded) {
                state2.load();
            }
            deviceId = state2.deviceId;
        }
        // The action names the operation, so increment's "$add" produces {"$add": {...}} next to
        // "$token" and "$time".
        obj.put(action, value);
        obj.put("$token", client.token);
        obj.put("$time", System.currentTimeMillis());
        PersistentState state3 = client.persistentState;
        boolean hadPersistedDistinctId;
        synchronized (state3) {
            if (!state3.loaded) {
                state3.load();
            }
            hadPersistedDistinctId = state3.hadPersistedDistinctId;
        }
        obj.put("$had_persisted_distinct_id", hadPersistedDistinctId);
        if (deviceId != null) {
            obj.put("$device_id", deviceId);
        }

        if (distinctId != null) {
            // The same id is written under both "$distinct_id" and "$user_id".
            obj.put(distinct, distinctId);
            obj.put("$user_id", distinctId);
        }

        obj.put("$mp_metadata", client.sessionMetadata.getMetadata(false));
        return obj;
    }

    /**
     * Sends a parcel holding the single int 0 as transaction 1, and wraps a RemoteException in the
     * unchecked RuntimeRemoteException; invokeRemoteCode2 and invokeRemoteCode18 differ only in
     * the transaction code.
     */
    public void invokeRemoteCode1() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (RemoteDelegate) delegate;
            Parcel parcel = proxy.newParcel();
            int marker = ParcelUtil.value;
            parcel.writeInt(0);
            proxy.send(1, parcel);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void invokeRemoteCode2() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (RemoteDelegate) delegate;
            Parcel parcel = proxy.newParcel();
            int marker = ParcelUtil.value;
            parcel.writeInt(0);
            proxy.send(2, parcel);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void invokeRemoteCode18() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (RemoteDelegate) delegate;
            Parcel parcel = proxy.newParcel();
            int marker = ParcelUtil.value;
            parcel.writeInt(0);
            proxy.send(18, parcel);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuBuilder current = ((OverflowPresenter) delegate).menu;
        // The presenter's own menu is not treated as a submenu open; any other menu is cast to
        // SubMenuBuilder, and its item id is recorded before the callback is asked.
        if (menu == current) {
            return false;
        }
        else {
            ((OverflowPresenter) delegate).openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
            MenuPresenter.Callback callback = ((OverflowPresenter) delegate).callback;
            // Returns false when no callback is set, so the open counts as unhandled.
            return callback != null ? callback.onOpenSubMenu(menu) : false;
        }
    }

    @Override
    public Object rewindAndGet() throws IOException {
        ((RecyclableBufferedInputStream) delegate).reset();
        return (RecyclableBufferedInputStream) delegate;
    }

    @Override
    public void onProgress() {
        InstallCallbacks.defaultCallback.onProgress();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public void onResult(int code, Object obj) {
        // The shared default callback sees the result before it becomes the broadcast's result
        // code.
        InstallCallbacks.defaultCallback.onResult(code, obj);
        ((BroadcastReceiver) delegate).setResultCode(code);
    }

    @Override
    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeInserted(position, count);
    }

    @Override
    public void accept(ApiClient client, Object obj) throws RemoteException {
        // Wraps the completion source in a callback stub, so the remote side can complete the
        // caller's task through that binder.
        RequestApi api = (RequestApi) delegate;
        BaseClient serviceClient = (ServiceClient) client;
        TaskCompletionSource task = (TaskCompletionSource) obj;
        api.getClass();
        CallbackStub callback = new CallbackStub(task);
        BaseProxy proxy = (ServiceProxy) serviceClient.getService();
        Parcel parcel = proxy.obtainParcel();
        int i = ParcelHelper.value;
        // The binder is written before the name; the receiving side has to read them in that
        // order.
        parcel.writeStrongBinder(callback);
        parcel.writeString(api.name);
        proxy.call(2, parcel);
    }

    @Override
    public void onFontLoaded(Typeface tf) {
        TextHelper helper = (TextHelper) delegate;
        // The view is refreshed only when applyTypeface reports a change.
        if (helper.applyTypeface(tf)) {
            helper.refresh(false);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        Object actSec = delegate;
        // Reports the item as handled only when a listener is set to receive the click.
        if (((LocationSettingsListener) ((MenuHolder) actSec).listener) != null){
            ((LocationSettingsListener) ((MenuHolder) actSec).listener).onMenuItemClick(item);
            return true;
        }
        return false;
    }

    @Override
    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onAnimationUpdate(View va) {
        ((View) ((DecorActionBar) delegate).containerView.getParent()).invalidate();
    }

    @Override
    public void onCanceled() {
        ((SplashActivity) ((SplashPresenter) delegate).view).onFetchCanceled();
    }

    @Override
    public void onComplete(Task task) {
        SplashPresenter splashPresenter = (SplashPresenter) delegate;

        // Failed fetches change nothing, so values stored by an earlier fetch stay in place.
        if (task.isSuccessful()) {
            try {
                boolean isContactUsEnabled = splashPresenter.remoteConfig.getBoolean("is_contact_us_enabled");
                SharedPreferences.Editor editTags = AppSessionStore.getInstance().preferences.edit();
                // The contact-us setting is applied before the JSON check, so it is already saved
                // even if the support types turn out to be malformed.
                editTags.putBoolean("isContactUsEnabled", isContactUsEnabled);
                editTags.apply();
                String supporttypes = splashPresenter.remoteConfig.getString("support_card_types");
                // An empty value is skipped, which leaves any earlier "SupportCardTypes" entry
                // unchanged.
                if(!supporttypes.isEmpty()) {
                    // Parsed only to reject malformed JSON before it is stored.
                    JSONArray supporttypesArray = new JSONArray(supporttypes);
                    SharedPreferences.Editor editSupportTypes = AppSessionStore.getInstance().preferences.edit();
                    editSupportTypes.putString("SupportCardTypes", supporttypes);
                    editSupportTypes.apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Object error) {
        // Logs the error first, then shows it to the user inside the translated generic message.
        ErrorLogger.log(error.toString());

        SplashStateContract view = ((MenuSyncTask) delegate).presenter.view;
        String message = Checks.formatMessage(AppSessionStore.getInstance().translate("an_error_occurred"), error, null);
        ((SplashActivity) view).showAlertDialog("", message);
    }

    @Override
    public void onSuccess(ApiResponse response, Object body) {
        JSONObject switchObj = null;

        try {
            // The header is saved before the body is parsed, so it is kept even when parsing
            // fails.
            if (response.headerNames().contains("last-modified")) {
                AppSessionStore.getInstance().setLastModified(response.header("last-modified"));
            }

            switchObj = new JSONObject(body.toString());

            SplashPresenter presenter = ((MenuSyncTask) delegate).presenter;
            presenter.getClass();

            // A fresh single-thread executor runs one sync task; shutdown still lets that queued
            // task finish but refuses any further tasks.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            AppDatabase mAppdatabase = AppDatabase.getInstance();
            executor.execute(new MenuSyncTask(0, presenter, switchObj, mAppdatabase));
            executor.shutdown();
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body is reported through the same alert path as a network error, with an
            // empty error text.
            onError("");
        }
    }

    @Override
    public Object convert(byte[] array) {
        // ByteBuffer.wrap shares the array without copying it, so later writes to the array show
        // up in the buffer.
        return ByteBuffer.wrap(array);
    }

    // Tries the preferred security providers in order and keeps the first failure.
    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        EngineRegistry registry = EngineRegistry.DEFAULT;
        ArrayList providers = new ArrayList();
        int index = 0;

        while(true) {
            // Runs once all three names have been looked up; the providers are then tried in the
            // order they were listed.
            if (index >= 3) {

                Exception firstError = null;
                Iterator iterator = providers.iterator();

                while(iterator.hasNext()) {
                    Provider candidate = (Provider)iterator.next();

                    try {
                        return ((EngineWrapper) delegate).getInstance(algorithm, candidate);
                    } catch (Exception e) {
                        if (firstError == null) {
                            firstError = e;
                        }
                    }
                }

                // If none of the named providers is installed, the list is empty and the exception
                // has no cause.
                throw new GeneralSecurityException("No good Provider found.", firstError);
            }

            String name = providerNames[index];
            Provider provider = Security.getProvider(name);
            // Providers that are not installed are skipped, so only the installed ones get a try.
            if (provider != null) {
                providers.add(provider);
            }

            ++index;
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public Class getDataClass() {
        // Matches the ByteBuffer that convert returns.
        return ByteBuffer.class;
    }

    /**
     * Adds amount to the numeric property name. For example, increment(2.0, "visits") queues
     * {"$add": {"visits": 2.0}, "$token": ..., "$time": ...}. A disabled client gets nothing, and
     * JSON errors are logged instead of thrown.
     */
    public void increment(double amount, String name) {
        TrackingClient client = (TrackingClient) delegate;
        if (client.isDisabled()) {
            return;
        }
        else {
            Map<String, Object> propMap = new HashMap();
            propMap.put(name, amount);
            if (!client.isDisabled()) {
                JSONObject object = new JSONObject(propMap);

                try {
                    JSONObject jsonObject = buildMessage(object, "$add");
                    TrackingClient.enqueue((TrackingClient) delegate, jsonObject);
                } catch (JSONException e) {
                    Checks.logError("MixpanelAPI.API", "Exception incrementing properties", e);
                }
            }
        }
    }

    /**
     * Runs a LoadTask on the delegate executor, which the no-argument constructor supplies. The
     * returned future gives the task's result, or its exception, through get.
     */
    public FutureTask submit(Context context, String str, AnalyticsSession listener) {
        LoadTask task = new LoadTask(context, str, listener);
        FutureTask future = new FutureTask(task);
        ((Executor) delegate).execute(future);
        return future;
    }

    // Always fails: no context has been provided yet.
    public Object requireContext() {
        int i = Flags.value;
        Object lock = ContextHolder.lock;
        if (ContextHolder.supplier == null) {
            // A default supplier is put in place when none is set yet, before the call fails.
            ContextHolder.supplier = new DefaultSupplier();
        }

        synchronized (ContextHolder.lock) {
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    public AnalyticsSession(int first, int second) {
    }

}
