/*
 * Keeps fourteen injected holder objects and builds a set of Lazy values, each created by one of
 * three factory routes that receive this registry and an integer key. The holders are assigned
 * before any Lazy is created, so every factory is handed a registry whose holder fields are
 * already set. Callers read a value through its public Lazy field.
 */
package app.config3;

import debugdump.DebugDumper;
import app.api.ApiClientHolder;
import views.ViewInflater;
import app.perf.PerfLogHolder;
import w5.ActivityManagerHolder;
import w5.CameraManagerHolder;
import w5.FingerprintHolder;
import w5.InputManagerHolder;
import w5.MediaCodecHolder;
import w5.SensorManagerHolder;
import w5.StorageManagerHolder;
import w5.SystemInfoHolder;
import w5.TelephonyHolder;
import w5.ThermalHolder;
import formatting.PriceFormatter;
import zl.Lazy;

public final class ParamRegistry {
    /**
     * The first fourteen fields are the constructor arguments, stored as given. Each is final and
     * set exactly once.
     */
    public final PerfLogHolder perfLog;
    public final SystemInfoHolder systemInfo;
    public final SensorManagerHolder sensorManager;
    public final InputManagerHolder inputManager;
    public final CameraManagerHolder cameraManager;
    public final DebugDumper debugDumper;
    public final ActivityManagerHolder activityManager;
    /**
     * viewDumper has the same type as debugDumper, and the two are filled by argument position.
     * Swapping them at a call site still compiles but exchanges their roles.
     */
    public final DebugDumper viewDumper;
    public final MediaCodecHolder mediaCodec;
    public final StorageManagerHolder storageManager;
    public final ApiClientHolder apiClient;
    public final TelephonyHolder telephony;
    public final ThermalHolder thermal;
    public final FingerprintHolder fingerprint;
    /**
     * Every Lazy field from here on is created in the constructor from this registry plus a key.
     */
    public final Lazy cameraInfo;
    public final Lazy cameraInfoList;
    public final Lazy sensorInfo;
    public final Lazy sensorList;
    public final Lazy audioInfo;
    public final Lazy audioDevices;
    public final Lazy inputInfo;
    public final Lazy inputDevices;
    public final Lazy codecInfo;
    public final Lazy displayInfo;
    public final Lazy cameraSettings;
    public final Lazy cameraParams;
    public final Lazy fingerprintInfo;
    public final Lazy fingerprintState;
    public final Lazy memoryInfo;
    public final Lazy storageInfo;
    public final Lazy networkInfo;
    public final Lazy batteryInfo;
    public final Lazy locationInfo;
    public final Lazy deviceId;
    public final Lazy deviceModel;
    public final Lazy osInfo;
    public final Lazy screenInfo;
    public final Lazy localeInfo;
    public final Lazy timezone;
    public final Lazy packageName;
    public final Lazy appVersion;
    public final Lazy buildInfo;
    public final Lazy bootInfo;
    public final Lazy uptime;
    public final Lazy kernelVersion;
    public final Lazy radioInfo;
    public final Lazy bluetoothInfo;
    public final Lazy wifiInfo;
    public final Lazy powerState;
    public final Lazy thermalInfo;
    public final Lazy sdkInfo;
    public final Lazy abiInfo;
    public final Lazy mediaInfo;
    public final Lazy cpuInfo;
    public final Lazy gpuInfo;
    public final Lazy ramInfo;
    public final Lazy batteryLevel;
    public final Lazy touchInfo;
    public final Lazy audioOutput;
    public final Lazy hardwareId;
    public final Lazy appInfo;
    public final Lazy dpi;
    public final Lazy region;

    /**
     * The holder assignments must stay ahead of the Lazy setup. Moving a Lazy above them would
     * give its factory a registry whose holder fields are still null.
     */
    public ParamRegistry(PerfLogHolder perfLog, SystemInfoHolder systemInfo, SensorManagerHolder sensorManager, InputManagerHolder inputManager, CameraManagerHolder cameraManager, DebugDumper debugDumper, ActivityManagerHolder activityManager, DebugDumper viewDumper, MediaCodecHolder mediaCodec, StorageManagerHolder storageManager, ApiClientHolder apiClient, TelephonyHolder telephony, ThermalHolder thermal, FingerprintHolder fingerprint) {
        this.perfLog = perfLog;
        this.systemInfo = systemInfo;
        this.sensorManager = sensorManager;
        this.inputManager = inputManager;
        this.cameraManager = cameraManager;
        this.debugDumper = debugDumper;
        this.activityManager = activityManager;
        this.viewDumper = viewDumper;
        this.mediaCodec = mediaCodec;
        this.storageManager = storageManager;
        this.apiClient = apiClient;
        this.telephony = telephony;
        this.thermal = thermal;
        this.fingerprint = fingerprint;
        // Entries built with AuthArgumentsFactory are wrapped by PriceFormatter.lazy and use keys
        // 11 through 29, each key exactly once in this constructor.
        this.cameraInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 17));
        this.cameraInfoList = PriceFormatter.lazy(new AuthArgumentsFactory(this, 18));
        // Entries built with ResourceIds are also wrapped by PriceFormatter.lazy and use keys 0
        // through 7, each exactly once.
        this.sensorInfo = PriceFormatter.lazy(new ResourceIds(this, 4));
        this.sensorList = PriceFormatter.lazy(new ResourceIds(this, 3));
        this.audioInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 19));
        this.audioDevices = PriceFormatter.lazy(new AuthArgumentsFactory(this, 20));
        this.inputInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 27));
        this.inputDevices = PriceFormatter.lazy(new AuthArgumentsFactory(this, 13));
        this.codecInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 14));
        // ViewInflater.createLazy takes the registry and key directly and uses keys 0 through 21,
        // each once. The ranges of the three routes overlap, so a key identifies an entry only
        // together with its route. For example, key 7 builds cameraSettings here and bootInfo
        // through ResourceIds.
        this.displayInfo = ViewInflater.createLazy(this, 8);
        this.cameraSettings = ViewInflater.createLazy(this, 7);
        this.cameraParams = ViewInflater.createLazy(this, 9);
        this.fingerprintInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 11));
        this.fingerprintState = ViewInflater.createLazy(this, 0);
        this.memoryInfo = ViewInflater.createLazy(this, 11);
        this.storageInfo = ViewInflater.createLazy(this, 20);
        this.networkInfo = ViewInflater.createLazy(this, 4);
        this.batteryInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 25));
        this.locationInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 16));
        this.deviceId = ViewInflater.createLazy(this, 17);
        this.deviceModel = ViewInflater.createLazy(this, 10);
        this.osInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 26));
        this.screenInfo = ViewInflater.createLazy(this, 5);
        this.localeInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 28));
        this.timezone = ViewInflater.createLazy(this, 2);
        this.packageName = ViewInflater.createLazy(this, 16);
        this.appVersion = PriceFormatter.lazy(new AuthArgumentsFactory(this, 12));
        this.buildInfo = PriceFormatter.lazy(new ResourceIds(this, 6));
        this.bootInfo = PriceFormatter.lazy(new ResourceIds(this, 7));
        this.uptime = ViewInflater.createLazy(this, 12);
        this.kernelVersion = ViewInflater.createLazy(this, 1);
        this.radioInfo = ViewInflater.createLazy(this, 14);
        this.bluetoothInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 23));
        this.wifiInfo = PriceFormatter.lazy(new ResourceIds(this, 5));
        this.powerState = ViewInflater.createLazy(this, 3);
        this.thermalInfo = ViewInflater.createLazy(this, 13);
        this.sdkInfo = ViewInflater.createLazy(this, 18);
        this.abiInfo = ViewInflater.createLazy(this, 21);
        this.mediaInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 24));
        this.cpuInfo = PriceFormatter.lazy(new ResourceIds(this, 0));
        this.gpuInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 29));
        this.ramInfo = PriceFormatter.lazy(new ResourceIds(this, 1));
        this.batteryLevel = PriceFormatter.lazy(new AuthArgumentsFactory(this, 15));
        this.touchInfo = ViewInflater.createLazy(this, 19);
        this.audioOutput = PriceFormatter.lazy(new AuthArgumentsFactory(this, 22));
        this.hardwareId = ViewInflater.createLazy(this, 6);
        this.appInfo = PriceFormatter.lazy(new AuthArgumentsFactory(this, 21));
        this.dpi = ViewInflater.createLazy(this, 15);
        this.region = PriceFormatter.lazy(new ResourceIds(this, 2));
    }
}
