/*
 * Reads text styling attributes from a style resource once, at construction, and applies them to a
 * TextPaint. The typeface comes from a font resource, a family name or a generic family type.
 * loadFont resolves the font synchronously and sets fontLoaded so the result is reused.
 * loadFontAsync hands the typeface to a callback, at once when it is already resolved, otherwise
 * through TextAppearanceCallback. applyFontAndPaint paints with the best typeface available now,
 * and FallbackFontCallback repaints when a fetched font arrives.
 */
package app.font;

import D1.l;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.either.g_2;

public final class TextAppearance {

    public final int fontFamilyType;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public ColorStateList textColor;
    public boolean fontLoaded = false;
    public float textSize;
    public Typeface typeface;
    public final String fontFamilyName;
    public final int fontResId;

    public TextAppearance(Context context, int styleResId) {
        TypedArray attributes = context.obtainStyledAttributes(styleResId, ec.a_2.L);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = a.a_2.A(context, attributes, 3);
        a.a_2.A(context, attributes, 4);
        a.a_2.A(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        this.fontFamilyType = attributes.getInt(1, 1);
        // Uses attribute 12 when present, else 10, so the font's resource id and its name always
        // come from the same attribute.
        int fontIndex = attributes.hasValue(12) ? 12 : 10;
        this.fontResId = attributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = a.a_2.A(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        TypedArray letterSpacingAttributes = context.obtainStyledAttributes(styleResId, ec.a_2.y);
        // Letter spacing is applied only when the style sets it, so a style without it leaves the
        // paint's spacing alone.
        this.hasLetterSpacing = letterSpacingAttributes.hasValue(0);
        this.letterSpacing = letterSpacingAttributes.getFloat(0, 0.0f);
        letterSpacingAttributes.recycle();
    }

    /**
     * Fills typeface only while it is null, and never replaces an existing one. The family name
     * with textStyle is tried first. Otherwise the generic family is used: 1 sans-serif, 2 serif,
     * 3 monospace, any other value the default, then styled with textStyle.
     */
    public void ensureTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int familyType = this.fontFamilyType;
            if (familyType == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (familyType == 2) {
                this.typeface = Typeface.SERIF;
            } else if (familyType != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Resolves at most once per instance. A restricted context or a failed load leaves the earlier
     * typeface in place and ensureTypeface fills any gap. fontLoaded is set even after a failure,
     * so later calls return the stored result without retrying.
     */
    public Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                int resId = this.fontResId;
                ThreadLocal threadLocal = l.a;
                Typeface typeface = null;
                if (!context.isRestricted()) {
                    typeface = l.b(context, resId, new TypedValue(), 0, null, false, false);
                }
                this.typeface = typeface;
                if (typeface != null) {
                    this.typeface = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public void loadFontAsync(Context context, a2.b_2 callback) {
        if (hasFontResource(context)) {
            // When the font resolves synchronously, loadFont sets fontLoaded, so the callback
            // below fires at once with synchronous true.
            loadFont(context);
        } else {
            ensureTypeface();
        }
        // A resource id of 0 means there is nothing to fetch, so the typeface already resolved is
        // reported right away.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.K(this.typeface, true);
            return;
        }
        try {
            TextAppearanceCallback textAppearanceCallback = new TextAppearanceCallback(this, callback);
            ThreadLocal threadLocal = l.a;
            if (context.isRestricted()) {
                textAppearanceCallback.a(-4);
            } else {
                l.b(context, this.fontResId, new TypedValue(), 0, textAppearanceCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            callback.J(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.J(-3);
        }
    }

    /**
     * Probes by calling l.b with no callback and its last flag true. Returns true only when that
     * yields a typeface; an id of 0 or a restricted context gives false.
     */
    public boolean hasFontResource(Context context) {
        int resId = this.fontResId;
        if (resId == 0) {
            return false;
        }
        ThreadLocal threadLocal = l.a;
        Typeface typeface = null;
        if (!context.isRestricted()) {
            typeface = l.b(context, resId, new TypedValue(), 0, null, false, true);
        }
        return typeface != null;
    }

    public void applyToPaint(Context context, TextPaint textPaint, a2.b_2 callback) {
        applyFontAndPaint(context, textPaint, callback);
        // The text colour falls back to opaque black (-16777216 is 0xFF000000) when none is set.
        // The shadow colour falls back to 0, which is fully transparent.
        int color = -16777216;
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(color);
        ColorStateList colorStateList2 = this.shadowColor;
        int colorForState = colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    /**
     * A font resource that resolves now is applied directly. Otherwise the paint gets the fallback
     * typeface at once, and loadFontAsync may repaint it later through FallbackFontCallback, which
     * also notifies callback.
     */
    public void applyFontAndPaint(Context context, TextPaint textPaint, a2.b_2 callback) {
        if (hasFontResource(context)) {
            applyTypefacePaint(context, textPaint, loadFont(context));
            return;
        }
        ensureTypeface();
        applyTypefacePaint(context, textPaint, this.typeface);
        loadFontAsync(context, new FallbackFontCallback(this, context, textPaint, callback));
    }

    public void applyTypefacePaint(Context context, TextPaint textPaint, Typeface typeface) {
        // g_2.u0 may substitute a typeface based on the resources' configuration; a null result
        // keeps the one passed in.
        Typeface adjusted = g_2.u0(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Fakes only the style bits the typeface lacks. For example, textStyle 3 (bold and italic)
        // on a bold typeface of style 1 gives 3 & ~1 = 2, so there is no fake bold but a skew of
        // -0.25 for italic.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        float skew = 0.0f;
        if ((style & 2) != 0) {
            skew = -0.25f;
        }
        textPaint.setTextSkewX(skew);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
