/*
 * Captures which thread something happened on: its name, its numeric id and whether it runs the
 * main looper. The no-argument constructor samples the calling thread, so its values depend on
 * where it is invoked. The three-argument form takes the values as given.
 */
package app.telemetry;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadInfo implements JsonSerializable {
  @NotNull
  public final String threadName;
  public final long threadId;
  public final boolean isMain;

  public ThreadInfo() {
    // A thread without a looper gets null from myLooper, which differs from the main looper, so
    // isMain is false there.
    this(
        Thread.currentThread().getId(),
        Thread.currentThread().getName(),
        Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()));
  }

  public ThreadInfo(long threadId, @NotNull String threadName, boolean isMain) {
    Intrinsics.checkNotNullParameter(threadName, "threadName");
    this.threadName = threadName;
    this.threadId = threadId;
    this.isMain = isMain;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof ThreadInfo)) return false;

    ThreadInfo otherThread = (ThreadInfo) other;
    return Intrinsics.areEqual(threadName, otherThread.threadName)
        && threadId == otherThread.threadId
        && isMain == otherThread.isMain;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int by XORing its halves; for threadId 1 and isMain true, the
    // result is 961 times the name hash plus 32.
    return 31 * (31 * threadName.hashCode() + (int) (threadId ^ (threadId >>> 32)))
        + (isMain ? 1 : 0);
  }

  @NotNull
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("threadName", threadName);
    json.put("threadId", threadId);
    json.put("isMain", isMain);
    return json;
  }

  @NotNull
  @Override
  public String toString() {
    return "ThreadInfo(threadName=" + threadName + ", threadId=" + threadId + ", isMain=" + isMain + ")";
  }
}
