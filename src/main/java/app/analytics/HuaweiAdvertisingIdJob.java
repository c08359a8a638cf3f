/*
 * Fetches the device's Huawei advertising identifier as a background job and stores it on the
 * job's task. createTask casts the request to JobTask for its context, asks the Huawei
 * AdvertisingIdClient for the id, and returns either a Pair of id and limit-ad-tracking flag or a
 * null result when the lookup throws. onTaskResult accepts exactly those two shapes and writes
 * them back through setHuaweiAdvertisingId. Both methods rely on every request given to this job
 * being a JobTask.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.h_2;

import android.util.Pair;

import app.api.TaskStatus;
import app.diagnostics.DiagnosticLog;
import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.util.List;

import job.AbstractJob;
import job.JobDefaults;
import job.JobTask;

import listener.JobListener;

import requests.WriteRequest;

import task.TaskConfig;
import task.TaskParams;
import task.TaskResult;

import types.JobType;

public final class HuaweiAdvertisingIdJob extends AbstractJob
{
	public static final LogChannel tracker;
	public static final String TAG;
	
	
	static {
		final List allowedStatuses = JobDefaults.all;
		// TAG is assigned before tracker is built, so this non-constant field already holds its
		// value when it is passed into the tracker's construction.
		TAG = "JobHuaweiAdvertisingId";
		final KochavaLogger root_logger = DiagnosticLog.getLogger();
		tracker = h_2.p(root_logger, root_logger, "Tracker", TAG);
	}
	
	
	public HuaweiAdvertisingIdJob(@NonNull final String     tag,
	                              @NonNull final List       objectKeys,
	                              @NonNull final TaskParams controller,
	                              @NonNull final JobListener callback,
	                              @NonNull final LogChannel logChannel)
	{
		super(tag, objectKeys, controller, callback, logChannel);
	}
	
	
	@Override
	@NonNull
	public final TaskStatus onTaskResultCode(@NonNull final WriteRequest object)
	{
		// Returns TaskStatus.create() whatever object is passed.
		return TaskStatus.create();
	}
	
	
	@Override
	@NonNull
	public final TaskResult createTask(@NonNull final WriteRequest object,
	                   @NonNull final TaskConfig result)
	{
		final JobType install = JobType.Install;
		try {
			// The cast and the client call both sit inside the try, so a request that is not a
			// JobTask ends in the same null result as a device without the service.
			AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(((JobTask) object).getContext());
			// The Pair keeps the id first and the limit-ad-tracking flag second, which is the
			// order onTaskResult reads back.
			return new TaskResult(Pair.create(info.getId(), info.isLimitAdTrackingEnabled()));
		} catch (Exception e) {
			// No Huawei advertising id on this device: the job completes without one.
			return new TaskResult(null);
		}
	}
	
	
	@Override
	public final void onTaskStart(@NonNull final WriteRequest object)
	{
	}
	
	
	@Override
	public final void onTaskResult(@NonNull final WriteRequest object,
	                    @Nullable final Object item,
	                    final boolean isSuccess)
	{
		// A failed run returns here, leaving any previously stored id untouched.
		if (!isSuccess) {
			return;
		}
		System.currentTimeMillis();
		
		// Boolean.TRUE.equals turns a null flag into false, and a null item stores no id with
		// tracking limits off.
		if (item != null) {
			((JobTask) object).setHuaweiAdvertisingId((String) ((Pair) item).first, Boolean.TRUE.equals(((Pair) item).second));
			return;
		}
		((JobTask) object).setHuaweiAdvertisingId(null, false);
	}
}
