/*
 * A no-argument callback that acts on a metronome screen when run. If the saved history has no
 * state, it dismisses the fragment's host; otherwise it calls restore() on the history and leaves
 * the host open. The fragment and the history are captured at construction and read again on each
 * invoke.
 */
package app.metronome;

import history.SaveHistory;
import history.SaveHistoryState;

import app.ui.fragment.BaseComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisposeAction implements Function0 {
    public final int kind;
    public final MetronomeFragment target;
    public final SaveHistoryState session;

    public DisposeAction(MetronomeFragment metronomeFragment, SaveHistoryState saveHistoryState, int kind) {
        this.kind = kind;
        this.target = metronomeFragment;
        this.session = saveHistoryState;
    }

    @Override
    public final Object invoke() {
        // The 0 case and every other kind run identical steps, so kind does not change the
        // outcome.
        switch (kind) {
            case 0 -> {
                BaseComposeFragment baseComposeFragment = this.target;
                SaveHistory saveHistory = this.session;

                // With a null state the host is dismissed; with any state, restore() runs and the
                // host stays.
                if (saveHistory.getState() == null) {
                    baseComposeFragment.dismissHost();
                } else {
                    saveHistory.restore();
                }
                return Unit.INSTANCE;
            }
            default -> {
                BaseComposeFragment baseComposeFragment = this.target;
                SaveHistory saveHistory = this.session;

                if (saveHistory.getState() == null) {
                    baseComposeFragment.dismissHost();
                } else {
                    saveHistory.restore();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
