package androidx.fragment.app;

/** A special effect (animation) of one operation; a() reports it complete. */
public class i_2 {
    public final Runnable onComplete;

    public i_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void a() {
        onComplete.run();
    }
}
