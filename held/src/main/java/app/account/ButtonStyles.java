/*
 * Holds two shared composable lambdas, a standard and a compact style, each wrapping the matching
 * ActionHandler content under its own fixed key.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyles {
    public static final ComposableLambda standardStyle = ComposableLambdaKt.composableLambdaInstance(-896815949, false, ActionHandler.standardContent);
    public static final ComposableLambda compactStyle = ComposableLambdaKt.composableLambdaInstance(573728761, false, ActionHandler.compactContent);
}
