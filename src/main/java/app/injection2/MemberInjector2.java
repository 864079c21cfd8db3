/*
 * Fills the dependency fields of either a CategoriesListFragment or a
 * VideoPlaylistDetailsFragment. The constructor used fixes caseId, and onEvent must then receive a
 * fragment of that same class or its cast fails. Each constructor builds two argument providers
 * from the fragment and wraps them in DoubleCheck, so each value is computed once per injector and
 * reused on later onEvent calls. onEvent combines those values with app-wide providers from
 * component and activity-level ones from scope, building a new presenter on every call.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment_Module_ProvideCategoryErrorFactory;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment_Module_ProvideCategoryFactory;
import dagger.internal.Provider;
import app.inject.FragmentHolder;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.Category;
import com.qualarel.zumba.api.model.CategoryError;
import app.events2.EventHandler;
import app.main.NavigationState;
import app.miniplayer.ArgumentProvider;
import com.qualarel.zumba.view.categories.list.CategoriesListPresenter;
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

public final class MemberInjector2 implements EventHandler {

    /**
     * 0 for the category list form and 1 for the video playlist form; it is set only by the
     * constructors.
     */
    public final int caseId;
    public final app.injection2.AppMembersInjector component;
    /**
     * Activity-level component. It supplies an injector map on each onEvent and, for the playlist
     * form, the activity callbacks.
     */
    public final NavigationActivityComponent scope;
    /**
     * Wraps the fragment for the argument providers; in the playlist form it feeds both of them.
     */
    public final FragmentHolder scopeProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public MemberInjector2(AppMembersInjector component, NavigationActivityComponent scope, VideoPlaylistDetailsFragment module) {
        this.caseId=1;
        this.component = component;
        this.scope = scope;
        // The holder has to be assigned before the two providers below, which are built from it.
        this.scopeProvider = FragmentHolder.of(module);
        // In this form firstProvider yields a Long and secondProvider a Boolean. The category form
        // yields the category and its error, so the casts in injectMembers depend on caseId.
        this.firstProvider = DoubleCheck.provider(new ArgumentProvider(scopeProvider,8));
        this.secondProvider = DoubleCheck.provider(new ArgumentProvider(scopeProvider,7));
    }

    public MemberInjector2(AppMembersInjector component, NavigationActivityComponent scope, CategoriesListFragment module) {
        this.caseId = 0;
        this.component = component;
        this.scope = scope;
        this.scopeProvider = FragmentHolder.of(module);
        // The fragment's own module reads the arguments as CategoryNavigator writes them.
        this.firstProvider = DoubleCheck.provider(CategoriesListFragment_Module_ProvideCategoryFactory.create(new CategoriesListFragment.Module(), InstanceFactory.create(module)));
        this.secondProvider = DoubleCheck.provider(CategoriesListFragment_Module_ProvideCategoryErrorFactory.create(new CategoriesListFragment.Module(), InstanceFactory.create(module)));
    }

    @Override
    public final void onEvent(Object value) {
        switch (this.caseId) {
            case 0:
                CategoriesListFragment categoriesListFragment = (CategoriesListFragment) value;
                // createInjectorMap is called again on each injection rather than once per
                // injector.
                categoriesListFragment.injector = this.scope.createInjectorMap();
                // firstProvider (the category) goes first and secondProvider (its error) second.
                categoriesListFragment.presenter = new CategoriesListPresenter((Category) this.firstProvider.get(), (CategoryError) this.secondProvider.get());
                categoriesListFragment.analytics = (Analytics) this.component.legacyAnalyticsProvider.get();
                categoriesListFragment.imageLoader = this.component.createResourceProvider();
                categoriesListFragment.navController = (NavigationState) this.component.featureGate.get();
                return;
            default:
                VideoPlaylistDetailsFragment videoPlaylistDetailsFragment = (VideoPlaylistDetailsFragment) value;
                videoPlaylistDetailsFragment.injector = this.scope.createInjectorMap();
                // PlaylistViewModel takes two Scheduler arguments: gsonProvider's first and
                // speedProvider's second. Both have the same static type, so swapping them would
                // still compile but would give each scheduler the other's role.
                videoPlaylistDetailsFragment.presenter = new PlaylistViewModel((Long) this.firstProvider.get(), (Boolean) this.secondProvider.get(), (VideoPlayerQueueStore) this.component.stringProvider.get(), (PlaylistRepository) this.component.hintProvider.get(), (FavoriteVideoRepository) this.component.bitmapProvider.get(), (UserPreferences) this.component.userPreferencesProvider.get(), (Scheduler) this.component.gsonProvider.get(), (Scheduler) this.component.speedProvider.get(), (VideoRatingSource) this.component.dimenProvider.get(), (AnalyticsTracker) this.component.sessionManager.get());
                videoPlaylistDetailsFragment.navController = (NavigationState) this.component.featureGate.get();
                videoPlaylistDetailsFragment.activityCallbacks = (ActivityCallbacks) this.scope.activityCallbacksProvider.get();
                // The provider itself is stored rather than a value, so the fragment resolves an
                // image loader only when it asks for one.
                videoPlaylistDetailsFragment.imageLoaderProvider = this.component.imageLoaderProvider;
                // uiScheduler takes its value from gsonProvider, the same provider used for the
                // presenter's first Scheduler argument.
                videoPlaylistDetailsFragment.uiScheduler =(Scheduler) this.component.gsonProvider.get();
                return;
        }
    }
}
