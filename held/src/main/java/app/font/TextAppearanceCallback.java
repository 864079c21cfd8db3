/*
 * Receives the result of an asynchronous font fetch for a TextAppearance. On success it stores the
 * font restyled with textStyle; on failure it keeps the existing typeface. In both cases it sets
 * fontLoaded before notifying the wrapped callback, and a success is reported with synchronous
 * false.
 */
package app.font;

import android.graphics.Typeface;

public final class TextAppearanceCallback extends D1.b_2 {

    public final a2.b_2 callback;
    public final TextAppearance textAppearance;

    public TextAppearanceCallback(TextAppearance textAppearance, a2.b_2 callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    public void i(int reason) {
        this.textAppearance.fontLoaded = true;
        this.callback.J(reason);
    }

    public void j(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        this.callback.K(this.textAppearance.typeface, false);
    }
}
