/*
 * Adapts a ComposableLambda to a two-argument function that renders it inside one of three
 * wrappers, chosen by kind: AppTheme.ProvideTheme for 0, ThemedContent for 1 and
 * StoryScreens.showContent for any other value. Only the first argument is used, cast to Composer.
 * Each branch passes flags from updateChangedFlags and returns Unit, so a caller can invoke this
 * like any Composable content lambda.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.rewind2.StoryScreens;
import androidx.compose.runtime.Composer;
import composables.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final ComposableLambda target;

    public ActionInvoker(ComposableLambda composableLambda, int flags, int kind) {
        this.kind = kind;
        this.target = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                AppTheme.ProvideTheme(this.target, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                com.bumptech.glide.UiComposablesKt.ThemedContent(this.target, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(7);
                StoryScreens.showContent(this.target, (Composer) obj, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
