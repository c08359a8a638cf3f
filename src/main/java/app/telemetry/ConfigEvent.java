/*
 * Records an orientation change together with its time, thread details and an order id. The
 * constructor passes the "configEvent" tag to Event and swaps a zero order id for the next shared
 * counter value. toJson adds the orientation to the base JSON.
 */
package app.telemetry;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigEvent extends TypedEvent {
  /**
   * A zero order id asks the constructor to draw one from Event's shared counter.
   */
  public static final int UNASSIGNED_ORDER_ID = 0;
  @NotNull public final Orientation orientation;
  public int orderId;
  @NotNull public final Date time;
  @NotNull public final ThreadInfo threadInfo;

  public ConfigEvent(
      @NotNull Orientation orientation,
      int orderId,
      @NotNull Date time,
      @NotNull ThreadInfo threadInfo) {
    super("configEvent");
    Intrinsics.checkNotNullParameter(orientation, "orientation");
    Intrinsics.checkNotNullParameter(time, "time");
    Intrinsics.checkNotNullParameter(threadInfo, "threadInfo");
    this.orientation = orientation;
    this.orderId = orderId;
    this.time = time;
    this.threadInfo = threadInfo;
    // Overwrites the value stored above, so a zero argument does not survive: with the counter at
    // 0, passing 0 stores 1.
    this.orderId = Event.nextOrderId(orderId);
  }

  @Override
  public int getOrderId() {
    return orderId;
  }

  @NotNull
  @Override
  public ThreadInfo getThreadInfo() {
    return threadInfo;
  }

  @NotNull
  @Override
  public Date getTime() {
    return time;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof ConfigEvent)) return false;

    ConfigEvent otherEvent = (ConfigEvent) other;
    return this.orientation == otherEvent.orientation
        && this.orderId == otherEvent.orderId
        && Intrinsics.areEqual(this.time, otherEvent.time)
        && Intrinsics.areEqual(this.threadInfo, otherEvent.threadInfo);
  }

  @Override
  public int hashCode() {
    // Nests the fields on base 31: for orientation hash a, orderId 1, time hash b and thread hash
    // c, the result is 29791a + 961 + 31b + c.
    return 31 * (31 * (31 * orientation.hashCode() + orderId) + time.hashCode()) + threadInfo.hashCode();
  }

  @NotNull
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = super.toJson();
    json.put("orientation", orientation);
    return json;
  }

  @NotNull
  @Override
  public String toString() {
    return "ConfigEvent(" +
        "orientation=" + orientation + 
        ", orderId=" + orderId + 
        ", time=" + time + 
        ", threadInfo=" + threadInfo + 
        ")";
  }
}
