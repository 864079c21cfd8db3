/*
 * Function2 taking a Composer and an Integer. It calls com.bumptech.glide.e_2.g with the section
 * state, content function, ActionHandler and SheetState captured at construction, plus the given
 * composer. Both values of kind lead to the identical call, and the Integer argument does not
 * affect it.
 */
package app.galvinix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.SheetState;
import actions.ActionHandler;

public final class ComposableRetryLambda implements Function2 {
    public final int kind;
    public final ActionHandler actionHandler;
    public final Function1 content;
    /**
     * Base value for the changed flags sent on every call.
     */
    public final int flags;
    public final GalviNixSectionState owner;
    public final SheetState state;

    public ComposableRetryLambda(GalviNixSectionState galviNixSectionState, Function1 function1, ActionHandler actionHandler, SheetState sheetState, int i, int i2) {
        this.kind = i2;
        this.owner = galviNixSectionState;
        this.content = function1;
        this.actionHandler = actionHandler;
        this.state = sheetState;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = this.flags;
                // Bit 0 is set before updateChangedFlags, so flags 6 becomes 7 and flags 7 stays
                // 7.
                com.bumptech.glide.e_2.g(this.owner, this.content, this.actionHandler, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = this.flags;
                com.bumptech.glide.e_2.g(this.owner, this.content, this.actionHandler, this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.a;
        }
    }
}
