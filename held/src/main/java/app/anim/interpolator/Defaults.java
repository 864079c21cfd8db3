/*
 * Holds one shared composable lambda built from DefaultContent.CONTENT with a fixed key and
 * tracking turned off.
 */
package app.anim.interpolator;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Defaults {
    public static final ComposableLambda defaultConfig = ComposableLambdaKt.composableLambdaInstance(-869223072, false, DefaultContent.CONTENT);
}
