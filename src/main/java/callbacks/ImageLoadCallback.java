package callbacks;

/**
 * Image load callback: the target the loaded image goes to (DispatchRunnable kind 24).
 */
public class ImageLoadCallback {
    public Object target;

    public ImageLoadCallback(Object target) {
        this.target = target;
    }
}
