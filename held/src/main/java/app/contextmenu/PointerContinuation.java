/*
 * Suspension frame for PlaylistUiUtils.awaitReadyItem, holding its resume label, the last result
 * and the pointer scope it works on.
 */
package app.contextmenu;

import pointer.PointerInputScope;

import app.ui.playlist.PlaylistUiUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerContinuation extends ContinuationImpl {
    public Object pointerEvent;
    public int label;
    public PointerInputScope sourceScope;

    public PointerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pointerEvent = obj;
        // Setting the sign bit marks the label, so awaitReadyItem treats the call as a resumption
        // and reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return PlaylistUiUtils.awaitReadyItem(null, this);
    }
}
