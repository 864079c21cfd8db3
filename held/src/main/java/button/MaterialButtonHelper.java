/*
 * Keeps a MaterialButton's background settings and turns them into a RippleDrawable installed as
 * the button's internal background. The ripple's content is an InsetDrawable around a two-layer
 * LayerDrawable: a transparent surface shape beneath the tinted, stroked main shape. A separate
 * mask shape sits beside that content. updateInternalBackground builds this tree, and
 * getMaterialShapeDrawable and getRippleLayer index into it, so setShapeAppearance and
 * updateStroke change drawables only once it exists. Changes to the other fields appear only on
 * the next rebuild.
 */
package button;

import app.db.util.DbUtil;
import app.media.ViewStateCache;
import app.ui.indicator.RippleShapeDrawable;
import app.ui.indicator.ShapeAppearance;
import app.ui.indicator.ShapeBackgroundDrawable;
import ui.ripple.RippleColors;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public RippleDrawable rippleDrawable;
    public final MaterialButton button;
    public ShapeAppearance shapeAppearanceModel;
    public ShapeBackgroundDrawable rippleMask;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public boolean checkable;
    public boolean useRippleColor = false;
    public boolean shouldUpdateBackground = false;
    public boolean supportsBackgroundTint = false;
    public int cornerRadius;
    public int elevation;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearance shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final RippleShapeDrawable getRippleLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        // Returns null until a ripple with at least two layers exists; when there are more than
        // two layers it takes the third, otherwise the second.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return this.rippleDrawable.getNumberOfLayers() > 2 ? (RippleShapeDrawable) this.rippleDrawable.getDrawable(2) : (RippleShapeDrawable) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    public final ShapeBackgroundDrawable getMaterialShapeDrawable(boolean surfaceColorStroke) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // The ripple's first layer is an inset around a two-layer drawable.
            InsetDrawable insetDrawable = (InsetDrawable) this.rippleDrawable.getDrawable(0);
            // false picks index 1, the tinted main shape that carries the stroke; true picks index
            // 0, the transparent surface shape placed beneath it.
            return (ShapeBackgroundDrawable) ((LayerDrawable) insetDrawable.getDrawable()).getDrawable(!surfaceColorStroke ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearance shapeAppearanceModel) {
        // The field is stored first, so a later rebuild uses the new model even when no drawables
        // exist yet and every check below fails.
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getMaterialShapeDrawable(false) != null) {
            getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShapeDrawable(true) != null) {
            getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleLayer() != null) {
            getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updatePadding(int top, int bottom) {
        WeakHashMap viewMap = ViewStateCache.viewMap;
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // When shouldUpdateBackground is set, the background is not rebuilt here, but the new
        // insets are still stored and the next rebuild uses them.
        if (!this.shouldUpdateBackground) {
            updateInternalBackground();
        }
        // Padding was read before the insets changed, so the old inset can be swapped for the new
        // one while the rest of the padding is kept: paddingTop 20, old insetTop 4 and new top 10
        // give 20 + 10 - 4 = 26.
        this.button.setPaddingRelative(paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    public final void updateInternalBackground() {
        ShapeBackgroundDrawable shapeDrawable = new ShapeBackgroundDrawable(this.shapeAppearanceModel);
        MaterialButton materialButton = this.button;
        shapeDrawable.initializeContext(materialButton.getContext());
        // Main shape: the background tint, the tint mode only when one is set, the corner radius
        // and the stroke color.
        shapeDrawable.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            shapeDrawable.setTintMode(mode);
        }
        float radius = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        shapeDrawable.state.cornerSize = radius;
        shapeDrawable.invalidateSelf();
        shapeDrawable.setStrokeColor(colorStateList);
        ShapeBackgroundDrawable shapeDrawable2 = new ShapeBackgroundDrawable(this.shapeAppearanceModel);
        // Surface shape: tint 0 leaves it fully transparent. Its stroke takes the color resolved
        // from the button's theme when useRippleColor is set, and 0 otherwise.
        shapeDrawable2.setTint(0);
        float surfaceRadius = this.cornerRadius;
        int resolveColor = this.useRippleColor ? DbUtil.resolveColor(materialButton, 2130968888) : 0;
        shapeDrawable2.state.cornerSize = surfaceRadius;
        shapeDrawable2.invalidateSelf();
        shapeDrawable2.setStrokeColor(ColorStateList.valueOf(resolveColor));
        ShapeBackgroundDrawable shapeDrawable3 = new ShapeBackgroundDrawable(this.shapeAppearanceModel);
        this.rippleMask = shapeDrawable3;
        // The mask is tinted -1, with every ARGB bit set (opaque white), and the ripple color goes
        // through RippleColors.sanitizeColor before use.
        shapeDrawable3.setTint(-1);
        ColorStateList sanitizeColor = RippleColors.sanitizeColor(this.rippleColor);
        // The surface shape sits at index 0 beneath the main shape at index 1, which are the
        // indices getMaterialShapeDrawable reads.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable});
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        ShapeBackgroundDrawable shapeDrawable4 = this.rippleMask;
        this.rippleDrawable = new RippleDrawable(sanitizeColor, insetDrawable, shapeDrawable4);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Elevation is applied only after the new ripple is stored, because
        // getMaterialShapeDrawable reads the main shape back out of rippleDrawable.
        ShapeBackgroundDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(this.elevation);
        }
    }

    public final void updateStroke() {
        // Adjusts the existing layers in place without rebuilding. Before updateInternalBackground
        // has run, both lookups return null and nothing changes.
        ShapeBackgroundDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
        ShapeBackgroundDrawable materialShapeDrawable2 = getMaterialShapeDrawable(true);
        if (materialShapeDrawable != null) {
            float radius = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            materialShapeDrawable.state.cornerSize = radius;
            materialShapeDrawable.invalidateSelf();
            materialShapeDrawable.setStrokeColor(colorStateList);
            // The surface stroke is updated only when the main shape exists, using the same values
            // updateInternalBackground gives it.
            if (materialShapeDrawable2 != null) {
                float surfaceRadius = this.cornerRadius;
                int resolveColor = this.useRippleColor ? DbUtil.resolveColor(this.button, 2130968888) : 0;
                materialShapeDrawable2.state.cornerSize = surfaceRadius;
                materialShapeDrawable2.invalidateSelf();
                materialShapeDrawable2.setStrokeColor(ColorStateList.valueOf(resolveColor));
            }
        }
    }
}
