/*
 * Hands one value to a stored callback, choosing by kind which function type the callback is cast
 * to before it is invoked. Most kinds first read a static field of another class into a local,
 * such as a session handler, a fragment tag, a binding-property table or a logger. In Java that
 * read initializes the owning class before the callback runs. Kinds that share the same static
 * read and callback type behave the same way, so several case labels lead to identical work.
 */
package app.video.bottomsheet;

import io.reactivex.rxjava3.functions.Consumer;
import qualarel.com.zumbacommons.extensions.LambdaDispatcher;
import app.wrapper.RelatedSongSheetModule;
import app.wrapper.SessionHandler;
import app.effects.ComposeLambda;
import app.dravomex.BaseLandingFragment;
import app.dravomex.FragmentActionHandler;
import app.tempo.ReceiverDelegateFunction;
import app.favourites.FavouriteVideosAction;
import app.favourites.FavouriteVideosFragment;
import app.video2.VideoPageMapper;
import addmusic.PlaylistStateReducer;
import kotlin.jvm.functions.Function1;
import app.reflect.KProperty;

/** Kinds of ConsumerAdapter that nothing builds (moved verbatim). */
final class ConsumerAdapterUncalled {
    /**
     * Selects the case taken in accept; as declared it is always 0, so accept goes to the first
     * case.
     */
    public final int kind = 0;
    /**
     * This callback receives the value. Each case casts it to the single type that case expects,
     * so a non-null callback of any other type throws ClassCastException at the cast.
     */
    public final Function1 action = null;

    /**
     * Takes one value and returns nothing; whatever the callback's invoke returns is discarded.
     */
    public final void accept(Object obj) {
        // The callback is read into a local once, so every case works on the same reference.
        Function1 function1 = this.action;
        switch (this.kind) {
            case 0:
                // Reading AudioSession's static handler initializes that class before the callback
                // runs; the local is not read again. Kinds 1 to 3 repeat this exact step.
                SessionHandler sessionHandler = AudioSession.SESSION_HANDLER;
                ((ActionHandler) function1).invoke(obj);
                break;
            case 1:
                SessionHandler sessionHandler2 = AudioSession.SESSION_HANDLER;
                ((ActionHandler) function1).invoke(obj);
                break;
            case 2:
                SessionHandler sessionHandler3 = AudioSession.SESSION_HANDLER;
                ((ActionHandler) function1).invoke(obj);
                break;
            case 3:
                SessionHandler sessionHandler4 = AudioSession.SESSION_HANDLER;
                ((ActionHandler) function1).invoke(obj);
                break;
            case 4:
                SessionHandler sessionHandler5 = AudioSession.SESSION_HANDLER;
                ((LambdaDispatcher) function1).invoke(obj);
                break;
            case 5:
                SessionHandler sessionHandler6 = AudioSession.SESSION_HANDLER;
                ((CallbackDialog) function1).invoke(obj);
                break;
            case 6:
                SessionHandler sessionHandler7 = AudioSession.SESSION_HANDLER;
                ((CallbackDialog) function1).invoke(obj);
                break;
            case 7:
                // Kinds 7, 8 and 10 read a TAG first, while kinds 9 and 22 invoke the
                // ComposeLambda without any static read.
                String tag = AnimatedFragment.TAG;
                ((ComposeLambda) function1).invoke(obj);
                break;
            case 8:
                String tag2 = AnimatedFragment.TAG;
                ((ComposeLambda) function1).invoke(obj);
                break;
            case 9:
                ((ComposeLambda) function1).invoke(obj);
                break;
            case 10:
                String tag3 = AppRatePresenter.TAG;
                ((ComposeLambda) function1).invoke(obj);
                break;
            case 11:
                ((VideoPlaylistSheetAction) function1).invoke(obj);
                break;
            case 12:
                ((VideoPlaylistSheetAction) function1).invoke(obj);
                break;
            case 13:
                ((LambdaDispatcher) function1).invoke(obj);
                break;
            case 14:
                // Kinds 14 to 21 all read BaseLandingFragment's binding-property table. They then
                // use ReceiverDelegateFunction for 14, 15 and 21, and FragmentActionHandler for 16
                // to 20.
                KProperty[] properties = BaseLandingFragment.bindingProperties;
                ((ReceiverDelegateFunction) function1).invoke(obj);
                break;
            case 15:
                KProperty[] properties2 = BaseLandingFragment.bindingProperties;
                ((ReceiverDelegateFunction) function1).invoke(obj);
                break;
            case 16:
                KProperty[] properties3 = BaseLandingFragment.bindingProperties;
                ((FragmentActionHandler) function1).invoke(obj);
                break;
            case 17:
                KProperty[] properties4 = BaseLandingFragment.bindingProperties;
                ((FragmentActionHandler) function1).invoke(obj);
                break;
            case 18:
                KProperty[] properties5 = BaseLandingFragment.bindingProperties;
                ((FragmentActionHandler) function1).invoke(obj);
                break;
            case 19:
                KProperty[] properties6 = BaseLandingFragment.bindingProperties;
                ((FragmentActionHandler) function1).invoke(obj);
                break;
            case 20:
                KProperty[] properties7 = BaseLandingFragment.bindingProperties;
                ((FragmentActionHandler) function1).invoke(obj);
                break;
            case 21:
                KProperty[] properties8 = BaseLandingFragment.bindingProperties;
                ((ReceiverDelegateFunction) function1).invoke(obj);
                break;
            case 22:
                ((ComposeLambda) function1).invoke(obj);
                break;
            case 23:
                // Kind 23 reads FavouriteVideosFragment's logger before invoking a
                // FavouriteVideosAction.
                RelatedSongSheetModule logger = FavouriteVideosFragment.LOG;
                ((FavouriteVideosAction) function1).invoke(obj);
                break;
            // Any kind without a label, such as a negative value or 25, goes to a VideoPageMapper
            // callback. Placing default before case 24 does not change matching, because a Java
            // switch selects by label, not by position.
            default:
                ((VideoPageMapper) function1).invoke(obj);
                break;
            // the per-kind static reads of kinds 24-28 (moved verbatim)
            case 24:
                // Kind 24 only reads FavouriteVideosFragment's logger five times and breaks, so no
                // callback is invoked for it.
                RelatedSongSheetModule logger2 = FavouriteVideosFragment.LOG;
                RelatedSongSheetModule logger3 = FavouriteVideosFragment.LOG;
                RelatedSongSheetModule logger4 = FavouriteVideosFragment.LOG;
                RelatedSongSheetModule logger5 = FavouriteVideosFragment.LOG;
                RelatedSongSheetModule logger6 = FavouriteVideosFragment.LOG;
                break;
        }
    }
}
