/*
 * Single-method callback that receives a resolved typeface, as delivered by
 * TypefaceCallbackWrapper.
 */
package app.font;

import android.graphics.Typeface;

public interface TypefaceCallback {

    void onTypefaceResolved(Typeface typeface);
}
