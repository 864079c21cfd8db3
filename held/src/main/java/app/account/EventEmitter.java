/*
 * Sends one fixed event object to a listener each time it is invoked. The constructor picks the
 * event by an integer variant, so a single class covers events from this package and from the
 * banner, dialog, menu, player, sheet and toolbar event packages. invoke looks the variant up in a
 * switch, passes the matching singleton to listener, ignores what the listener returns and always
 * returns Unit. Nothing changes between calls, so invoking the same emitter twice sends the same
 * object twice.
 */
package app.account;

import app.banner.event.DoneClicked;
import app.banner.event.ExpandClicked;
import app.banner.event.HelpClicked;
import app.dialog.event.CollapseClicked;
import app.dialog.event.RefreshClicked;
import app.dialog.event.SelectClicked;
import app.menu.event.BackClicked;
import app.menu.event.CancelClicked;
import app.menu.event.CloseClicked;
import app.menu.event.ConfirmClicked;
import app.menu.event.DismissClicked;
import app.menu.event.RetryClicked;
import app.player.event.NextClicked;
import app.player.event.OpenClicked;
import app.player.event.ShareClicked;
import app.player.event.SkipClicked;
import app.sheet.event.PauseClicked;
import app.sheet.event.PlayClicked;
import app.sheet.event.SaveClicked;
import app.sheet.event.StopClicked;
import app.toolbar.event.DeleteClicked;
import app.toolbar.event.EditClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * As a zero-argument function it takes no input at call time. The variant and listener fixed at
 * construction decide everything it does.
 */
public final class EventEmitter implements Function0 {
    /**
     * Explicit picks run from 0 to 28. Any other value, negative or above 28, is not rejected: it
     * falls to the default branch and sends DeleteClicked, the same as 29.
     */
    public final int variant;
    /**
     * Called exactly once per invoke with a single event, and its return value is dropped.
     */
    public final Function1 listener;

    /**
     * Neither argument is checked here. A bad variant only shows up as the DeleteClicked fallback
     * when invoke runs, and a null listener fails with NullPointerException on the first invoke.
     */
    public EventEmitter(int variant, Function1 listener) {
        this.variant = variant;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Every branch has the same shape: read one INSTANCE, pass it to listener, return Unit. A
        // new event needs a new case number placed before the default.
        switch (this.variant) {
            case 0: {
                // Variants 0 to 4 use singletons from this package, which need no import. The
                // remaining variants use the imported event packages.
                AudioSession event = AudioSession.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                BaseInterface event = BaseInterface.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                SpecialVariant event = SpecialVariant.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                AppRatePresenter event = AppRatePresenter.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 4: {
                CallbackDialog event = CallbackDialog.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 5: {
                DismissClicked event = DismissClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 6: {
                ConfirmClicked event = ConfirmClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 7: {
                CancelClicked event = CancelClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 8: {
                RetryClicked event = RetryClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 9: {
                CloseClicked event = CloseClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 10: {
                BackClicked event = BackClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 11: {
                NextClicked event = NextClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 12: {
                SkipClicked event = SkipClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 13: {
                ShareClicked event = ShareClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 14: {
                OpenClicked event = OpenClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 15: {
                HelpClicked event = HelpClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 16: {
                DoneClicked event = DoneClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 17: {
                ExpandClicked event = ExpandClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 18: {
                CollapseClicked event = CollapseClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 19: {
                // Variant 19 and variant 21 both send SelectClicked, so a listener receiving it
                // cannot tell which of the two emitters fired.
                SelectClicked event = SelectClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 20: {
                RefreshClicked event = RefreshClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 21: {
                SelectClicked event = SelectClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 22: {
                PlayClicked event = PlayClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 23: {
                PauseClicked event = PauseClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 24: {
                // StopClicked is sent by variants 24, 26 and 27, with SaveClicked at 25 between
                // them. A listener sees the same object for all three.
                StopClicked event = StopClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 25: {
                SaveClicked event = SaveClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 26: {
                StopClicked event = StopClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 27: {
                StopClicked event = StopClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            case 28: {
                EditClicked event = EditClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
            // Catches 29 and every unlisted value. For example, variant 40 or -1 sends
            // DeleteClicked rather than throwing.
            default: {
                DeleteClicked event = DeleteClicked.INSTANCE;
                this.listener.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
