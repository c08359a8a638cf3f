/*
 * Maps a numeric id to one View property so an animator can read and write it as a float: 0 is y,
 * 2 alpha, 8 and 9 scaleX and scaleY, 10 rotation, 11 rotationX, and any other id rotationY.
 * getValue and setValue cast the target to View and send every id through getViewValue and
 * setValueOnView, whose switches choose the real getter or setter. The name is handed to the base
 * as its target, with kind 1.
 */
package ui.animate;

import android.view.View;

public final class ViewProperty extends PropertyAnimatorBase {
    /**
     * Fixed at construction and read by every switch below to choose the View property.
     */
    public final int propertyId;

    public ViewProperty(String name, int id) {
        super(name, 1);

        propertyId = id;
    }

    /**
     * An unlisted id, such as 1 or 5, reaches the default branch and sets rotationY rather than
     * being rejected.
     */
    public final void setValueOnView(View view, float val) {
        switch (propertyId) {
            case 0:

                view.setY(val);
                return;

            case 2:

                view.setAlpha(val);
                return;

            case 8:

                view.setScaleX(val);
                return;

            case 9:

                view.setScaleY(val);
                return;

            case 10:

                view.setRotation(val);
                return;

            case 11:

                view.setRotationX(val);
                return;

            default:

                view.setRotationY(val);
                return;
        }
    }

    /**
     * Every branch does the same thing; the real choice is made inside getViewValue, and a target
     * that is not a View throws ClassCastException.
     */
    @Override
    public final float getValue(Object target) {
        switch (propertyId) {
            case 0:

                return getViewValue((View) target);

            case 2:

                return getViewValue((View) target);

            case 8:

                return getViewValue((View) target);

            case 9:

                return getViewValue((View) target);

            case 10:

                return getViewValue((View) target);

            case 11:

                return getViewValue((View) target);

            default:

                return getViewValue((View) target);
        }
    }

    /**
     * Every branch forwards to setValueOnView, which does the real dispatch on propertyId.
     */
    @Override
    public final void setValue(Object target, float value) {
        switch (propertyId) {
            case 0:

                setValueOnView((View) target, value);
                return;

            case 2:

                setValueOnView((View) target, value);
                return;

            case 8:

                setValueOnView((View) target, value);
                return;

            case 9:

                setValueOnView((View) target, value);
                return;

            case 10:

                setValueOnView((View) target, value);
                return;

            case 11:

                setValueOnView((View) target, value);
                return;

            default:

                setValueOnView((View) target, value);
                return;
        }
    }

    /**
     * Must stay in step with setValueOnView: each id has to read the same property that one
     * writes, or an animation would read one property and write another.
     */
    public final float getViewValue(View view) {
        switch (propertyId) {
            case 0:

                return view.getY();
            case 2:

                return view.getAlpha();
            case 8:

                return view.getScaleX();
            case 9:

                return view.getScaleY();
            case 10:

                return view.getRotation();
            case 11:

                return view.getRotationX();
            default:

                return view.getRotationY();
        }
    }
}
