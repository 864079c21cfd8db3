/*
 * Builds one ComposableLambda in static initialization, wrapping IconContent.INSTANCE with a fixed
 * key and tracking turned off, and shares it through cachedLambda.
 */
package app.effects;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ComposableCache {
    public static final ComposableLambda cachedLambda;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(804862070, false, iconContent);
    }
}
