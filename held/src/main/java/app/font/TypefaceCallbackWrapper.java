/*
 * Passes the outcome of a font request to a TypefaceCallback as one resolved typeface. Once
 * cancelled is true, nothing is delivered.
 */
package app.font;

import android.graphics.Typeface;

public final class TypefaceCallbackWrapper extends a2.b_2 {

    /**
     * Public and mutable. It is read before each delivery, so setting it has no effect on a
     * delivery already made.
     */
    public boolean cancelled;
    public final TypefaceCallback callback;
    public final Typeface typeface;

    public TypefaceCallbackWrapper(TypefaceCallback typefaceCallback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = typefaceCallback;
    }

    public void K(Typeface typeface, boolean synchronous) {
        if (!this.cancelled) {
            this.callback.onTypefaceResolved(typeface);
        }
    }

    // On failure the fallback typeface is applied
    public void J(int reason) {
        if (!this.cancelled) {
            this.callback.onTypefaceResolved(this.typeface);
        }
    }
}
