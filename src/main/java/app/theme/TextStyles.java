/*
 * createTextStyle reads size and line height from a token and the Compose weight from the app's
 * FontWeight, then passes them to TextStyleFactory. The preload methods call it and discard the
 * result.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

/**
 * Builds text styles from typography tokens. stylesCache is the composition local of the shared
 * Typography.
 */
public abstract class TextStyles {
    /**
     * Being a static composition local, a change in the provided value recomposes the whole
     * providing subtree instead of only its readers. The default is read lazily through the
     * lambda.
     */
    public static final ProvidableCompositionLocal stylesCache = CompositionLocalKt.staticCompositionLocalOf(() -> Typography.INSTANCE);
    public static final TextStyle lightSubtitle2 = createTextStyle(TypographyToken.BODY_3, FontWeight.MEDIUM);

    public static final void preloadMedium(TypographyToken typographyToken) {
        createTextStyle(typographyToken, FontWeight.MEDIUM);
    }

    public static final void preloadRegular(TypographyToken typographyToken) {
        createTextStyle(typographyToken, FontWeight.REGULAR);
    }

    public static final TextStyle createTextStyle(TypographyToken typographyToken, FontWeight fontWeight) {
        // Size and line height come back as longs and are passed unchanged, in the order size,
        // weight, line height.
        long size = typographyToken.getSize_XSAIIZE();
        long lineHeight = typographyToken.getLineHeight_XSAIIZE();
        androidx.compose.ui.text.font.FontWeight weight = fontWeight.getValue();
        return TextStyleFactory.create(size, weight, lineHeight);
    }
}
