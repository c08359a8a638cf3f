/*
 * In-memory flag recording whether the review prompt was shown. It is static and not persisted, so
 * it resets when the process restarts.
 */
package app.cart;

public enum RatingState {
    INSTANCE;

    private static boolean hasShownRating;

    public final boolean getHasShownRating() {
        return RatingState.hasShownRating;
    }

    public final void setHasShownRating(final boolean hasShownRating) {
        RatingState.hasShownRating = hasShownRating;
    }
    
}
