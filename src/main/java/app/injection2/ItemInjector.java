package app.injection2;

import app.addbreak.AddBreakDialogFragment;
import app.addbreak.PlaylistItemArgs;
import app.addbreak.PlaylistSongViewModel;
import app.analytics2.AnalyticsTracker;
import app.events2.EventHandler;
import app.home.PlaylistRepository;
import app.ui.indicator.TabIndicatorHelper;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Injects an AddBreakDialogFragment when it is fired as an event handler. All fields are fixed at
 * construction. component supplies the providers, and target and source supply the playlist id and
 * item that go into the presenter.
 */
public final class ItemInjector implements EventHandler {
    /**
     * This picks a switch branch, but every branch from 0 to 25 and the default runs the same
     * steps. Any int, negative or out of range, gives the same result.
     */
    public final int caseIndex;
    public final AppMembersInjector component;
    public final AddBreakDialogFragment target;
    public final TabIndicatorHelper source;

    /**
     * No argument is checked here. A null component only fails once onEvent reads its providers.
     */
    public ItemInjector(AppMembersInjector component, TabIndicatorHelper source, AddBreakDialogFragment target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
        this.target = target;
        this.source = source;
    }

    // Every case injects the same dependencies into the fragment.
    @Override
    public final void onEvent(Object instance) {
        // instance must be an AddBreakDialogFragment. Any other type throws ClassCastException at
        // the first cast, before any provider is read or any field is written. For null, Java
        // evaluates the right-hand side first, so sessionManager is asked for a value and then the
        // analytics assignment throws NullPointerException.
        // Every case of the first-written switch (now in ItemInjectorUncalled.java) ran the same
        // code; the view model takes the legacy PlaylistsDao, which libraryProvider is not.
        ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
        AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
        fragment.presenter = new PlaylistSongViewModel(((com.qualarel.zumba.dao.PlaylistsDao)this.component.legacyPlaylistsDaoProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
        fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
    }
}
