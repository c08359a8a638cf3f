package selection;

/**
 * Told which option of a two-way selection (0 or 1) the user picked.
 */
public interface ItemSelectionListener {
    void onSelectionChanged(int selection);
}
