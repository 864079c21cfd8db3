/*
 * Font callback decorator. When a typeface arrives, it first reapplies the text appearance to the
 * stored paint and then passes the typeface and the synchronous flag to the wrapped callback.
 * Failure reasons are passed on unchanged.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FallbackFontCallback extends a2.b_2 {

    public final Context context;
    public final a2.b_2 callback;
    public final TextPaint paint;
    public final TextAppearance textAppearance;

    public FallbackFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, a2.b_2 callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    public void K(Typeface typeface, boolean synchronous) {
        this.textAppearance.applyTypefacePaint(this.context, this.paint, typeface);
        this.callback.K(typeface, synchronous);
    }

    public void J(int reason) {
        this.callback.J(reason);
    }
}
