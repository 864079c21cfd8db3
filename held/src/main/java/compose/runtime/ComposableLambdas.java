package compose.runtime;

import composables.ComposableLambda;

/**
 * Both lambdas are created once at class load with fixed keys, so every caller shares the same
 * instances.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda cachedLambda;
    public static final ComposableLambda cachedLambdaKeyed;

    static {
        cachedLambda = new ComposableLambda(954879418, LambdaSingletons.contentBlock, false);
        cachedLambdaKeyed = new ComposableLambda(1918065384, LambdaSingletons.keyedContentBlock, false);
    }
}
