/*
 * Renders one of two composables from a Compose call, choosing by the mode given at construction.
 * Both paths hand over the same stored shared flow, the two callbacks and a recomputed
 * changed-flags value. Mode 0 goes to ComposeUtils.ErrorSection, and any other mode goes to
 * ViewUtils.ViewModelEffect. The object holds no mutable state, so it can be invoked any number of
 * times.
 */
package app.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.network.ViewUtils;

import app.search4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DelegatingContent implements Function2 {
    public final int mode;
    public final MutableSharedFlow target;
    public final Function0 callbackA;
    public final Function0 callbackB;
    public final int changedFlags;

    public DelegatingContent(MutableSharedFlow target, Function0 callbackA, Function0 callbackB, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.changedFlags = changedFlags;
    }

    /**
     * The incoming changed argument is ignored. The flags always come from the value captured at
     * construction.
     */
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                MutableSharedFlow target = this.target;
                // The lowest bit is forced on before updateChangedFlags runs, so stored flags of 6
                // enter as 7.
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.ErrorSection(target, this.callbackA, this.callbackB, currentComposer, newChanged);
                return Unit.INSTANCE;
            }
            // Every mode other than 0, including negative ones, ends up here.
            default: {
                Composer currentComposer = (Composer) composer;
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ViewUtils.ViewModelEffect(this.target, this.callbackA, this.callbackB, currentComposer, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
