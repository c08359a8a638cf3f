/*
 * Serves many roles through one untyped target field, whose type is fixed by the constructor used.
 * target can be a ConcurrentMap behind the read-only map methods, a ShimmerConfig filled from XML
 * attributes and turned into gradient stops, a Queue used as a bounded pool, a keyframe list, a
 * measurement runtime or an observable. Each method casts target to the type it needs, so only the
 * methods that match how the instance was built can succeed; the rest throw ClassCastException.
 * kind changes only toString, and kind 4 prints the list contents.
 */
package ui.animate;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import splash.CallbackWrapper;

import com.facebook.shimmer.R;
import com.google.crypto.tink.shaded.protobuf.d0_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.l0_2;

import app.typeref.ViewFinder;

import app.prefs.ResponseCallback;

import hash.HashUtil;

import io.ably.lib.types.ReadOnlyMap;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import address.AddAddressListener;

import measurement.MeasurementWorker;
import app.tasks2.MeasurementRuntime;
import measurement.MeasurementScope;
import app.tasks2.MeasurementLogger;

import translation.Translations;
import app.cart.CartHelper;

import api.ApiObservable;

import views.ViewInflater;

import keyframes.KeyframeSource;

import frames.KeyframeEntry;

import shimmer.ShimmerConfig;
import shimmer.ShimmerConfigBuilder;

import time.TimeProvider;

public abstract class ShimmerBase implements KeyframeSource, MeasurementScope, ReadOnlyMap {
    public int kind;
    public Object target;

    public ShimmerBase(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind 8 and rejects a null runtime before storing it.
     */
    public ShimmerBase(MeasurementRuntime measurementClient) {
        kind = 8;
        ViewFinder.checkNotNull(measurementClient);
        target = measurementClient;
    }

    /**
     * Picks target from the kind code: 11 leaves it null, 12 makes an empty ConcurrentHashMap, 7 a
     * fresh ShimmerConfig, 6 an empty Bundle, and any other value an ArrayDeque used as the
     * recycle pool.
     */
    public ShimmerBase(int t) {
        this.kind = t;

        switch (t) {
            case 11:
                return;

            case 12:
                target = new ConcurrentHashMap();
                return;

            case 7:
                target = new ShimmerConfig();
                return;

            case 6:
                target = new Bundle();
                return;
        }

        char[] hashChars = HashUtil.chars;
        // ArrayDeque grows as needed, so 20 is only a starting capacity; the 20-item limit is
        // enforced in recycle.
        target = new ArrayDeque(20);
    }

    /**
     * Stores the pager as target, with kind 3.
     */
    public ShimmerBase(ViewPager2 pager) {
        this(pager, 3);
        this.kind = 3;
    }

    @Override
    public final MeasurementWorker getWorker() {
        throw null;
    }

    @Override
    public final MeasurementLogger getLogger() {
        throw null;
    }

    @Override
    public final TimeProvider getTimeProvider() {
        throw null;
    }

    /**
     * This and the other map methods cast target to ConcurrentMap, so they work only when target
     * holds a map, as it does for kind 12. A ConcurrentHashMap rejects null, so null keys or
     * values throw NullPointerException.
     */
    @Override
    public final boolean containsKey(Object key) {
        return ((ConcurrentMap) target).containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return ((ConcurrentMap) target).containsValue(value);
    }

    @Override
    public final CartHelper getCartHelper() {
        throw null;
    }

    @Override
    public final Iterable entrySet() {
        return ((ConcurrentMap) target).entrySet();
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final Object get(Object key) {
        return ((ConcurrentMap) target).get(key);
    }

    @Override
    public final List getKeyframes() {
        return (List) target;
    }

    @Override
    public final boolean isStatic() {

        // Empty means static, and so does exactly one entry that reports itself static; two or
        // more entries are never static.
        return ((List) target).isEmpty() || (((List) target).size() == 1 && ((KeyframeEntry) ((List) target).get(0)).isStatic());
    }

    @Override
    public final boolean isEmpty() {
        return ((ConcurrentMap) target).isEmpty();
    }

    /**
     * Writes the four gradient colors and four stop positions into the config's own arrays, which
     * must already hold at least four slots each, and returns that same config.
     */
    public final ShimmerConfig applyShimmerState() {
        Object current = target;
        ShimmerConfig shimmer = (ShimmerConfig) current;
        int shape = shimmer.shape;
        int[] gradientColors = shimmer.colors;
        // Any shape other than 1 gets a band in the middle: base, highlight, highlight, base.
        // Shape 1 runs highlight, highlight, base, base.
        if (shape != 1) {
            int existingGradientColor = gradientColors[0] = shimmer.baseColor;
            gradientColors[2] = gradientColors[1] = shimmer.highlightColor;
            gradientColors[3] = existingGradientColor;
        } else {
            gradientColors[1] = gradientColors[0] = shimmer.highlightColor;
            gradientColors[3] = gradientColors[2] = shimmer.baseColor;
        }
        ShimmerConfig shimmer2 = (ShimmerConfig) current;
        float[] colors = shimmer2.positions;
        int shapeFlag = shimmer2.shape;
        // Centers the band on 0.5. With intensity 0 and dropoff 0.5, the stops are 0.25, 0.4995,
        // 0.5005 and 0.75.
        if (shapeFlag != 1) {
            colors[0] = Math.max(
                    (
                            (1.0F - shimmer2.intensity) - shimmer2.dropoff) / 2.0F,
                    0.0F);
            // The 0.001 offsets keep the two middle stops apart, so the highlight keeps a width
            // even when intensity is 0.
            colors[1] = Math.max((1.0F - shimmer2.intensity - 0.001F) / 2.0F, 0.0F);
            colors[2] = Math.min((shimmer2.intensity + 1.0F + 0.001F) / 2.0F, 1.0F);
            colors[3] = Math.min(
                    ((shimmer2.intensity + 1.0F)
                            + shimmer2.dropoff) / 2.0F,
                    1.0F);
        } else {
            // Starts the highlight at 0; with intensity 0.2 and dropoff 0.5, the stops are 0, 0.2,
            // 0.7 and 1.
            colors[0] = 0.0F;
            colors[1] = Math.min(shimmer2.intensity, 1.0F);
            colors[2] = Math.min(shimmer2.intensity + shimmer2.dropoff, 1.0F);
            colors[3] = 1.0F;
        }
        return ((ShimmerConfig) target);
    }

    /**
     * Replaces target with the observable, so methods that expect any other type of target stop
     * working on this instance.
     */
    public final void subscribe(ApiObservable observable, ResponseCallback callback) {
        target = observable;
        observable.subscribe(new CallbackWrapper(callback, 0));
    }

    @Override
    public final Iterable keySet() {
        return ((ConcurrentMap) target).keySet();
    }

    /**
     * Copies each ShimmerFrameLayout attribute that is present onto the ShimmerConfig in target;
     * absent attributes keep their current values. A negative duration, repeat delay, dropoff,
     * size, intensity or ratio throws IllegalArgumentException, and attributes read before it stay
     * applied.
     */
    public ShimmerBase readAttributes(TypedArray attrs) {

        int direction;

        int clipIndex = R.styleable.ShimmerFrameLayout_shimmer_clip_to_children;

        if (attrs.hasValue(clipIndex)) {

            boolean clip = ((ShimmerConfig) target).clipToChildren;

            ((ShimmerConfig) target).clipToChildren = attrs.getBoolean(clipIndex, clip);
        }

        int autoStartIndex = R.styleable.ShimmerFrameLayout_shimmer_auto_start;

        if (attrs.hasValue(autoStartIndex)) {
            ((ShimmerConfig) target).autoStart = attrs.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, ((ShimmerConfig) target).autoStart);
        }

        int baseAlphaIndex = R.styleable.ShimmerFrameLayout_shimmer_base_alpha;
        if (attrs.hasValue(baseAlphaIndex)) {

            // Clamps alpha to 0..1, scales it to 0..255 and puts it in the top byte while keeping
            // the RGB; 0.3 gives (int) 76.5 = 76.
            float alpha = Math.min(1.0F, Math.max(0.0F, attrs.getFloat(baseAlphaIndex, 0.3F)));
            ((ShimmerConfig) target).baseColor = (((ShimmerConfig) target).baseColor & 0xffffff) |
                    ((int) (alpha * 255.0F) << 24);
        }
        int highlightAlphaIndex = R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha;
        if (attrs.hasValue(highlightAlphaIndex)) {

            float alpha = Math.min(1.0F, Math.max(0.0F, attrs.getFloat(highlightAlphaIndex, 1.0F)));
            int highlightColor = (((ShimmerConfig) target).highlightColor & 0xffffff) |
                    ((int) (alpha * 255.0F) << 24);
            ((ShimmerConfig) target).highlightColor = highlightColor;
        }

        int durationIndex = R.styleable.ShimmerFrameLayout_shimmer_duration;
        if (attrs.hasValue(durationIndex)) {

            // The attribute is read as an int, and the current long duration is cast to int only
            // to act as the fallback.
            long durationMillis = attrs.getInt(durationIndex, (int) ((ShimmerConfig) target).duration);
            if (durationMillis < 0) {
                throw new IllegalArgumentException(ViewInflater.concat("Given a negative duration: ", durationMillis));
            }
            ((ShimmerConfig) target).duration = durationMillis;
        }
        int repeatCountIndex = R.styleable.ShimmerFrameLayout_shimmer_repeat_count;

        if (attrs.hasValue(repeatCountIndex)) {
            ((ShimmerConfig) target).repeatCount = attrs.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_count, ((ShimmerConfig) target).repeatCount);
        }

        int repeatDelayIndex = R.styleable.ShimmerFrameLayout_shimmer_repeat_delay;
        if (attrs.hasValue(repeatDelayIndex)) {

            long delayMillis = attrs.getInt(repeatDelayIndex, (int) ((ShimmerConfig) target).repeatDelay);
            if (delayMillis < 0) {
                throw new IllegalArgumentException(ViewInflater.concat(
                        "Given a negative repeat delay: ", delayMillis));
            }
            ((ShimmerConfig) target).repeatDelay = delayMillis;
        }

        int repeatModeIndex = R.styleable.ShimmerFrameLayout_shimmer_repeat_mode;
        if (attrs.hasValue(repeatModeIndex)) {

            int repeatMode = attrs.getInt(repeatModeIndex, ((ShimmerConfig) target).repeatMode);
            ((ShimmerConfig) target).repeatMode = repeatMode;
        }

        int directionIndex = R.styleable.ShimmerFrameLayout_shimmer_direction;

        if (attrs.hasValue(directionIndex)) {
            // Keeps 1, 2 and 3; any other value, including 0, becomes 0.
            switch (attrs.getInt(directionIndex, ((ShimmerConfig) target).direction)) {
                case 1:

                    direction = 1;
                    break;
                case 2:

                    direction = 2;
                    break;
                case 3:

                    direction = 3;
                    break;

                default:

                    direction = 0;
                    break;
            }
            ((ShimmerConfig) target).direction = direction;
        }
        int shapeCode = R.styleable.ShimmerFrameLayout_shimmer_shape;

        if (attrs.hasValue(shapeCode)) {
            int shape = attrs.getInt(shapeCode, ((ShimmerConfig) target).shape);
            ((ShimmerConfig) target).shape = shape != 1 ? 0 : 1;
        }

        int dropoffIndex = R.styleable.ShimmerFrameLayout_shimmer_dropoff;
        if (attrs.hasValue(dropoffIndex)) {

            float dropoff = attrs.getFloat(dropoffIndex, ((ShimmerConfig) target).dropoff);
            if (dropoff < 0.0f) {
                throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
            }
            ((ShimmerConfig) target).dropoff = dropoff;
        }

        int widthIndex = R.styleable.ShimmerFrameLayout_shimmer_fixed_width;
        if (attrs.hasValue(widthIndex)) {

            // getDimensionPixelSize turns the dimension into whole pixels before the check against
            // negative values.
            int width = attrs.getDimensionPixelSize(widthIndex, ((ShimmerConfig) target).fixedWidth);
            if (width < 0) {
                throw new IllegalArgumentException(Translations.concat("Given invalid width: ", width));
            }
            ((ShimmerConfig) target).fixedWidth = width;
        }

        int heightIndex = R.styleable.ShimmerFrameLayout_shimmer_fixed_height;
        if (attrs.hasValue(heightIndex)) {

            int height = attrs.getDimensionPixelSize(heightIndex, ((ShimmerConfig) target).fixedHeight);
            if (height < 0) {
                throw new IllegalArgumentException(Translations.concat("Given invalid height: ", height));
            }
            ((ShimmerConfig) target).fixedHeight = height;
        }

        int intensityIndex = R.styleable.ShimmerFrameLayout_shimmer_intensity;
        if (attrs.hasValue(intensityIndex)) {

            float intensity = attrs.getFloat(intensityIndex, ((ShimmerConfig) target).intensity);
            if (intensity < 0.0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            ((ShimmerConfig) target).intensity = intensity;
        }

        int widthRatioIndex = R.styleable.ShimmerFrameLayout_shimmer_width_ratio;
        if (attrs.hasValue(widthRatioIndex)) {

            float widthRatio = attrs.getFloat(widthRatioIndex, ((ShimmerConfig) target).widthRatio);
            if (widthRatio < 0.0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + widthRatio);
            }
            ((ShimmerConfig) target).widthRatio = widthRatio;
        }

        int heightRatioIndex = R.styleable.ShimmerFrameLayout_shimmer_height_ratio;
        if (attrs.hasValue(heightRatioIndex)) {

            float heightRatio = attrs.getFloat(heightRatioIndex, ((ShimmerConfig) target).heightRatio);
            if (heightRatio < 0.0f) {
                throw new IllegalArgumentException("Given invalid height ratio: " + heightRatio);
            }
            ((ShimmerConfig) target).heightRatio = heightRatio;
        }

        int tiltIndex = R.styleable.ShimmerFrameLayout_shimmer_tilt;
        if (attrs.hasValue(tiltIndex)) {

            // Tilt has no range check, so any float is accepted.
            float tilt = attrs.getFloat(tiltIndex, ((ShimmerConfig) target).tilt);
            ((ShimmerConfig) target).tilt = tilt;
        }
        // Returns this instance for chaining; the cast succeeds only when the object is a
        // ShimmerConfigBuilder.
        return (ShimmerConfigBuilder) this;
    }

    public abstract d0_2 newReader(com.google.crypto.tink.shaded.protobuf.b_2 input);

    public abstract float getValue(Object _receiver);

    public final void recycle(AddAddressListener animation) {
        // Caps the pool at 20 objects and silently drops any beyond that; ArrayDeque.offer throws
        // on null.
        if (((Queue) target).size() < 20) {
            ((Queue) target).offer(animation);
        }
    }

    public abstract d0_2 readFrom(k_2 builder) throws l0_2;

    public abstract void setValue(Object _receiver, float value);

    public abstract void checkKey(com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException;

    public void releaseResources() {
        MeasurementWorker helper = ((MeasurementRuntime) target).worker;
        MeasurementRuntime.checkReady(helper);
        helper.release();
    }

    @Override
    public final int size() {
        return ((ConcurrentMap) target).size();
    }

    @Override
    public final String toString() {
        // Kind 4 prints the list, for example "values=[a, b]", and an empty string when the list
        // is empty; other kinds use Object.toString.
        switch (kind) {
            case 4:
                StringBuilder builder = new StringBuilder();

                if (!((List) target).isEmpty()) {
                    builder.append("values=");

                    builder.append(Arrays.toString(((List) target).toArray()));
                }

                return builder.toString();

            default:
                return super.toString();
        }
    }

    @Override
    public final Iterable values() {
        return ((ConcurrentMap) target).values();
    }
}
