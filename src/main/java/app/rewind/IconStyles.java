/*
 * Holds one composable lambda, created once at class load from ComposableIconContent.INSTANCE with
 * a fixed key and tracking turned off.
 */
package app.rewind;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconStyles {
    public static final ComposableLambda DEFAULT_STYLE;

    static {
        ComposableIconContent composableIconContent = ComposableIconContent.INSTANCE;
        DEFAULT_STYLE = ComposableLambdaKt.composableLambdaInstance(931362383, false, composableIconContent);
    }
}
