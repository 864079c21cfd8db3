/*
 * Handles taps on crop toolbar views, with an action fixed at construction choosing one of four
 * behaviours. Action 0 applies and selects an aspect-ratio entry, 1 rotates the image back to zero
 * degrees, 2 turns it a further 90 degrees, and any other value forwards the tapped view's id to
 * the activity's H method. The two rotation cases repeat the matrix update and angle readout used
 * by CropControlsListener. Each of the first three cases ends by asking the view in Z to wrap the
 * image to its crop bounds.
 */
package app.crop.ui;

import app.gesture.GestureView;
import app.gesture.SpecialVariant;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;
import java.util.Locale;

public final class ToolbarClickListener implements View.OnClickListener {
    public final UCropActivity activity;
    /**
     * Read on every click; only 0, 1 and 2 have their own cases.
     */
    public final int action;

    public ToolbarClickListener(UCropActivity uCropActivity, int i) {
        this.action = i;
        this.activity = uCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UCropActivity uCropActivity = this.activity;
        switch (this.action) {
            case 0:
                GestureView gestureCropImageView = uCropActivity.Z;
                // The tapped view must be a ViewGroup whose first child is an AspectRatioTextView,
                // or these casts throw.
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                // Tapping the entry that is already selected inverts its ratio before it is
                // applied.
                if (view.isSelected()) {
                    // tapping the selected ratio again flips it
                    float f = aspectRatioTextView.y;
                    // For a nonzero y, A and B swap and y becomes new A over new B: A 4, B 3 turns
                    // into A 3, B 4 with y 0.75. A y of 0 is left unchanged.
                    if (f != 0.0f) {
                        float f2 = aspectRatioTextView.A;
                        aspectRatioTextView.A = aspectRatioTextView.B;
                        aspectRatioTextView.B = f2;
                        aspectRatioTextView.y = aspectRatioTextView.A / f2;
                    }
                    aspectRatioTextView.i();
                }
                // The ratio is applied on every tap, selected or not, and the image is then fitted
                // to the new crop bounds.
                gestureCropImageView.setTargetAspectRatio(aspectRatioTextView.y);
                uCropActivity.Z.setImageToWrapCropBounds(true);
                // On a first tap, each ViewGroup in h0 is selected only if it is the tapped view,
                // so selection moves to this entry.
                if (!view.isSelected()) {
                    Iterator it2 = uCropActivity.h0.iterator();
                    while (it2.hasNext()) {
                        ViewGroup viewGroup = (ViewGroup) it2.next();
                        viewGroup.setSelected(viewGroup == view);
                    }
                    return;
                }
                return;
            case 1:
                GestureCropImageView gestureCropImageView2 = uCropActivity.Z;
                // Turning by the negated current angle brings it to zero, e.g. an angle of 37.5
                // turns by −37.5.
                float f3 = -gestureCropImageView2.getCurrentAngle();
                RectF rectF = gestureCropImageView2.I;
                float centerX = rectF.centerX();
                float centerY = rectF.centerY();
                // At an angle of zero, the matrix and label are left alone, but the wrap below
                // still runs.
                if (f3 != 0.0f) {
                    Matrix matrix = gestureCropImageView2.i;
                    matrix.postRotate(f3, centerX, centerY);
                    gestureCropImageView2.setImageMatrix(matrix);
                    SpecialVariant specialVariant = gestureCropImageView2.x;
                    if (specialVariant != null) {
                        // The label gets the angle read back from the matrix as the negated atan2
                        // of values 1 and 0, which is near zero after this reset.
                        float[] fArr = gestureCropImageView2.f;
                        matrix.getValues(fArr);
                        double d = fArr[1];
                        matrix.getValues(fArr);
                        float degrees = (float) (-Math.toDegrees(Math.atan2(d, fArr[0])));
                        // Like the slider path, this assumes x holds a CropControlsListener whose
                        // target is a UCropActivity.
                        TextView textView = ((UCropActivity) ((CropControlsListener) specialVariant).target).i0;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees)));
                        }
                    }
                }
                uCropActivity.Z.setImageToWrapCropBounds(true);
                return;
            case 2:
                GestureCropImageView gestureCropImageView3 = uCropActivity.Z;
                // Fixed quarter turn, so the zero check below always passes.
                float f4 = 90;
                RectF rectF2 = gestureCropImageView3.I;
                float centerX2 = rectF2.centerX();
                float centerY2 = rectF2.centerY();
                if (f4 != 0.0f) {
                    Matrix matrix2 = gestureCropImageView3.i;
                    matrix2.postRotate(f4, centerX2, centerY2);
                    gestureCropImageView3.setImageMatrix(matrix2);
                    SpecialVariant specialVariant2 = gestureCropImageView3.x;
                    if (specialVariant2 != null) {
                        float[] fArr2 = gestureCropImageView3.f;
                        matrix2.getValues(fArr2);
                        double d2 = fArr2[1];
                        matrix2.getValues(fArr2);
                        float degrees2 = (float) (-Math.toDegrees(Math.atan2(d2, fArr2[0])));
                        TextView textView2 = ((UCropActivity) ((CropControlsListener) specialVariant2).target).i0;
                        if (textView2 != null) {
                            textView2.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees2)));
                        }
                    }
                }
                uCropActivity.Z.setImageToWrapCropBounds(true);
                return;
            default:
                // Tapping the already selected view does nothing; otherwise its id goes to the
                // activity's H.
                if (!view.isSelected()) {
                    int id = view.getId();
                    Bitmap.CompressFormat compressFormat = UCropActivity.r0;
                    uCropActivity.H(id);
                    return;
                }
                return;
        }
    }
}
