package savedcards;

/**
 * The screen holding a SavedCardsAdapter, which its rows' delete clicks act on.
 */
public interface SavedCardsHost {
}
