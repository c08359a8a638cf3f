/*
 * Base for telemetry events. It keeps the type tag, owns the process-wide counter that numbers
 * events, and builds the common JSON that subclasses extend. Subclasses supply orderId, time and
 * thread details through the abstract getters, and toJson reads them when it serializes.
 */
package app.telemetry;

import android.os.Looper;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import vl.TimeFormats;

public abstract class Event implements JsonSerializable {
  /**
   * Shared by all event types; incrementAndGet gives concurrent callers distinct values.
   */
  @NotNull public static final AtomicInteger orderCounter = new AtomicInteger(0);
  @NotNull public final String type;

  public Event(@NotNull String type) {
    // These values are computed and discarded; only their side effects remain.
    new Date();
    Intrinsics.checkNotNullExpressionValue(Thread.currentThread().getName(), "currentThread().name");
    Thread.currentThread().getId();
    Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    this.type = type;
  }

  public abstract int getOrderId();

  /**
   * Get the time of this event.
   *
   * @return The Date of this event
   */
  @NotNull
  public abstract Date getTime();

  @NotNull
  public abstract ThreadInfo getThreadInfo();

  public static int nextOrderId(int orderId) {
    // Only zero triggers a draw; any other id, positive or negative, passes through untouched.
    return orderId == 0 ? orderCounter.incrementAndGet() : orderId;
  }

  @NotNull
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("type", type);
    json.put("orderId", getOrderId());
    Date date = getTime();
    String pattern = TimeFormats.pattern;
    Intrinsics.checkNotNullParameter(date, "<this>");
    // Time is written as a formatted string rather than as epoch milliseconds.
    String formatted = TimeFormats.sDateFormat.format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sDateFormat.format(this)");
    json.put("time", formatted);
    json.put("threadInfo", getThreadInfo().toJson());
    return json;
  }
}
