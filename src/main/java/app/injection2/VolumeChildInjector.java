package app.injection2;

import android.content.res.Resources;
import app.category.CategoryStateHolder;
import app.di2.MusicFavoriteRepository;
import app.events2.EventHandler;
import app.home.BpmRepository;
import app.home.MediaStreamRepository;
import app.home.SessionStoreFactory;
import app.image.ImageLoader;
import app.injection.PlayerOptionsController;
import app.injection3.AppFactory;
import app.music.category.VolumeMusicFragment;
import app.music.category.VolumeMusicPresenterImpl;
import app.player.PlayerSessionController;
import app.player2.PlayerControls;
import app.player3.VideoListViewModel;
import cast.session.RepeatModeLogger;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.categories.CategoryParams;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Scheduler;
import presenters.NotificationInjector;
import rating.cache.MusicRatingSource;
import video.ViewModelProvider;
import volume.video.VolumeVideoFragment;

/**
 * Injects the two pages of the volume screen (VolumeDetailsFragment, AppFactory kind 3): kind 0
 * VolumeVideoFragment (ServiceInjectorFactory 1), kind 1 VolumeMusicFragment (ReceiverFactory 1).
 * Both read the screen's CategoryParams (AppFactory.source) and share its CategoryStateHolder
 * (AppFactory.result) with the volume presenter.
 */
public final class VolumeChildInjector implements EventHandler {
    public final int kind;
    public final AppMembersInjector component;
    public final AppFactory parent;

    public VolumeChildInjector(AppMembersInjector component, AppFactory parent, int kind) {
        this.kind = kind;
        this.component = component;
        this.parent = parent;
    }

    @Override
    public final void onEvent(Object instance) {
        AppMembersInjector component = this.component;
        Provider params = (Provider) parent.getSource();
        Provider stateHolder = (Provider) parent.getResult();
        switch (kind) {
            case 0: {
                VolumeVideoFragment fragment = (VolumeVideoFragment) instance;
                fragment.imageLoader = component.createResourceProvider();
                // ViewModelProvider kind 3: the volume's videos (MediaStreamRepository.observeVolumeVideos).
                VideoListViewModel viewModel = (VideoListViewModel) new ViewModelProvider(params, component.mediaStreamRepositoryProvider,
                        component.favoriteVideosProvider, stateHolder, component.stringProvider, component.genreProvider, component.dimenProvider, 3).get();
                // The row's bottom sheet (title, Video, Notes) and the session start (title, Notes)
                // streams of the legacy VolumeVideoPresenter have no counterpart in the graph yet:
                // they emit nothing until one is bound.
                fragment.presenter = new NotificationInjector(viewModel, rx.Observable.never(), rx.Observable.never());
                return;
            }
            default: {
                VolumeMusicFragment fragment = (VolumeMusicFragment) instance;
                fragment.presenter = new VolumeMusicPresenterImpl((CategoryParams) params.get(), (MusicCategoryDao) component.iconProvider.get(),
                        (MusicFavoriteRepository) component.musicFavoritesProvider.get(), (MediaStreamRepository) component.mediaStreamRepositoryProvider.get(),
                        (PlayerSessionController) component.playerSessionControllerProvider.get(), (PlayerControls) component.playerControlsProvider.get(),
                        (PlayerOptionsController) component.playerOptionsControllerProvider.get(), component.app.getResources(),
                        (CategoryStateHolder) stateHolder.get(), (BpmRepository) component.bpmRepositoryProvider.get(),
                        (NetworkStatusManager) component.authProvider.get(), (SessionStoreFactory) component.sessionStoreFactoryProvider.get(),
                        (Scheduler) component.gsonProvider.get(), (MusicRatingSource) component.musicRatingSourceProvider.get(),
                        (RepeatModeLogger) component.repeatModeLoggerProvider.get());
                return;
            }
        }
    }
}
