/*
 * Holds one shared composable lambda wrapping ToggleContent.INSTANCE, built once at class
 * initialization.
 */
package app.music2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1784143273, false, ToggleContent.INSTANCE);
}
