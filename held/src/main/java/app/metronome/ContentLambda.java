/*
 * Holds the arguments for one call to Coroutines.drawContent and replays that call each time it is
 * invoked with a Composer, returning Unit. The modifier, colors, shape, palette, click callback
 * and default flags pass through as captured. Only the changed flags are worked out again on each
 * call.
 */
package app.metronome;

import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.modifier.ContentModifier;

import app.flow3.Coroutines;

import ui.widget.ButtonPalette;
import ui.widget.ShapeSpec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ContentModifier modifier;
    public final long color;
    public final long contentColor;
    public final ShapeSpec shape;
    public final ButtonPalette colors;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda(ContentModifier modifier, long color, long contentColor, ShapeSpec shape, ButtonPalette colors, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.shape = shape;
        this.colors = colors;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeSession = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the captured changed flags before
        // RecomposeScopeImplKt.updateChangedFlags rewrites them, so drawContent receives a derived
        // value rather than the raw field.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onClick;
        int defaults = this.defaultFlags;
        Coroutines.drawContent(this.modifier, this.color, this.contentColor, this.shape, this.colors, function0, composeSession, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
