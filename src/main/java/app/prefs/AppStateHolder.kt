/*
 * Holds one target object whose type depends on the integer kind passed to or chosen by each
 * constructor. It implements many callback, pooling and codec interfaces by casting that target to
 * whatever type the called method needs. With an encrypted SharedPreferences target (kind 0) it
 * stores the token and language. With a HashMap target it keeps SessionEvents per TokenAppPair,
 * which flushEvents fills and getEventCount totals. The other methods forward menu, toolbar,
 * action-bar, connection and binding callbacks to the target, copy streams to files, transcode
 * bitmaps, rewind a descriptor or run a probe command. Calling a method whose cast does not match
 * the target throws ClassCastException, so each method must be used with the constructor that
 * supplies its target type.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.BadParcelableException
import android.os.NetworkOnMainThreadException
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.os.SystemClock
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import androidx.appcompat.R
import androidx.core.provider.FontRequest
import com.facebook.internal.AttributionIdentifiers as AttributionLookup
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource as LazyDrawableResource
import cache.DigestHolder
import client.BindingReportCallback
import client.ConnectionStateCallbacks
import client.RemoteClient
import com.bumptech.glide.load.Options as CodecOptions
import com.bumptech.glide.load.Encoder as DataEncoder
import com.google.android.gms.internal.measurement.EventListenerWrapper
import com.google.android.gms.internal.measurement.ListenerRegistration
import com.google.android.gms.internal.measurement.MeasurementConnection
import com.ixravel.base.BaseActivity
import compat.CompatActivityDelegate
import compat.DrawerToggleDelegate
import compat.ObjectBox
import connection.ConnectionListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import db.MeasurementEventListener
import deferred.DelegateSource
import deferred.PendingAction
import com.facebook.appevents.AppEventsLogger as EventLogger
import com.facebook.appevents.AppEvent as LoggedEvent
import events.PersistedBatch
import events.SessionEvents
import com.facebook.appevents.AccessTokenAppIdPair as TokenAppPair
import com.bumptech.glide.util.pool.FactoryPools.Factory as ObjectFactory
import androidx.appcompat.content.res.AppCompatResources as ResourceDrawables
import lifecycle.DeferredLifecycle
import com.google.android.gms.dynamic.LifecycleDelegate as LifecycleTarget
import menu.CascadingPopup
import menu.DelayedHoverTask
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import android.view.MenuItem as MenuEntry
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import menu.ShownMenu
import menu.ToolbarMenu
import parsing.OutputParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as SizedArrayPool
import probe.Failed
import probe.FirstValueKey
import probe.ProbeCommand
import probe.ProbeOutcome
import probe.ProbeValues
import probe.SecondValueKey
import probe.ShortCircuit
import probe.Succeeded
import probe.ThirdValueKey
import com.bumptech.glide.manager.SupportRequestManagerFragment as HostFragment
import requests.TreeNode
import com.bumptech.glide.load.engine.Resource as HeldResource
import com.bumptech.glide.load.data.DataRewinder as Rewinder
import androidx.security.crypto.EncryptedSharedPreferences as EncryptedPrefs
import com.facebook.FacebookSdk as SdkState
import androidx.security.crypto.MasterKey.Builder as KeyBuilder
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme as KeyEncryption
import androidx.security.crypto.MasterKey.KeyScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme as ValueEncryption
import com.google.android.gms.common.ConnectionResult as ConnectionStatus
import com.bumptech.glide.Registry
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as Transcoder
import androidx.appcompat.widget.MenuItemHoverListener as HoverListener
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import widget.IndexListener
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class AppStateHolder : DrawerToggleDelegate, IndexListener, HoverListener, MenuCallback, Rewinder<Any>,
    ObjectFactory<Any>, DataEncoder<Any>, Transcoder<Bitmap, BitmapDrawable>, TreeNode, ConnectionStateCallbacks, BindingReportCallback {

    // Selects which behaviour this holder has and what _target contains.
    @JvmField
    val kind: Int

    /**
     * The shared target every method casts before use. Which cast succeeds depends on the
     * constructor that ran: for example, a Resources target (kind 18) suits transcode, and an
     * ObjectBox target (kind 14) suits rewindFileDescriptor.
     */
    @JvmField
    var _target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        _target = target
    }

    /**
     * Rejects a null source up front, so a kind-27 holder always has a non-null target.
     */
    constructor(source: DelegateSource?) {
        kind = 27
        if (source == null) {
            throw NullPointerException("null reference")
        }
        _target = source
    }

    constructor(descriptor: ParcelFileDescriptor) {
        kind = 14
        // The descriptor goes inside an ObjectBox rather than being stored directly;
        // rewindFileDescriptor reads it back through box.value.
        _target = ObjectBox(descriptor, 8)
    }

    constructor(context: Context) {
        kind = 0
        try {
            // Builds a master key with the AES256_GCM scheme and opens the "Solo.Preferences" file
            // through it. Key names use AES256_SIV, which is deterministic, so the same key name
            // always encrypts to the same stored name and lookups by name still work. Values use
            // AES256_GCM.
            val builder = KeyBuilder(context)
            builder.setKeyScheme(KeyScheme.AES256_GCM)
            _target = EncryptedPrefs.create(
                context,
                "Solo.Preferences",
                builder.build(),
                KeyEncryption.AES256_SIV,
                ValueEncryption.AES256_GCM
            )
        } catch (e: GeneralSecurityException) {
            // Both checked failures, a key or crypto problem and a file problem, are rethrown
            // unchecked, so a failed constructor never yields a holder without preferences.
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    constructor(resources: Resources) {
        kind = 18
        _target = resources
    }

    /**
     * Picks the container by kind: 9 gives a LinkedHashMap, 20 gives a HashMap, 11 leaves _target
     * null, and any other value gives an ArrayDeque. For example, kind 20 yields the HashMap that
     * the session methods cast to.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 9) {
            if (kind != 11) {
                if (kind != 20) {
                    _target = ArrayDeque<Any?>()
                    return
                }
                _target = HashMap<Any?, Any?>()
                return
            }
            return
        }
        _target = LinkedHashMap<Any?, Any?>()
    }

    constructor() {
        kind = 7
        // A kind-7 holder starts with a fresh, empty Glide Registry as its target.
        _target = Registry()
    }

    constructor(activity: BaseActivity) {
        kind = 21
        _target = activity
    }

    companion object {
        @JvmField
        var instance: AppStateHolder? = null

        @JvmField
        var appContext: Context? = null

        /**
         * Accepts only strings that start with "data:image", contain a comma, and whose header
         * before the first comma ends with ";base64". For "data:image/png;base64,XXXX" the header
         * is "data:image/png;base64", so the text after the comma is decoded with the DEFAULT
         * Base64 flag. Malformed Base64 makes the decoder throw IllegalArgumentException, the same
         * type this method throws for the other failures.
         */
        @JvmStatic
        fun decodeImageDataUrl(string: String): ByteArrayInputStream {
            if (!string.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            val commaIndex = string.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            if (!string.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val bytes = Base64.decode(string.substring(commaIndex + 1), 0)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AppStateHolder {
            // Throws NullPointerException if nothing has assigned instance yet; this method never
            // creates one.
            return instance!!
        }
    }

    /**
     * Looks up the session for the pair and builds a new one only when none exists. Building needs
     * attribution identifiers for the application context; without them it returns null and stores
     * nothing. An existing session is written back under the same key, which leaves the map
     * unchanged.
     */
    @Synchronized
    fun getOrCreateAppSession(accessTokenAppIdPair: TokenAppPair?): SessionEvents? {
        @Suppress("UNCHECKED_CAST")
        val sessions = _target as HashMap<Any?, Any?>
        var session = sessions[accessTokenAppIdPair] as SessionEvents?
        if (session == null) {
            val context = SdkState.getApplicationContext()
            val identifiers = AttributionLookup.getAttributionIdentifiers(context)
            session = if (identifiers != null) {
                SessionEvents(identifiers, EventLogger.getAnonymousAppDeviceGUID(context))
            } else {
                null
            }
        }
        if (session == null) {
            return null
        }
        sessions[accessTokenAppIdPair] = session
        return session
    }

    @Synchronized
    fun getToken(): String? {
        // A missing token returns "". A target that is not SharedPreferences also returns "",
        // after printing the stack trace, instead of throwing.
        return try {
            (_target as SharedPreferences).getString("Solo.Token", "")
        } catch (e: ClassCastException) {
            e.printStackTrace()
            ""
        }
    }

    @Synchronized
    fun getStateKeys(): Set<*> {
        // Returns the map's live key view. Later changes to the sessions map show up in this set,
        // even though the lock is released on return.
        return (_target as HashMap<*, *>).keys
    }

    @Synchronized
    fun setToken(token: String?) {
        // Ignores null, empty and whitespace-only tokens, so a blank value never replaces a stored
        // token. apply() writes to disk in the background.
        if (token != null && "" != token.trim()) {
            val editor = (_target as SharedPreferences).edit()
            editor.putString("Solo.Token", token)
            editor.apply()
        }
    }

    @Synchronized
    fun clearToken() {
        val preferences = _target as SharedPreferences
        // Removes the token only when it is present, so no edit is made when it is already absent.
        if (preferences.contains("Solo.Token")) {
            val editor = preferences.edit()
            editor.remove("Solo.Token")
            editor.apply()
        }
    }

    /**
     * Stores the delegate first so that queued actions can use it. It then runs every pending
     * action in queue order, empties the queue and drops the saved state, so no action runs twice.
     */
    fun onDelegateCreated(delegate: LifecycleTarget) {
        val helper = _target as DeferredLifecycle
        helper.delegate = delegate
        @Suppress("UNCHECKED_CAST")
        for (action in helper.pending as LinkedList<PendingAction>) {
            action.run()
        }
        (_target as DeferredLifecycle).pending.clear()
        (_target as DeferredLifecycle).savedState = null
    }

    fun addEventListener(listener: MeasurementEventListener) {
        val client = _target as MeasurementConnection
        // Duplicate detection and insertion happen under the listeners lock, so two concurrent
        // calls cannot both add the same listener. A listener equal to one already registered only
        // logs a warning. Because synchronized is inline, the return inside it leaves the whole
        // method.
        val wrapper = synchronized(client.listeners) {
            for (index in 0 until client.listeners.size) {
                if (listener == (client.listeners[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = EventListenerWrapper(listener)
            client.listeners.add(Pair(listener, created))
            created
        }
        if (client.service != null) {
            // When a service is already bound, this tries to register on the calling thread. The
            // listed runtime and remote failures fall through to the posted registration below;
            // any other exception is rethrown.
            try {
                client.service.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException &&
                    e !is IllegalStateException && e !is NetworkOnMainThreadException &&
                    e !is NullPointerException && e !is SecurityException && e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Used when no service is bound yet or direct registration failed; the registration runs
        // later on the client's own thread.
        client.post(ListenerRegistration(client, wrapper, 1))
    }

    fun rewindFileDescriptor(): ParcelFileDescriptor {
        val box = _target as ObjectBox
        try {
            // Seeks the descriptor back to offset 0 so the next read starts from the beginning. An
            // ErrnoException from the seek is rethrown as IOException.
            Os.lseek((box.value as ParcelFileDescriptor).fileDescriptor, 0L, OsConstants.SEEK_SET)
        } catch (e: ErrnoException) {
            throw IOException(e)
        }
        return box.value as ParcelFileDescriptor
    }

    @Synchronized
    fun setLanguage(language: String?) {
        // Unlike setToken, this rejects only null and the empty string; a whitespace-only language
        // is still stored.
        if (language != null && "" != language) {
            val editor = (_target as SharedPreferences).edit()
            editor.putString("Solo.Language", language)
            editor.apply()
        }
    }

    final override fun onConnectionSuspended(cause: Int) {
        (_target as ConnectionListener).onConnectionSuspended(cause)
    }

    /**
     * Wraps the bitmap lazily; obtain gives null when the resource holds no bitmap.
     */
    final override fun transcode(resource: HeldResource<Bitmap>, options: CodecOptions): HeldResource<BitmapDrawable>? {
        // Works only with a kind-18 holder, whose target is Resources.
        val resources = _target as Resources
        return LazyDrawableResource.obtain(resources, resource)
    }

    final override fun onConnected() {
        (_target as ConnectionListener).onConnected()
    }

    final override fun cleanup() {}

    final override fun create(): Any {
        try {
            // Each pooled object gets its own SHA-256 MessageDigest. A missing algorithm is
            // rethrown unchecked, so create never returns null.
            return DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Copies the stream into the file in chunks through a 65536-byte array borrowed from the pool.
     * For example, 150000 bytes take three reads of 65536, 65536 and 18928 bytes, and the next
     * read returns -1. An IOException is logged at debug level and yields false. The finally block
     * closes the output and always returns the buffer to the pool. The input stream is left open
     * for the caller.
     */
    final override fun encode(data: Any, file: File, options: CodecOptions): Boolean {
        val input = data as InputStream
        val buffer = (_target as SizedArrayPool).get(65536, ByteArray::class.java)
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            (_target as SizedArrayPool).put(buffer)
        }
    }

    /**
     * A kind-13 holder hands back its target unchanged; every other kind rewinds the boxed file
     * descriptor and returns it.
     */
    final override fun rewindAndGet(): Any {
        return when (kind) {
            13 -> _target as Any
            else -> rewindFileDescriptor()
        }
    }

    /**
     * Removes only the callbacks posted with this menu as their token, which are the delayed tasks
     * that onItemHoverEnter scheduled for it.
     */
    final override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (_target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Prepares the menu only when no show is pending, then always forwards the mode change to the
     * callback, if one is set.
     */
    final override fun onMenuModeChange(menu: MenuModel) {
        if (!(_target as ToolbarMenu).isShowPending()) {
            (_target as ToolbarMenu).onPrepareMenu(menu)
        }
        val callback = (_target as ToolbarMenu).menuBuilderCallback
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    final override fun themedContext(): Context {
        return (_target as CompatActivityDelegate).actionBarThemedContext()
    }

    override fun onIndexChanged(index: Int) {}

    /**
     * Reads homeAsUpIndicator from the action bar's themed context. When the attribute holds a
     * resource id, the drawable is loaded through AppCompatResources; otherwise the raw attribute
     * value is used, and it may be null. The TypedArray is recycled after the drawable has been
     * read.
     */
    final override fun themeUpIndicator(): Drawable? {
        val context = themedContext()
        val array = context.obtainStyledAttributes(null, intArrayOf(R.attr.homeAsUpIndicator))
        val resourceId = if (array.hasValue(0)) array.getResourceId(0, 0) else 0
        val drawable = if (resourceId != 0) {
            ResourceDrawables.getDrawable(context, resourceId)
        } else {
            array.getDrawable(0)
        }
        array.recycle()
        return drawable
    }

    /**
     * Reports the item as unhandled (false) when no callback is set.
     */
    final override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val callback = (_target as ToolbarMenu).menuBuilderCallback
        return callback != null && callback.onMenuItemSelected(menu, item)
    }

    /**
     * The action bar is initialised before it is read. If there is still no action bar, the
     * description is dropped silently.
     */
    final override fun setDescription(resId: Int) {
        val delegate = _target as CompatActivityDelegate
        delegate.initActionBar()
        val actionBar = delegate.actionBar
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId)
        }
    }

    /**
     * Cancels all pending hover tasks, then finds the hovered menu among the showing menus by
     * identity. For example, with three showing menus and the hovered one at index 1, the task
     * gets the menu at index 2; at index 2 it gets null. A menu that is not showing schedules
     * nothing. The task is posted 200 ms ahead with the menu as its token, so onItemHoverExit can
     * cancel it.
     */
    final override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = _target as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val size = popup.showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (popup.showingMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < popup.showingMenus.size) popup.showingMenus[index] as ShownMenu else null
        val task = DelayedHoverTask(this, next, item, menu, 0)
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(task, menu, uptime)
    }

    final override fun onBindingReported(status: ConnectionStatus) {
        // Error code 0 is ConnectionResult.SUCCESS. In that case the client requests its service
        // with its own scopes; any other status goes to the failure listener, if one is set.
        if (status.errorCode == 0) {
            val client = _target as RemoteClient
            client.requestService(null, client.scopes())
            return
        }
        val listener = (_target as RemoteClient).failureListener
        if (listener != null) {
            listener.onFailure(status)
        }
    }

    override fun onIndexCleared(index: Int) {}

    // Runs the probe command with the argument, then reads three numbers from its output.
    fun runProbe(argument: String?): ProbeOutcome? {
        val command: Collection<String?> = listOf(ProbeCommand.value(), argument)
        val output: ProbeOutcome = try {
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            try {
                if (!process.waitFor(1000L, TimeUnit.MILLISECONDS)) {
                    process.destroy()
                    throw TimeoutException()
                }
                if (process.exitValue() != 0) {
                    throw Exception()
                }
                val text = process.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                Succeeded(text)
            } finally {
                runCatching { process.outputStream.close() }
                runCatching { process.errorStream.close() }
                runCatching { process.inputStream.close() }
            }
        } catch (e: Throwable) {
            Failed(e)
        }
        // Parses the three values in order and stops at the first one that fails, returning that
        // Failed. Only when all three succeed does it return Succeeded with ProbeValues. A
        // ShortCircuit thrown while parsing returns null instead of a Failed.
        return when (output) {
            is Succeeded -> {
                val text = output.value as String
                try {
                    when (val first = OutputParser.parseNumber(text, FirstValueKey.value())) {
                        is Succeeded -> {
                            val firstValue = (first.value as Number).toLong()
                            when (val second = OutputParser.parseNumber(text, SecondValueKey.value())) {
                                is Succeeded -> {
                                    val secondValue = (second.value as Number).toLong()
                                    when (val third = OutputParser.parseNumber(text, ThirdValueKey.value())) {
                                        is Succeeded -> Succeeded(
                                            ProbeValues(firstValue, secondValue, (third.value as Number).toLong())
                                        )
                                        is Failed -> third
                                    }
                                }
                                is Failed -> second
                            }
                        }
                        is Failed -> first
                    }
                } catch (e: ShortCircuit) {
                    null
                }
            }
            is Failed -> output
        }
    }

    /**
     * A null batch does nothing. For each pair in the batch, it gets or creates that pair's
     * session and appends the batch's events in list order. Pairs for which no session can be
     * created are skipped. A pair whose event list reads as null throws IllegalStateException.
     * Batches that CrashGuard marks as crashing, or whose reads throw, produce null here.
     */
    @Synchronized
    fun flushEvents(batch: PersistedBatch?) {
        if (batch == null) {
            return
        }
        val keys: Set<*>?
        if (!CrashGuard.isObjectCrashing(batch)) {
            keys = try {
                batch.events.keys
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, batch)
                null
            }
        } else {
            keys = null
        }
        @Suppress("UNCHECKED_CAST")
        for (pair in keys as Set<TokenAppPair>) {
            val session = getOrCreateAppSession(pair)
            if (session != null) {
                val list: List<*>?
                if (!CrashGuard.isObjectCrashing(batch)) {
                    list = try {
                        batch.events[pair] as List<*>?
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, batch)
                        null
                    }
                } else {
                    list = null
                }
                if (list == null) {
                    throw IllegalStateException("Required value was null.")
                }
                @Suppress("UNCHECKED_CAST")
                for (event in list as List<LoggedEvent>) {
                    session.add(event)
                }
            }
        }
    }

    final override fun toString(): String {
        return when (kind) {
            // A kind-19 holder appends its fragment to the default text; every other kind uses the
            // default toString.
            19 -> super.toString() + "{fragment=" + (_target as HostFragment) + "}"
            else -> super.toString()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(info: ProviderInfo, manager: PackageManager): FontRequest {
        val authority = info.authority
        val packageName = info.packageName
        // Collects every signing signature's bytes into one list. That list is wrapped as the
        // single certificate set of the request, so a signature match is checked only against this
        // package's own signatures. A missing package propagates NameNotFoundException.
        val signatures = (_target as FontHelper).signaturesOf(manager, packageName)
        val list = ArrayList<ByteArray>()
        for (signature in signatures) {
            list.add(signature.toByteArray())
        }
        val certificates = Collections.singletonList<List<ByteArray>>(list)
        return FontRequest(authority, packageName, "emojicompat-emoji-font", certificates)
    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: TokenAppPair): SessionEvents? {
        // Only reads the map; unlike getOrCreateAppSession, it returns null instead of creating a
        // session.
        return (_target as HashMap<*, *>)[accessTokenAppIdPair] as SessionEvents?
    }

    /**
     * Adds up the pending events of every session, locking each session while it reads the size. A
     * session that CrashGuard marks as crashing, or whose size read throws, counts as 0. For
     * example, sessions with 3, 0 and 5 pending events give 8.
     */
    @Synchronized
    fun getEventCount(): Int {
        var total = 0
        for (value in (_target as HashMap<*, *>).values) {
            val session = value as SessionEvents
            val size = synchronized(session) {
                if (!CrashGuard.isObjectCrashing(session)) {
                    try {
                        session.pending.size
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, session)
                        0
                    }
                } else {
                    0
                }
            }
            total += size
        }
        return total
    }

    @Synchronized
    fun getLanguage(): String? {
        // Falls back to "ar-sa" both when no language is stored and when the target is not
        // SharedPreferences.
        return try {
            (_target as SharedPreferences).getString("Solo.Language", "ar-sa")
        } catch (e: ClassCastException) {
            e.printStackTrace()
            "ar-sa"
        }
    }
}
