/*
 * Serves two card composables from one class. Kind 0, set by the first constructor, calls
 * PainterButtons.PainterCard with an IconGraphic. Kind 1, set by the second constructor, calls
 * PainterButtons.ContentCard with a ComposableContent in the same icon slot. The constructor used
 * fixes both the kind and the real type of icon, and invoke casts icon back to match. The int
 * argument is unboxed and ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.colors.ToolbarColors;
import app.compose.icons.IconGraphic;
import compose.runtime.internal.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2{
    public final int kind;
    public final ToolbarColors colors;
    public final ComposableContent content;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final float size;
    public final int changed;
    /**
     * Typed Object because it holds an IconGraphic for kind 0 and a ComposableContent for kind 1.
     */
    public final Object icon;

    public ToolbarLambda(final IconGraphic icon,
    final Modifier modifier,
    final float size,
    final boolean enabled,
    final ComposableContent content,
    final  ToolbarColors colors,
    final  Function0 onClick,
    int changed){
        kind = 0;
        this.icon = icon;
        this.modifier=modifier;
        this.size = size;
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the first constructor: size and onClick come first, and
     * icon is a ComposableContent.
     */
    public ToolbarLambda(      final float size,
                               final Function0 onClick,
                               final Modifier modifier,
                               final boolean enabled,
                               final ComposableContent content,
                               final  ToolbarColors colors,
                              final ComposableContent icon,
                               int changed){
        kind = 1;
        this.size = size;
        this.onClick = onClick;
        this.modifier=modifier;
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind){
            case 0:
                Composer composer = (Composer) o;
                ((Integer)o1).intValue();
                // Both kinds set bit 0 on the stored flags before updateChangedFlags, so a stored
                // 4 goes in as 5.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(changed| 1);
                PainterButtons.PainterCard((IconGraphic) icon, modifier, size, enabled, content,
                        colors, onClick, composer, changed1);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; only the second constructor sets kind 1.
            default:
                composer = (Composer) o;
                ((Integer)o1).intValue();
                changed1 = RecomposeScopeImplKt.updateChangedFlags(changed| 1);
                // ContentCard takes size and onClick first, in the same order as the second
                // constructor.
                PainterButtons.ContentCard(size, onClick, modifier, enabled, content, colors,
                        (ComposableContent) icon, composer, changed1);
                return Unit.INSTANCE;
        }
    }
}
