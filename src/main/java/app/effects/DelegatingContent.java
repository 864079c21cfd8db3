package app.effects;

import app.network.ViewUtils;

import app.search4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * mode picks the delegate. 0 calls ComposeUtils.ErrorSection, and any other value calls
 * ViewUtils.ViewModelEffect. Both receive the same target and callbacks.
 */
public final class DelegatingContent implements Function2 {
    public final int mode;
    public final Mj.z0_2 target;
    public final Function0 callbackA;
    public final Function0 callbackB;
    public final int changedFlags;

    public DelegatingContent(Mj.z0_2 target, Function0 callbackA, Function0 callbackB, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                e0.k_2 currentComposer = (e0.k_2) composer;
                Mj.z0_2 target = this.target;
                // Bit 1 is always added to the stored flags before they pass through t, whatever
                // changed value the caller supplied.
                int newChanged = e0.b_2.t(this.changedFlags | 1);
                ComposeUtils.ErrorSection(target, this.callbackA, this.callbackB, currentComposer, newChanged);
                return Unit.INSTANCE;
            }
            default: {
                e0.k_2 currentComposer = (e0.k_2) composer;
                int newChanged = e0.b_2.t(this.changedFlags | 1);
                ViewUtils.ViewModelEffect(this.target, this.callbackA, this.callbackB, currentComposer, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
