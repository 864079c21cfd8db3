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

    /** The CategoryParams and the shared CategoryStateHolder when no AppFactory holds them (the music category screen's song list). */
    public Provider paramsProvider;
    public Provider stateHolderProvider;

    public VolumeChildInjector(AppMembersInjector component, Provider params, Provider stateHolder, int kind) {
        this(component, (AppFactory) null, kind);
        this.paramsProvider = params;
        this.stateHolderProvider = stateHolder;
    }

    @Override
    public final void onEvent(Object instance) {
        AppMembersInjector component = this.component;
        Provider params = parent != null ? (Provider) parent.getSource() : paramsProvider;
        Provider stateHolder = parent != null ? (Provider) parent.getResult() : stateHolderProvider;
        switch (kind) {
            case 0: {
                VolumeVideoFragment fragment = (VolumeVideoFragment) instance;
                fragment.imageLoader = component.createResourceProvider();
                // ViewModelProvider kind 3: the volume's videos (MediaStreamRepository.observeVolumeVideos).
                VideoListViewModel viewModel = (VideoListViewModel) new ViewModelProvider(params, component.mediaStreamRepositoryProvider,
                        component.favoriteVideosProvider, stateHolder, component.stringProvider, component.genreProvider, component.dimenProvider, 3).get();
                // The row taps: a row's sheet opens the video (session id, Video, Notes) and a row's
                // play starts the session (session id, Notes); the view model saves the queue and
                // answers its session id. The volume list has no choreo notes, so Notes is null.
                rx.Observable<?> openVideo = viewModel.showBottomSheetEvents().map(p -> new kotlin.Triple<Object, Object, Object>(p.getSecond(), p.getFirst(), null));
                rx.Observable<?> startSession = viewModel.videoSelectionEvents().map(id -> new kotlin.Pair<Object, Object>(id, null));
                fragment.presenter = new NotificationInjector(viewModel, openVideo, startSession);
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
