/*
 * Stores the arguments of a UiHelpers.renderButton call: text, modifier, a color packed in a long,
 * brush, click callback, style and two flag words. It repeats that call when invoked with a
 * Composer and an int, which is unboxed and ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.text.style.TextAppearance;
import app.ui3.UiHelpers;
import app.ui3.graphics.FillBrush;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * Kept as a raw long and handed to renderButton unchanged.
     */
    public final long color;
    public final FillBrush brush;
    public final Function0 onClick;
    public final TextAppearance style;
    public final int changed;
    public final int changed1;

    public TextFieldLambda(String text, Modifier modifier, long color, FillBrush brush, Function0 onClick, TextAppearance style, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.onClick = onClick;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the first flag word gets bit 0 set and goes through updateChangedFlags; changed1 is
        // forwarded as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.renderButton(this.text, this.modifier, this.color, this.brush, this.onClick, this.style, composer, changed, this.changed1);
        return Unit.INSTANCE;
    }
}
