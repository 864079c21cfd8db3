/*
 * Captures an icon, modifier, enabled flag, colors and click callback. When invoked with a
 * Composer and an int, it calls PainterButtons.ClickablePainterButton with them. The int argument
 * is unboxed and ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.colors.ToolbarColors;
import app.compose.icons.IconGraphic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarActionLambda implements  Function2 {

    public final IconGraphic icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final ToolbarColors colors;
    public final Function0 onClick;
    public ToolbarActionLambda(  final IconGraphic icon,
                          final Modifier modifier,
                          final boolean enabled,
                          final  ToolbarColors colors,
                          final  Function0 onClick,
                        int changed){
        this.icon=icon;
        this.modifier=modifier;
        this.enabled=enabled;
        this.colors=colors;
        this.onClick=onClick;
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer)o1).intValue();
        // The flag word is the fixed value 1 run through updateChangedFlags, so no captured or
        // passed-in flag reaches the callee.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
        PainterButtons.ClickablePainterButton(icon, modifier, enabled, colors, onClick, composer, changed1);
        return Unit.INSTANCE;
    }
}
