/*
 * Injects a PlaylistFeedbackPresenter into a PlaylistFeedbackDialog. FactoryDispatcher supplies
 * the app injector and the dialog being injected; each onEvent takes the playlist id from that
 * stored dialog through PlaybackHelper.getPlaylistId, fetches the tracker from app.sessionManager,
 * and assigns the presenter to the target. Every branch does identical work.
 */
package app.injection2;

import app.core4.PlaybackHelper;
import app.events2.EventHandler;
import app.playlist.feedback.PlaylistFeedbackDialog;
import app.playlist.feedback.PlaylistFeedbackPresenter;

public final class ItemBinderE implements EventHandler {
    public final AppMembersInjector app;
    /**
     * Dialog whose playlist id is read when onEvent runs.
     */
    public final PlaylistFeedbackDialog dialog;
    /**
     * FactoryDispatcher passes 0 to 4; 4 and values outside 0 to 3 reach the default branch.
     */
    public final int variant;

    public ItemBinderE(AppMembersInjector app, PlaybackHelper helper, PlaylistFeedbackDialog dialog, int variant) {
        this.variant = variant;
        this.app = app;
        this.dialog = dialog;
    }

    @Override
    public final void onEvent(Object target) {
        switch (variant) {
            case 0: {
                PlaylistFeedbackDialog instance = (PlaylistFeedbackDialog) target;
                // Overwrites any previous presenter; a non-AnalyticsTracker from sessionManager
                // throws ClassCastException.
                instance.presenter = new PlaylistFeedbackPresenter(PlaybackHelper.getPlaylistId(dialog), (app.analytics2.AnalyticsTracker) app.sessionManager.get());
                return;
            }
            case 1: {
                PlaylistFeedbackDialog instance = (PlaylistFeedbackDialog) target;
                instance.presenter = new PlaylistFeedbackPresenter(PlaybackHelper.getPlaylistId(dialog), (app.analytics2.AnalyticsTracker) app.sessionManager.get());
                return;
            }
            case 2: {
                PlaylistFeedbackDialog instance = (PlaylistFeedbackDialog) target;
                instance.presenter = new PlaylistFeedbackPresenter(PlaybackHelper.getPlaylistId(dialog), (app.analytics2.AnalyticsTracker) app.sessionManager.get());
                return;
            }
            case 3: {
                PlaylistFeedbackDialog instance = (PlaylistFeedbackDialog) target;
                instance.presenter = new PlaylistFeedbackPresenter(PlaybackHelper.getPlaylistId(dialog), (app.analytics2.AnalyticsTracker) app.sessionManager.get());
                return;
            }
            default: {
                PlaylistFeedbackDialog instance = (PlaylistFeedbackDialog) target;
                instance.presenter = new PlaylistFeedbackPresenter(PlaybackHelper.getPlaylistId(dialog), (app.analytics2.AnalyticsTracker) app.sessionManager.get());
                return;
            }
        }
    }
}
