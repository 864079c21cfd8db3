/*
 * On every scroll change in the view tree, measures the player view's visible area in window
 * coordinates and passes that rectangle to the stored callback.
 */
package app.activity;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import flows.SuspendOwner;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.media3.ui.PlayerView;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SuspendOwner callback;
    public final PlayerView playerView;

    public ScrollVisibilityListener(SuspendOwner suspendOwner, PlayerView playerView) {
        this.callback = suspendOwner;
        this.playerView = playerView;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        View view = this.playerView;
        // A new Rect is made for each event, so the callback never shares an instance with an
        // earlier call. The boolean result of getGlobalVisibleRect is not checked.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        ((SuspendFunction) this.callback).onVisibleRect(rect);
    }
}
