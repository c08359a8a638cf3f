package listeners;

import savedcards.SavedCardsHost;

/**
 * The listener of a SavedCardsAdapter: the screen that lists the saved cards and takes the one
 * picked.
 */
public interface CardSelectionCallback extends SavedCardsHost {
}
