/*
 * Holds two composable lambda instances, created once when the class loads.
 */
package compose.runtime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda cachedLambda;
    public static final ComposableLambda cachedLambdaKeyed;

    static {
        // Each instance wraps a block from LambdaSingletons under its own integer key and is
        // created untracked.
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(954879418, false, LambdaSingletons.contentBlock);
        cachedLambdaKeyed = ComposableLambdaKt.composableLambdaInstance(1918065384, false, LambdaSingletons.keyedContentBlock);
    }
}
