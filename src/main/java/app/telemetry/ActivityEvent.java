/*
 * Records a named activity event with its event kind and title, stamped with a time, thread
 * details and an order id. The constructor passes the "activityEvent" tag to Event and lets
 * Event.nextOrderId replace a zero order id with the next value of the shared counter. toJson adds
 * the three strings to the base JSON.
 */
package app.telemetry;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityEvent extends TypedEvent {
  /**
   * Zero marks an order id that the constructor must assign from the shared counter; any other
   * value is kept as given.
   */
  public static final int UNASSIGNED_ORDER_ID = 0;
  @NotNull public final String name;
  @NotNull public final String event;
  @NotNull public final String title;
  public int orderId;
  @NotNull public final Date time;
  @NotNull public final ThreadInfo threadInfo;

  public ActivityEvent(
      @NotNull String name,
      @NotNull String event,
      @NotNull String title,
      int orderId,
      @NotNull Date time,
      @NotNull ThreadInfo threadInfo) {
    super("activityEvent");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(time, "time");
    Intrinsics.checkNotNullParameter(threadInfo, "threadInfo");
    this.name = name;
    this.event = event;
    this.title = title;
    this.orderId = orderId;
    this.time = time;
    this.threadInfo = threadInfo;
    // Runs after the field is set, so the counter result is the final value: with the counter at
    // 4, passing 0 stores 5, while passing 9 stores 9 and leaves the counter alone.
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
    if (!(other instanceof ActivityEvent)) return false;

    ActivityEvent otherEvent = (ActivityEvent) other;
    // Because orderId is compared, two events built from identical arguments with order id 0 are
    // not equal, as each draws its own counter value.
    return Intrinsics.areEqual(name, otherEvent.name)
        && Intrinsics.areEqual(event, otherEvent.event)
        && Intrinsics.areEqual(title, otherEvent.title)
        && orderId == otherEvent.orderId
        && Intrinsics.areEqual(time, otherEvent.time)
        && Intrinsics.areEqual(threadInfo, otherEvent.threadInfo);
  }

  @Override
  public int hashCode() {
    return 31 * (31 * (31 * (31 * (31 * name.hashCode() + event.hashCode()) + title.hashCode())
                        + orderId)
                + time.hashCode())
        + threadInfo.hashCode();
  }

  @NotNull
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = super.toJson();
    json.put("name", name);
    json.put("event", event);
    json.put("title", title);
    return json;
  }

  @NotNull
  @Override
  public String toString() {
    return "ActivityEvent(name="
        + name
        + ", event="
        + event
        + ", title="
        + title
        + ", orderId="
        + orderId
        + ", time="
        + time
        + ", threadInfo="
        + threadInfo
        + ")";
  }
}
