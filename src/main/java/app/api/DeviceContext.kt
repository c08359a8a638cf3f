/*
 * Builds, once per instance, the Android system services, device identifiers and helper objects
 * used to gather device signals. Each service and resolver lookup is wrapped in safe and collapsed
 * with getOrNull, so a lookup that throws leaves its value null instead of failing construction.
 * The init order matters: the connectivity, app-ops and location managers are fetched into locals
 * first and handed to the probes and helper built at the end, and the stored profile handle is
 * unwrapped before httpClient is passed on.
 */
package app.api

import android.app.AppOpsManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.UserManager
import android.provider.Settings
import com.google.android.gms.internal.measurement.l3_2
import registry.TaskDispatcher
import app.cart.AppHelper
import logging.ErrorReporter
import app.config3.ParamRegistry
import profile.ProfileDefaults
import profile.ProfileHandle
import profile.ProfileKeyProvider
import safety.safe
import app.api.FingerprintSource
import storage.TimedBlobs
import support.BufferHolder
import support.SourceHolder

/**
 * Collects the system services, sources and probes used to gather device signals.
 */
public class DeviceContext(context: Context) {

  /**
   * These nullable fields stay null when their lookup in init throws, so readers must handle null.
   */
  public val userManager: UserManager?
  public val sensorManager: SensorManager?
  public val packageManager: PackageManager?
  public val contentResolver: ContentResolver?
  public val deviceId: String?
  val settingsStore: SourceHolder
  val sessionId: String
  val dispatcher: TaskDispatcher
  val cache: SourceHolder
  val storage: TimedBlobs
  val httpClient: FingerprintSource?
  val environment: ProfileKeyProvider
  val mode: RunMode
  val connectivityProbe: l3_2
  val bufferPool: BufferHolder
  val clock: SourceHolder
  val fingerprintSource: AppHelper
  val locationProbe: l3_2
  val timeSource: ParamRegistry

  init {
    userManager = safe { context.getSystemService(Context.USER_SERVICE) as UserManager }.getOrNull()
    sensorManager = safe { context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }.getOrNull()
    packageManager = safe { context.packageManager }.getOrNull()
    contentResolver = safe { context.contentResolver }.getOrNull()
    val connectivityManager =
      safe { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }.getOrNull()
    // Reads ANDROID_ID through context.contentResolver directly rather than the field above; null
    // if the read throws.
    deviceId = safe {
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()
    val appOpsManager = safe { context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager }.getOrNull()
    val locationManager = safe { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }.getOrNull()
    settingsStore = SourceHolder(21)
    // Computed once at construction and fixed for this instance's lifetime.
    sessionId = Mode.DEFAULT.newSessionId()
    dispatcher = DefaultDispatchers.DEFAULT
    cache = SourceHolder(19)
    @Suppress("UNUSED_VARIABLE")
    val defaultCode = ProfileDefaults.CODE
    storage = TimedBlobs { ProfileHandle.create(context) }
    // Unwrap the lazily loaded handle; a failure is reported and leaves the source unset.
    val loaded = storage.result.value.map { it.source }
    loaded.exceptionOrNull()?.let { ErrorReporter.report(it) }
    // Null whenever loading failed; AppHelper below receives that null as it is.
    httpClient = loaded.getOrNull()
    environment = ProfileKeyProvider.V_5
    mode = defaultMode
    // Gets the local manager even when its lookup failed and it is null; the probe is still built.
    connectivityProbe = l3_2(27, context, connectivityManager)
    bufferPool = BufferHolder(19)
    clock = SourceHolder(20)
    // Must come after httpClient, packageManager and appOpsManager are assigned, since it receives
    // all three, any of which may be null.
    fingerprintSource = AppHelper(20, httpClient, packageManager, appOpsManager)
    locationProbe = l3_2(28, context, locationManager)
    timeSource = ParamRegistry(context, 0)
  }

  /**
   * Companion values are static, so they exist before init reads defaultMode and are shared by
   * every instance.
   */
  public companion object {
    /**
     * Default request configuration.
     */
    public val defaultConfig: RequestConfig =
      RequestConfig(Endpoint.DEFAULT, false, 1500L, 30, 5000, false, 1500L, 30, 5000, true)

    /**
     * Default processing mode.
     */
    public val defaultMode: ProcessMode = ProcessMode.DEFAULT
  }
}
