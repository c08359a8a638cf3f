/*
 * Moves the fragment's secondaryMarkerStyle marker from one position to another over 3000 ms, one
 * frame per run. Each run computes progress from elapsed uptime and places the marker on the
 * great-circle path between the two points. It then posts itself back to the handler 16 ms later
 * until progress reaches 1. The progress fields are rewritten on every run.
 */
package app.history;

import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.history.views.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

import app.perf.PerfLogHolder;

public final class RouteAnimator implements Runnable {
    /**
     * This must come from SystemClock.uptimeMillis, because run measures elapsed time on that same
     * clock.
     */
    public final long startTime;
    public float progress;
    public final Interpolator interpolator;
    public final OrderFragment fragment;
    public float interpolatedProgress;
    public final PerfLogHolder marker;
    public final LatLng from;
    public final LatLng to;
    public final Handler handler;

    public RouteAnimator(final long startTime, final LinearInterpolator interpolator, final OrderFragment fragment, final PerfLogHolder marker, final LatLng from, final LatLng to, final Handler handler) {
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.fragment = fragment;
        this.marker = marker;
        this.from = from;
        this.to = to;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Elapsed time is divided by 3000 ms, so 1500 ms in gives 0.5.
        this.progress = (SystemClock.uptimeMillis() - this.startTime) / 3000.0f;
        // With the LinearInterpolator the constructor takes, this equals progress.
        this.interpolatedProgress = this.interpolator.getInterpolation(this.progress);
        final Marker secondaryMarkerStyle = this.fragment.secondaryMarkerStyle;
        Intrinsics.checkNotNull(secondaryMarkerStyle);
        final float interpolatedProgress = this.interpolatedProgress;
        // getClass only dereferences the holder, so a null one throws here.
        this.marker.getClass();
        // spherical interpolation between the two positions
        LatLng position = this.from;
        final double fromLat = Math.toRadians(position.latitude);
        final double fromLng = Math.toRadians(position.longitude);
        final LatLng to = this.to;
        final double toLat = Math.toRadians(to.latitude);
        final double toLng = Math.toRadians(to.longitude);
        final double cosFromLat = Math.cos(fromLat);
        final double cosToLat = Math.cos(toLat);
        final double latTerm = Math.pow(Math.sin((fromLat - toLat) / 2.0), 2.0);
        final double cosFromLat2 = Math.cos(fromLat);
        final double cosProduct = Math.cos(toLat) * cosFromLat2;
        // Haversine form of the central angle in radians. For example, (0,0) to (0,90) gives
        // 2·asin(sqrt(0.5)) = pi/2.
        final double angle = Math.asin(Math.sqrt(Math.pow(Math.sin((fromLng - toLng) / 2.0), 2.0) * cosProduct + latTerm)) * 2.0;
        final double sinAngle = Math.sin(angle);
        // When sin(angle) is below 1e-6, as for equal or antipodal points, the weights would
        // divide by almost zero, so the marker stays at from.
        if (!(sinAngle < 1.0E-6)) {
            // These are the slerp weights. At t = 0.5 over pi/2, each one is sin(pi/4)/1 ≈ 0.707.
            final double fromWeight = Math.sin((1.0f - interpolatedProgress) * angle) / sinAngle;
            final double toWeight = Math.sin(interpolatedProgress * angle) / sinAngle;
            // Each point becomes a unit vector, the vectors are blended by the weights, and atan2
            // turns the blend back into degrees. The (0,0) to (0,90) example at 0.5 yields
            // longitude 45.
            final double fromScaled = fromWeight * cosFromLat;
            final double fromX = Math.cos(fromLng) * fromScaled;
            final double toScaled = cosToLat * toWeight;
            final double x = Math.cos(toLng) * toScaled + fromX;
            final double fromY = Math.sin(fromLng) * fromScaled;
            final double y = Math.sin(toLng) * toScaled + fromY;
            final double fromZ = Math.sin(fromLat) * fromWeight;
            final double latitude = Math.atan2(Math.sin(toLat) * toWeight + fromZ, Math.sqrt(y * y + x * x));
            final double longitude = Math.atan2(y, x);
            position = new LatLng(Math.toDegrees(latitude), Math.toDegrees(longitude));
        }
        try {
            // keeps the RemoteException handler reachable
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException from setPosition is rethrown unchecked as RuntimeRemoteException.
            secondaryMarkerStyle.setPosition(position);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
        // While progress is under 1 the runnable posts itself again; the first frame at or past
        // 3000 ms is the last one.
        if (this.progress < 1.0f) {
            this.handler.postDelayed(this, 16L);
        }
    }
}
