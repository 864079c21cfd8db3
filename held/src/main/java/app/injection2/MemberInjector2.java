package app.injection2;

import app.analytics2.AnalyticsTracker;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment;
import app.di.CachingProvider;
import dagger.internal.Provider;
import app.di.FragmentHolder;
import app.either.BreakTimeOption;
import app.events2.EventHandler;
import app.main.NavigationState;
import app.miniplayer.ArgumentProvider;
import app.music.category.CategoryPresenter;
import app.playback2.PlaylistViewModel;
import app.playback2.VideoPlaylistDetailsFragment;
import app.playlist.ExtraProvider;
import playlists.FavoriteVideoRepository;
import playlists.PlaylistRepository;
import com.qualarel.zumba.preferences.UserPreferences;
import rating.cache.VideoRatingSource;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import io.reactivex.rxjava3.core.Scheduler;
import app.video2.VideoPlayerQueueStore;

/**
 * Each constructor fixes caseId to the fragment type it was built for. injectMembers casts to that
 * type, so it must receive the same kind of fragment.
 */
public final class MemberInjector2 implements EventHandler {

    public final int caseId;
    public final app.injection2.AppMembersInjector component;
    public final NavigationActivityComponent scope;
    public final FragmentHolder scopeProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public MemberInjector2(AppMembersInjector component, NavigationActivityComponent scope, VideoPlaylistDetailsFragment module) {
        this.caseId=1;
        this.component = component;
        this.scope = scope;
        // The argument providers read from the fragment given here, not from the one later passed
        // to injectMembers.
        this.scopeProvider = FragmentHolder.of(module);
        // In this form firstProvider yields a Long and secondProvider a Boolean. The category form
        // yields BreakTimeOption from both, so the casts in injectMembers depend on caseId.
        this.firstProvider = CachingProvider.wrap(new ArgumentProvider(scopeProvider,8));
        this.secondProvider = CachingProvider.wrap(new ArgumentProvider(scopeProvider,7));
    }

    public MemberInjector2(AppMembersInjector component, NavigationActivityComponent scope, CategoriesListFragment module) {
        this.caseId = 0;
        this.component = component;
        this.scope = scope;
        this.scopeProvider = FragmentHolder.of(module);
        this.firstProvider = CachingProvider.wrap(new ExtraProvider(scopeProvider,18));
        this.secondProvider = CachingProvider.wrap(new ExtraProvider(scopeProvider,17));
    }

    @Override
    public final void onEvent(Object value) {
        switch (this.caseId) {
            case 0:
                CategoriesListFragment categoriesListFragment = (CategoriesListFragment) value;
                // The scope builds a fresh map on each injection.
                categoriesListFragment.binding = this.scope.createInjectorMap();
                // firstProvider (extra 18) goes first and secondProvider (extra 17) second. Both
                // have the same type, so swapping them would swap the options without any type
                // error.
                categoriesListFragment.presenter = new CategoryPresenter((BreakTimeOption) this.firstProvider.get(), (BreakTimeOption) this.secondProvider.get());
                categoriesListFragment.analytics = (AnalyticsTracker) this.component.sessionManager.get();
                categoriesListFragment.imageLoader = this.component.createResourceProvider();
                categoriesListFragment.navController = (NavigationState) this.component.featureGate.get();
                return;
            default:
                VideoPlaylistDetailsFragment videoPlaylistDetailsFragment = (VideoPlaylistDetailsFragment) value;
                videoPlaylistDetailsFragment.binding = this.scope.createInjectorMap();
                // The presenter and uiScheduler both read gsonProvider, each through its own get()
                // call.
                videoPlaylistDetailsFragment.presenter = new PlaylistViewModel((Long) this.firstProvider.get(), (Boolean) this.secondProvider.get(), (VideoPlayerQueueStore) this.component.stringProvider.get(), (PlaylistRepository) this.component.hintProvider.get(), (FavoriteVideoRepository) this.component.bitmapProvider.get(), (UserPreferences) this.component.userPreferencesProvider.get(), (Scheduler) this.component.gsonProvider.get(), (Scheduler) this.component.speedProvider.get(), (VideoRatingSource) this.component.dimenProvider.get(), (AnalyticsTracker) this.component.sessionManager.get());
                videoPlaylistDetailsFragment.navController = (NavigationState) this.component.featureGate.get();
                videoPlaylistDetailsFragment.activityCallbacks = (ActivityCallbacks) this.scope.mainThreadScheduler.get();
                // The provider itself is stored, not a resolved value.
                videoPlaylistDetailsFragment.imageLoaderProvider = this.component.eventBusProvider;
                videoPlaylistDetailsFragment.uiScheduler =(Scheduler) this.component.gsonProvider.get();
                return;
        }
    }
}
