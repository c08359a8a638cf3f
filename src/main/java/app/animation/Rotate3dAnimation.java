/*
 * Rotates a view about its vertical axis through a fixed pivot while moving it along the depth
 * axis, as a frame-by-frame view animation. The framework calls initialize first, which creates
 * the Camera, then applyTransformation once per frame with progress from 0 to 1. Each frame
 * computes an angle with Translations.interpolate from the two end angles and the progress, builds
 * the camera matrix, and shifts it so that the pivot stays in place.
 */
package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import translation.Translations;

public final class Rotate3dAnimation extends Animation {
    public Camera camera;
    public final float centerX;
    public final float centerY;
    public final float depth;

    public final float fromDegrees;
    public final boolean reverse;
    public final float toDegrees;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverseDirection) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        // Depth is fixed at 400, so the z offset runs from 0 to 400 when reverse is set and from
        // 400 to 0 otherwise; at progress 0.25 without reverse it is 400 * 0.75 = 300.
        this.depth = 400.0f;
        this.reverse = reverseDirection;
    }

    @Override
    public final void applyTransformation(float progress, Transformation outTransformation) {
        float degrees = Translations.interpolate(this.toDegrees, this.fromDegrees, progress, this.fromDegrees);
        Camera camera2 = this.camera;
        Matrix matrix = outTransformation.getMatrix();
        // Saving and later restoring the camera keeps each frame's translate and rotate from
        // adding up onto the previous frame.
        camera2.save();
        if (this.reverse) {
            camera2.translate(0.0f, 0.0f, this.depth * progress);
        } else {
            camera2.translate(0.0f, 0.0f, this.depth * (1.0f - progress));
        }
        camera2.rotateY(degrees);
        camera2.getMatrix(matrix);
        camera2.restore();
        // Moving the pivot to the origin before the camera matrix and back afterwards makes the
        // rotation turn about (centerX, centerY) and not about the view's top-left corner.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created only here, and applyTransformation uses it without a null check,
        // so initialize must run before the first frame.
        this.camera = new Camera();
    }
}
