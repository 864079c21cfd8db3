/*
 * When invoked with a Composer and an int, calls UiUtils.ColumnSpacer for mode 0, or
 * UiUtils.weightModifier for any other mode. Each call gets the stored size, flags and defaults.
 * The int argument is unboxed and ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.util2.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLambda implements Function2 {
    public final float size;
    public final int changed;
    public final int defaults;
    public final int mode;
    public PaddingLambda(float size, int changed, int defaults, int mode){
        this.mode = mode;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer)o1).intValue();
        int changed;
        switch (mode){
            case 0:
                // Both branches set bit 0 on the stored flags before updateChangedFlags; defaults
                // is passed on unchanged. For example, a stored 2 goes in as 3.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed| 1);
                UiUtils.ColumnSpacer(size, composer, changed, defaults);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed| 1);
                UiUtils.weightModifier(size, composer, changed, defaults);
                return Unit.INSTANCE;
        }
    }
}
