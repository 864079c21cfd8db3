package app.ui.components;

import app.ui.playlist.PlaylistUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws content through PlaylistUiUtils.sizedBox, using the width and height captured at
 * construction.
 */
public final class OverlayContent implements Function2 {
    public final float width;
    public final float height;
    public final m0.d_2 content;

    public OverlayContent(float width, float height, m0.d_2 content, int flags) {
        this.width = width;
        this.height = height;
        this.content = content;
    }

    public final Object invoke(Object value, Object changed) {
        e0.k_2 composer = (e0.k_2) value;
        float width = this.width;
        float height = this.height;
        m0.d_2 content = this.content;
        // The changed value passed on always comes from the constant 439, never from the caller's
        // changed argument.
        int changedFlags = e0.b_2.t(439);
        PlaylistUiUtils.sizedBox(width, height, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
