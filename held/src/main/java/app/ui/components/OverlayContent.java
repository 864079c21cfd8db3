/*
 * Composes the stored content lambda inside PlaylistUiUtils.sizedBox with the fixed width and
 * height captured at construction, using the composer it is invoked with.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.playlist.PlaylistUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayContent implements Function2 {
    public final float width;
    public final float height;
    public final ComposableLambda content;

    /**
     * The flags argument is accepted but not stored.
     */
    public OverlayContent(float width, float height, ComposableLambda content, int flags) {
        this.width = width;
        this.height = height;
        this.content = content;
    }

    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        float width = this.width;
        float height = this.height;
        ComposableLambda content = this.content;
        // A fixed 439 is passed through updateChangedFlags. The incoming changed argument plays no
        // part.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(439);
        PlaylistUiUtils.sizedBox(width, height, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
