/*
 * Sets the contract for animators of one named property on a target: subclasses supply the
 * property and target names, evaluator, interpolator and duration, and schedule their own updates.
 */
package ui.animate;

import app.consent.ConsentStatus;

import eval.ValueEvaluator;

public abstract class PropertyAnimatorBase extends ShimmerBase {

    public PropertyAnimatorBase(Object target, int kind) {
        super(target, kind);
    }

    public abstract void scheduleUpdate();

    public abstract void setPropertyName(String name);

    public abstract ConsentStatus getInterpolator();

    public abstract void setTargetName(String name);

    public abstract long getDuration();

    public abstract void setEvaluator(ValueEvaluator evaluator);
}
