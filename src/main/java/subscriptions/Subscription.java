package subscriptions;

/** One subscription whose subscribers get the list action. */
public final class Subscription {
}
