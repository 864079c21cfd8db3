/*
 * Turns crop-screen control input into changes on the GestureCropImageView held in the
 * UCropActivity's Z field. The mode field picks the behaviour: mode 1 turns slider values into
 * rotation, and any other mode turns them into scaling. After a rotation, the angle is read back
 * out of the view's Matrix and written, to one decimal, into the activity's i0 TextView.
 * showScaleText writes a percentage into j0. Every method casts target to UCropActivity, so a
 * working instance comes from the two-argument constructor.
 */
package app.crop.ui;

import app.gesture.SpecialVariant;
import app.wheel.ControlsCallback;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

public final class CropControlsListener implements SpecialVariant, ControlsCallback {
    /**
     * Shared instance built by the no-argument constructor, so its mode is 4 and its target is
     * null.
     */
    public static final CropControlsListener INSTANCE = new CropControlsListener();
    /**
     * Only the value 1 is tested: 1 selects rotation in onSliderChanged and every other value
     * selects scaling, while wrapImageToCrop, cancelAnimations and showScaleText act the same for
     * all values.
     */
    public final int mode;
    public Object target;

    public CropControlsListener() {
        this.mode = 4;
    }

    /**
     * Both mode branches make the same setImageToWrapCropBounds(true) call on the view in Z.
     */
    @Override
    public final void wrapImageToCrop() {
        switch (this.mode) {
            case 1:
                ((UCropActivity) this.target).Z.setImageToWrapCropBounds(true);
                return;
            default:
                ((UCropActivity) this.target).Z.setImageToWrapCropBounds(true);
                return;
        }
    }

    @Override
    public final void onSliderChanged(float f) {
        switch (this.mode) {
            case 1:
                // rotate the image around the crop center
                GestureCropImageView gestureCropImageView3 = ((UCropActivity) this.target).Z;
                // Slider units become degrees at 42 per degree, so f = 84 rotates by 2 degrees
                // about the center of the RectF in I.
                float f2 = f / 42.0f;
                RectF rectF3 = gestureCropImageView3.I;
                float centerX2 = rectF3.centerX();
                float centerY2 = rectF3.centerY();
                // A zero step leaves both the matrix and the angle label untouched.
                if (f2 != 0.0f) {
                    Matrix matrix = gestureCropImageView3.i;
                    matrix.postRotate(f2, centerX2, centerY2);
                    gestureCropImageView3.setImageMatrix(matrix);
                    SpecialVariant specialVariant = gestureCropImageView3.x;
                    if (specialVariant != null) {
                        // For a rotation by θ at scale s, matrix value 0 is s·cos θ and value 1 is
                        // −s·sin θ, so the negated atan2 gives θ in degrees whatever the scale,
                        // e.g. 30 after a 30 degree turn.
                        float[] fArr = gestureCropImageView3.f;
                        matrix.getValues(fArr);
                        double d = fArr[1];
                        matrix.getValues(fArr);
                        float degrees = (float) (-Math.toDegrees(Math.atan2(d, fArr[0])));
                        // The listener in x must be a CropControlsListener whose target is the
                        // activity; any other SpecialVariant type throws ClassCastException here.
                        TextView textView = ((UCropActivity) ((CropControlsListener) specialVariant).target).i0;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // zoom in or out around the crop center
                UCropActivity uCropActivity = (UCropActivity) this.target;
                if (f > 0.0f) {
                    // Each slider unit adds 1/15000 of the scale range: with max 10, min 1 and f =
                    // 1500, the target is the current scale plus 0.9.
                    float currentScale = uCropActivity.Z.getCurrentScale() + (((uCropActivity.Z.getMaxScale() - uCropActivity.Z.getMinScale()) / 15000.0f) * f);
                    GestureCropImageView gestureCropImageView = uCropActivity.Z;
                    RectF rectF = gestureCropImageView.I;
                    gestureCropImageView.i(currentScale, rectF.centerX(), rectF.centerY());
                } else {
                    // Zero and negative input use the same step, e.g. current scale 2 and f =
                    // −1500 give 1.1 with the range above.
                    float currentScale2 = uCropActivity.Z.getCurrentScale() + (((uCropActivity.Z.getMaxScale() - uCropActivity.Z.getMinScale()) / 15000.0f) * f);
                    GestureCropImageView gestureCropImageView2 = uCropActivity.Z;
                    RectF rectF2 = gestureCropImageView2.I;
                    float centerX = rectF2.centerX();
                    float centerY = rectF2.centerY();
                    // A target below getMinScale() is dropped. Otherwise h receives the ratio of
                    // target to current scale, 1.1 / 2 = 0.55 in the example.
                    if (currentScale2 >= gestureCropImageView2.getMinScale()) {
                        gestureCropImageView2.h(currentScale2 / gestureCropImageView2.getCurrentScale(), centerX, centerY);
                    }
                }
                return;
        }
    }

    @Override
    public final void cancelAnimations() {
        switch (this.mode) {
            case 1:
                ((UCropActivity) this.target).Z.f();
                return;
            default:
                ((UCropActivity) this.target).Z.f();
                return;
        }
    }

    /**
     * Writes f as a whole percentage, truncating rather than rounding: 1.25 gives "125%" and 0.999
     * gives "99%". Nothing is written when j0 is null.
     */
    public final void showScaleText(float f) {
        switch (this.mode) {
            default:
                TextView textView = ((UCropActivity) this.target).j0;
                if (textView != null) {
                    textView.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int) (f * 100.0f))));
                    return;
                }
                return;
        }
    }

    /**
     * Constructor for working instances: i becomes mode, and the activity becomes the target that
     * every method casts to.
     */
    public CropControlsListener(UCropActivity uCropActivity, int i) {
        this.mode = i;
        this.target = uCropActivity;
    }
}
