/*
 * Fills an AddBreakDialogFragment from three providers on component and from the target and source
 * fields. onEvent switches on caseIndex. Each branch sets analytics, then builds a
 * PlaylistSongViewModel, then stores the scheduler on the fragment. The view model takes a
 * repository, a playlist id read from target, a playlist item read from source and target,
 * analytics and a scheduler. component, target and source must be assigned before onEvent runs,
 * since it reads all three on every call.
 */
package app.injection2;

import app.addbreak.AddBreakDialogFragment;
import app.addbreak.PlaylistItemArgs;
import app.addbreak.PlaylistSongViewModel;
import app.analytics2.AnalyticsTracker;
import app.events2.EventHandler;
import app.home.PlaylistRepository;
import app.ui.indicator.TabIndicatorHelper;
import io.reactivex.rxjava3.core.Scheduler;

// ItemInjector.onEvent's first-written switch (moved verbatim in session 10): every case ran the same
// code, passing libraryProvider's app.home.PlaylistRepository where PlaylistSongViewModel takes the legacy
// PlaylistsDao.
final class ItemInjectorUncalled {
    /**
     * Holds the three providers read on each event: sessionManager, libraryProvider and
     * gsonProvider. A null component makes onEvent throw NullPointerException at its first get.
     */
    AppMembersInjector component;
    /**
     * Values 0 to 25 match a labelled case. Negative values and values above 25 go to default.
     */
    int caseIndex;
    /**
     * target feeds both TabIndicatorHelper.getPlaylistId and the second argument of
     * PlaylistItemArgs.getPlaylistItem. source is only the first argument of getPlaylistItem.
     */
    Object target, source;

    /**
     * instance must be an AddBreakDialogFragment; anything else throws ClassCastException before
     * any field is set. A null instance passes the cast but throws NullPointerException on the
     * first assignment.
     */
    public final void onEvent(Object instance) {
        switch(this.caseIndex) {
            case 0: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                // fragment refers to the same object as instance, so the analytics set through
                // instance is visible through fragment.
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                // Java evaluates these arguments left to right. The order is
                // libraryProvider.get(), getPlaylistId(target), getPlaylistItem(source, target), a
                // second sessionManager.get(), then gsonProvider.get().
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                // This is a second gsonProvider.get() call, separate from the one passed to the
                // view model. Both values are cast to Scheduler.
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                // The return ends the case. Without it, control would fall into case 1 and run the
                // three assignments again.
                return;
            }
            // caseIndex 1 lands here. The three assignments run in the same order as in case 0:
            // analytics, then presenter, then uiScheduler.
            case 1: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 2. Every provider get() runs again on each event, so repeated onEvent
            // calls rebuild the view model and reassign all three fields.
            case 2: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 3. A ClassCastException on libraryProvider's value comes after analytics
            // is already set, leaving presenter and uiScheduler as they were.
            case 3: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 4. getPlaylistId and getPlaylistItem both read target, so changing target
            // between events changes both the id and the item.
            case 4: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 5. sessionManager.get() is called twice here: once for the analytics field
            // and once for the view model.
            case 5: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 6. The two casts apply to the same object, so the second cannot fail once
            // the first has succeeded.
            case 6: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 7. getPlaylistItem takes source first and target second.
            case 7: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 8. There are five provider get() calls per event: sessionManager twice,
            // gsonProvider twice and libraryProvider once.
            case 8: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 9. The return at the end keeps control from entering case 10.
            case 9: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 10. The view model receives the scheduler from the first
            // gsonProvider.get(), and uiScheduler gets the second.
            case 10: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 11. Nothing is read from instance; it is only cast and written to.
            case 11: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 12. The playlist id and item are computed before PlaylistSongViewModel's
            // constructor runs, so an exception from either leaves presenter unchanged.
            case 12: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 13. caseIndex is read once, at the switch, so changing it during the body
            // does not move control to another case.
            case 13: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 14. Every read goes through this.component, so whatever component holds at
            // call time is the one used.
            case 14: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 15. uiScheduler is the last write; if its get() throws, analytics and
            // presenter have already been replaced.
            case 15: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 16. If the very first sessionManager.get() throws, the fragment is left
            // untouched.
            case 16: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 17. presenter is replaced outright, so any earlier view model on the
            // fragment is no longer referenced from this field.
            case 17: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 18. The analytics field and the view model's tracker come from different
            // get() calls on sessionManager.
            case 18: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 19. The typed local is created after the first assignment, so analytics is
            // written through instance rather than through fragment.
            case 19: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 20. source and target are passed to the two static helpers exactly as
            // stored.
            case 20: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 21. One new view model is built per event, even when the same fragment is
            // passed again.
            case 21: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 22. The three writes always happen in the same order, so a reader that
            // sees uiScheduler set also sees this event's analytics and presenter written.
            case 22: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 23 lands here; 24 and 25 have labels of their own below.
            case 23: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 24. The return, as in every labelled case, stops control from reaching
            // case 25.
            case 24: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // caseIndex 25 is the last labelled value, so 26 already goes to default.
            case 25: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
                return;
            }
            // default takes every caseIndex outside 0 to 25, such as -1 or 26. It has no return;
            // leaving the switch ends the method.
            default: {
                ((AddBreakDialogFragment)instance).analytics = ((AnalyticsTracker)this.component.sessionManager.get());
                AddBreakDialogFragment fragment = ((AddBreakDialogFragment)instance);
                fragment.presenter = new PlaylistSongViewModel(((PlaylistRepository)this.component.libraryProvider.get()), TabIndicatorHelper.getPlaylistId(this.target), PlaylistItemArgs.getPlaylistItem(this.source, this.target), ((AnalyticsTracker)this.component.sessionManager.get()), ((Scheduler)this.component.gsonProvider.get()));
                fragment.uiScheduler = ((Scheduler)this.component.gsonProvider.get());
            }
        }
    }
}
