/*
 * Holds two shared composable lambda instances, each created once under a fixed integer key:
 * contentOne wraps RhythmSpacer.INSTANCE and contentTwo wraps TitleContent.INSTANCE.
 */
package app.coroutine2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ContentPair {
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(1490729148, false, RhythmSpacer.INSTANCE);
    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(540661135, false, TitleContent.INSTANCE);
}
