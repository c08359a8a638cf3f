package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.h_2;

import app.api.e4_2;

import java.util.List;

import me.c_2;
import me.g_2;

import pd.f_2;

import pe.m_2;

import app.kochava.log.b_2;

import yd.e_2;

/**
 * Job logged under the tag "JobHuaweiAdvertisingId". The tag and the shared tracker are set once,
 * when the class loads.
 */
public final class HuaweiAdvertisingIdJob extends c_2
{
	public static final b_2 tracker;
	public static final String TAG;
	
	
	static {
		final List allowedStatuses = g_2.a;
		TAG = "JobHuaweiAdvertisingId";
		final rd.a_2 root_logger = ne.a_2.b();
		// The tracker is built from the root logger, passed twice, plus the "Tracker" label and
		// TAG.
		tracker = h_2.p(root_logger, root_logger, "Tracker", TAG);
	}
	
	
	public HuaweiAdvertisingIdJob(@NonNull final String     tag,
	                              @NonNull final List       objectKeys,
	                              @NonNull final pd.h_2     controller,
	                              @NonNull final e_2        callback,
	                              @NonNull final b_2        logChannel)
	{
		super(tag, objectKeys, controller, callback, logChannel);
	}
	
	
	@Override
	@NonNull
	public final e4_2 k(@NonNull final od.a_2 object)
	{
		// Returns e4_2.a() whatever object is passed.
		return e4_2.a();
	}
	
	
	@Override
	@NonNull
	public final f_2 e(@NonNull final od.a_2 object,
	                   @NonNull final pd.c_2 result)
	{
		final m_2 install = m_2.Install;
		// always fails with a NullPointerException
		throw null;
	}
	
	
	@Override
	public final void g(@NonNull final od.a_2 object)
	{
	}
	
	
	@Override
	public final void f(@NonNull final od.a_2 object,
	                    @Nullable final Object item,
	                    final boolean isSuccess)
	{
		// Failed results stop here; only successful ones go on.
		if (!isSuccess) {
			return;
		}
		System.currentTimeMillis();
		
		if (item != null) {
			throw null;
		}
		throw null;
	}
}
