package androidx.fragment.app;

/** The animation info of an operation. */
public class h_2 extends i_2 {

    public h_2(Runnable onComplete) {
        super(onComplete);
    }
}
