package app.effects;

public abstract class ComposableCache {
    public static final m0.d_2 cachedLambda;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        // Built once in the static initializer and shared by all readers. It wraps
        // IconContent.INSTANCE.
        cachedLambda = new m0.d_2(804862070, iconContent, false);
    }
}
