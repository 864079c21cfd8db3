/*
 * Singleton holding the app's text styles, with one static field for each kept pairing of token
 * and weight. All styles are built in the static block through TextStyles.createTextStyle. For
 * weights a token does not keep, the block calls preloadRegular or preloadMedium instead. Two
 * aliases at the end point at built styles.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

public final class Typography {
    /**
     * INSTANCE is initialised first in textual order, before the static block assigns any style.
     */
    public static final Typography INSTANCE = new Typography();
    public static final TextStyle headline1Bold;
    public static final TextStyle headline2Bold;
    public static final TextStyle headline3Bold;
    public static final TextStyle headline4Regular;
    public static final TextStyle headline4Bold;
    public static final TextStyle headline5Regular;
    public static final TextStyle headline5Medium;
    public static final TextStyle headline5Bold;
    public static final TextStyle headline6Medium;
    public static final TextStyle headline6Bold;
    public static final TextStyle headline7Medium;
    public static final TextStyle body1Regular;
    public static final TextStyle body1Bold;
    public static final TextStyle body2Regular;
    public static final TextStyle body2Medium;
    public static final TextStyle body2Bold;
    public static final TextStyle body3Regular;
    public static final TextStyle body5Regular;
    public static final TextStyle buttonBigMedium;
    public static final TextStyle buttonBigBold;
    public static final TextStyle buttonSmallMedium;
    public static final TextStyle lowEmphasisLinkMedium;

    static {
        // HEADLINE_1 through HEADLINE_3 each keep only a bold style; their regular and medium
        // variants go through the preload calls and are not stored.
        TypographyToken typographyToken = TypographyToken.HEADLINE_1;
        // Calling a TextStyles method first initialises TextStyles, which builds stylesCache and
        // lightSubtitle2 before this block continues.
        TextStyles.preloadRegular(typographyToken);
        TextStyles.preloadMedium(typographyToken);
        // fontWeight holds BOLD and is reused for every bold style below; fontWeight2 and
        // fontWeight3 later hold REGULAR and MEDIUM.
        FontWeight fontWeight = FontWeight.BOLD;
        headline1Bold = TextStyles.createTextStyle(typographyToken, fontWeight);
        TypographyToken typographyToken2 = TypographyToken.HEADLINE_2;
        TextStyles.preloadRegular(typographyToken2);
        TextStyles.preloadMedium(typographyToken2);
        headline2Bold = TextStyles.createTextStyle(typographyToken2, fontWeight);
        TypographyToken typographyToken3 = TypographyToken.HEADLINE_3;
        TextStyles.preloadRegular(typographyToken3);
        TextStyles.preloadMedium(typographyToken3);
        headline3Bold = TextStyles.createTextStyle(typographyToken3, fontWeight);
        // HEADLINE_4 keeps regular and bold; medium is only preloaded.
        TypographyToken typographyToken4 = TypographyToken.HEADLINE_4;
        FontWeight fontWeight2 = FontWeight.REGULAR;
        headline4Regular = TextStyles.createTextStyle(typographyToken4, fontWeight2);
        TextStyles.preloadMedium(typographyToken4);
        headline4Bold = TextStyles.createTextStyle(typographyToken4, fontWeight);
        // HEADLINE_5 is the only headline kept in all three weights.
        TypographyToken typographyToken5 = TypographyToken.HEADLINE_5;
        headline5Regular = TextStyles.createTextStyle(typographyToken5, fontWeight2);
        // From here on the three weight locals cover every style below.
        FontWeight fontWeight3 = FontWeight.MEDIUM;
        headline5Medium = TextStyles.createTextStyle(typographyToken5, fontWeight3);
        headline5Bold = TextStyles.createTextStyle(typographyToken5, fontWeight);
        // HEADLINE_6 keeps medium and bold, with regular preloaded.
        TypographyToken typographyToken6 = TypographyToken.HEADLINE_6;
        TextStyles.preloadRegular(typographyToken6);
        headline6Medium = TextStyles.createTextStyle(typographyToken6, fontWeight3);
        headline6Bold = TextStyles.createTextStyle(typographyToken6, fontWeight);
        // HEADLINE_7 keeps only medium, with regular preloaded.
        TypographyToken typographyToken7 = TypographyToken.HEADLINE_7;
        TextStyles.preloadRegular(typographyToken7);
        headline7Medium = TextStyles.createTextStyle(typographyToken7, fontWeight3);
        TextStyles.createTextStyle(typographyToken7, fontWeight);
        // BODY_1 keeps regular and bold, with medium preloaded.
        TypographyToken typographyToken8 = TypographyToken.BODY_1;
        body1Regular = TextStyles.createTextStyle(typographyToken8, fontWeight2);
        TextStyles.preloadMedium(typographyToken8);
        body1Bold = TextStyles.createTextStyle(typographyToken8, fontWeight);
        // BODY_2 keeps all three weights and has no preload calls.
        TypographyToken typographyToken9 = TypographyToken.BODY_2;
        body2Regular = TextStyles.createTextStyle(typographyToken9, fontWeight2);
        body2Medium = TextStyles.createTextStyle(typographyToken9, fontWeight3);
        body2Bold = TextStyles.createTextStyle(typographyToken9, fontWeight);
        // BODY_3 keeps only regular here; TextStyles.lightSubtitle2 builds its medium style
        // separately.
        TypographyToken typographyToken10 = TypographyToken.BODY_3;
        body3Regular = TextStyles.createTextStyle(typographyToken10, fontWeight2);
        TextStyles.preloadMedium(typographyToken10);
        TextStyles.createTextStyle(typographyToken10, fontWeight);
        // BODY_5 keeps only regular, with medium preloaded.
        TypographyToken typographyToken11 = TypographyToken.BODY_5;
        body5Regular = TextStyles.createTextStyle(typographyToken11, fontWeight2);
        TextStyles.preloadMedium(typographyToken11);
        TextStyles.createTextStyle(typographyToken11, fontWeight);
        // BUTTON_BIG keeps medium and bold, with regular preloaded.
        TypographyToken typographyToken12 = TypographyToken.BUTTON_BIG;
        TextStyles.preloadRegular(typographyToken12);
        buttonBigMedium = TextStyles.createTextStyle(typographyToken12, fontWeight3);
        buttonBigBold = TextStyles.createTextStyle(typographyToken12, fontWeight);
        // BUTTON_SMALL and LOW_EMPHASIS_LINK below each keep only medium, with regular preloaded.
        TypographyToken typographyToken13 = TypographyToken.BUTTON_SMALL;
        TextStyles.preloadRegular(typographyToken13);
        buttonSmallMedium = TextStyles.createTextStyle(typographyToken13, fontWeight3);
        TextStyles.createTextStyle(typographyToken13, fontWeight);
        TypographyToken typographyToken14 = TypographyToken.LOW_EMPHASIS_LINK;
        TextStyles.preloadRegular(typographyToken14);
        lowEmphasisLinkMedium = TextStyles.createTextStyle(typographyToken14, fontWeight3);
        TextStyles.createTextStyle(typographyToken14, fontWeight);
    }
    /** The onboarding pages' title and text styles. */
    public static final TextStyle headline = headline4Bold;
    /**
     * Both aliases must stay after the static block, because headline4Bold and body1Regular get
     * their values only there.
     */
    public static final TextStyle body = body1Regular;
}
