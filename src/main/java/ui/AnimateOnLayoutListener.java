package ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixravel.base.BaseActivity;

/**
 * Encapsulates a handler that facilitates animating a view.
 *
 */
public final class AnimateOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Reference to a Technique used to animate.
     */
    public final Techniques technique;
    /**
     * Reference to a view that is being animated.
     */
    public final View view;
    /**
     * Reference to an activity to which this animation belongs.
     */
    public final BaseActivity activity;
    /**
     * Duration of the animation.
     */
    public final long duration;
    /**
     * Reference to a view slot for this animation.
     */
    public final int slot;

    /**
     * Constructor that initializes the internal members.
     * @param act The host activity.
     * @param view The animation view.
     * @param technique The technique being used.
     * @param duration The duration of the animation.
     * @param slot The slot used to compute the final Y offset.
     */
    public AnimateOnLayoutListener(BaseActivity act, View view,
                                   Techniques technique, long duration, int slot) {
        this.activity = act;
        this.view = view;
        this.technique = technique;
        this.duration = duration;
        this.slot = slot;
    }

    @Override
    public void onGlobalLayout() {
        // Unregister first. Global layout fires on every layout pass, and each pass would
        // otherwise start another animation.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // This is read after layout, so it is the laid-out position, taken before the technique
        // moves the view.
        float start = view.getY();
        // The animation plays once. The slide-in listener receives this listener so it can reach
        // the view, slot and activity.
        YoYo.with(technique).duration(duration).repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new SlideInListener(this, start)).playOn(view);
    }
}
