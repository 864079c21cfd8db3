/*
 * Fills the fields of a CategoryContainerFragment or a FavouriteVideosFragment, selected by which
 * constructor built the injector. Both forms keep one DoubleCheck-wrapped presenterProvider whose
 * value is made once and reused. Its source differs: the fragment's extra in the category form,
 * and an app.main.ServiceProvider in the favourites form. onEvent casts that value to the type its
 * form needs and joins it with app-wide dependencies from component to build a new presenter on
 * each call.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.category.CategoryContainerFragment;
import app.category.CategoryErrorParser;
import com.qualarel.zumba.view.categories.CategoryParams;
import app.presenter.ArtifactHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.inject.FragmentHolder;
import app.events2.EventHandler;
import app.favourites.FavouriteVideosFragment;
import app.favourites.FavouriteVideosPresenter;
import app.filter.SortByStore;
import app.home.CacheStore;
import com.qualarel.zumba.dao.MusicCategoryDao;
import app.main.NavigationState;
import app.playlist.ExtraProvider;
import playlists.FavoriteVideoRepository;
import rating.cache.VideoRatingSource;
import io.reactivex.rxjava3.core.Scheduler;
import app.video2.VideoPlayerQueueStore;

public final class ReceiverMemberInjector implements EventHandler {
    public final int caseId;
    public final app.injection2.AppMembersInjector component;
    public final NavigationActivityComponent scope;
    /**
     * Holds a CategoryParams in the category form and a SortByStore in the favourites form. The
     * cast in onEvent relies on caseId matching the constructor that filled this field.
     */
    public final Provider presenterProvider;

    /**
     * Favourites form: it needs no fragment, since its presenterProvider does not read fragment
     * arguments.
     */
    public ReceiverMemberInjector(AppMembersInjector component, NavigationActivityComponent scope) {
        this.caseId=1;
        this.component = component;
        this.scope = scope;
        this.presenterProvider = DoubleCheck.provider(new app.main.ServiceProvider(28));
    }

    @Override
    public final void onEvent(Object value) {
          switch (this.caseId){
              case 0:
                  CategoryContainerFragment categoryContainerFragment = (CategoryContainerFragment) value;
                  categoryContainerFragment.injector = this.scope.createInjectorMap();
                  // Here presenterProvider comes from the fragment's extra 9 and is cast to
                  // CategoryParams. The other three dependencies come from the app component.
                  categoryContainerFragment.presenter = new ArtifactHolder((CategoryParams)  this.presenterProvider.get(), (MusicCategoryDao) this.component.iconProvider.get(), (CacheStore) this.component.imageProvider.get(), (CategoryErrorParser) this.component.authTokenProvider.get());
                  return;
              default:
                  FavouriteVideosFragment favouriteVideosFragment = (FavouriteVideosFragment) value;
                  favouriteVideosFragment.injector = this.scope.createInjectorMap();
                  // The four Scheduler arguments come, in order, from gsonProvider,
                  // computationSchedulerProvider, speedProvider and networkSchedulerProvider. They
                  // share one type, so a reordering would compile unnoticed.
                  favouriteVideosFragment.presenter = new FavouriteVideosPresenter((FavoriteVideoRepository) this.component.bitmapProvider.get(), (SortByStore)  this.presenterProvider.get(), (Scheduler) this.component.gsonProvider.get(), (Scheduler) this.component.computationSchedulerProvider.get(), (Scheduler) this.component.speedProvider.get(), (Scheduler) this.component.networkSchedulerProvider.get(), (VideoPlayerQueueStore) this.component.stringProvider.get(), (VideoRatingSource) this.component.dimenProvider.get());
                  favouriteVideosFragment.imageLoader = this.component.createResourceProvider();
                  favouriteVideosFragment.analytics = (AnalyticsTracker) this.component.sessionManager.get();
                  favouriteVideosFragment.menuHelper = (NavigationState) this.component.featureGate.get();
                  return;
          }
    }

    /**
     * Category form with caseId 0. Its presenterProvider is bound to this particular fragment
     * instance.
     */
    public ReceiverMemberInjector(AppMembersInjector component, NavigationActivityComponent scope, CategoryContainerFragment module) {
        this.caseId=0;
        this.component = component;
        this.scope = scope;
        this.presenterProvider = DoubleCheck.provider(new ExtraProvider(FragmentHolder.of(module),9));
    }
}
