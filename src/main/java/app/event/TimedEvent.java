/*
 * Wraps an event payload, with a factory method that stamps the event with the current time.
 */
package app.event;

/**
 * Only payload is kept; the timestamp, count, value and the remaining arguments are accepted but
 * not stored.
 */
public final class TimedEvent { public final EventPayload payload; public TimedEvent(long timestamp, int count, double value, EventPayload payload, String text, Long firstLong, Long secondLong, Long thirdLong, Long fourthLong, Boolean flag, String extraText) {
      super();
      this.payload = payload;
   }

   public static TimedEvent create(int counter, double value, EventPayload payload) {
      long dtmss = System.currentTimeMillis();
      return new TimedEvent(dtmss, counter, value, payload, null, null, null, null, null, null, null);
   }

}
