/*
 * Builds two ComposableBlock constants once, when the class is initialized, each pairing a fixed
 * integer key with one BannerComposables content entry and the flag false.
 */
package app.metronome;

import compose.lambda.ComposableBlock;

public abstract class TypeKeys {
    public static final ComposableBlock keyOne;
    public static final ComposableBlock keyTwo;

    static {
        BannerComposables bannerComposables = BannerComposables.bannerContent;
        keyOne = new ComposableBlock(8084815, bannerComposables, false);
        BannerComposables bannerComposables2 = BannerComposables.visibilityContent;
        keyTwo = new ComposableBlock(-1637868793, bannerComposables2, false);
    }
}
