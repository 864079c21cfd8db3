package app.theme;

import app.ui.lambda.ConstantSupplier;
import compose.runtime.ValueCache;
import font.FontWeightValue;
import text.TextStyle;

/**
 * Builds text styles from typography tokens. stylesCache is created at class load with a
 * ConstantSupplier of 24.
 */
public abstract class TextStyles {
    public static final ValueCache stylesCache = new ValueCache(new ConstantSupplier(24));

    /**
     * Builds the MEDIUM style for the token and discards it.
     */
    public static final void preloadMedium(TypographyToken typographyToken) {
        createTextStyle(typographyToken, FontWeight.MEDIUM);
    }

    public static final void preloadRegular(TypographyToken typographyToken) {
        createTextStyle(typographyToken, FontWeight.REGULAR);
    }

    /**
     * Each call makes a new TextStyle from the token's size and line height plus the weight's
     * value. The other constructor arguments are fixed.
     */
    public static final TextStyle createTextStyle(TypographyToken typographyToken, FontWeight fontWeight) {
        long size = typographyToken.getSize_XSAIIZE();
        long lineHeight = typographyToken.getLineHeight_XSAIIZE();
        FontWeightValue weight = fontWeight.getValue();
        return new TextStyle(0L, size, weight, 0L, 0, lineHeight, 16646105);
    }
}
