/*
 * Stores the arguments of a ViewUtils.ExpandableSection call: enabled flag, weight, click
 * callback, header, expanded flag and content. When invoked with a Composer and an int, it repeats
 * that call with the same values. The int argument is unboxed and ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.network.ViewUtils;
import compose.runtime.internal.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final  boolean enabled;
    public final  float weight;
    public final  Function0 onClick;
    public final  ComposableContent header;
    public final  boolean expanded;
    public final  ComposableContent content;

    public DialogContentLambda(boolean enabled,
                               float weight,
                               Function0 onClick,
                               ComposableContent header,
                               boolean expanded,
                               ComposableContent content,
                               int changed1) {
        this.enabled = enabled;
        this.weight = weight;
        this.onClick = onClick;
        this.header = header;
        this.expanded = expanded;
        this.content = content;
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flag word is a constant run through updateChangedFlags, so it never depends on the
        // captured values or on the call argument.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(1597873);
        ComposableContent header = this.header;
        ComposableContent content = this.content;
        // Argument order must match ExpandableSection exactly, with the composer placed after
        // content and before the flag word.
        ViewUtils.ExpandableSection(enabled, weight, onClick, header, expanded, content, composer, changed1);
        return Unit.INSTANCE;
    }
}
