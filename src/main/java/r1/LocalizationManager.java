package r1;

/**
 * Shows or hides what it manages (a View visibility constant).
 */
public interface LocalizationManager {
    void setVisibility(int visibility);
}
