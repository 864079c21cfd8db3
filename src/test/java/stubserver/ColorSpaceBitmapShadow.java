package stubserver;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Robolectric's legacy graphics (the mode that runs on every host) lack the bitmap factory with a colour space that
 * Compose caches its vector images with; it makes the legacy bitmap of that size, so a test can draw a Compose screen.
 */
@Implements(Bitmap.class)
public class ColorSpaceBitmapShadow extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(DisplayMetrics display, int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(display, width, height, config, hasAlpha);
    }
}
