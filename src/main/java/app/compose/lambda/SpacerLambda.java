/*
 * When invoked with a Composer and an int, calls UiUtils.WidthSpacer for mode 0 or
 * UiUtils.ColumnSpacer for any other mode, using the stored size. The int argument is unboxed and
 * ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.util2.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final float size;
    public final int mode;
    public SpacerLambda(float size, int changed, int mode){
        this.mode = mode;
        this.size = size;
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Composer composer = (Composer) o;
        ((Integer)o1).intValue();

        switch (mode){
            case 0:
                // Both branches pass updateChangedFlags of the constant 7, so the flag word never
                // depends on input.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                UiUtils.WidthSpacer(size, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(7);
                UiUtils.ColumnSpacer(size, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
