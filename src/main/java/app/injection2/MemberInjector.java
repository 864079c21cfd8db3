/*
 * Fills the injectable fields of song and video bottom sheets. Each constructor wraps its sheet in
 * a FragmentHolder and builds a cached item provider from it and the sheet-specific helper, then a
 * ModelFactory on top of that. Every branch of a constructor's switch does the same work, so index
 * only matters later. onEvent uses index to cast the received object and assigns services fetched
 * from the app component, a new presenter around the cached item, and the stored ModelFactory. A
 * constructor's index must therefore be one that onEvent maps to that constructor's sheet type.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.di2.ModelFactory;
import app.di2.MusicFavoriteRepository;
import app.featureflags.FeatureFlagRouter;
import app.main.NavigationState;
import app.media2.PlaylistHelper;
import app.media2.PlaylistSource;
import app.miniplayer.ArgumentProvider;
import app.music.sheet.SongBottomSheetDefault;
import app.music.sheet.SongBottomSheetFragment;
import app.music.sheet.SongSheetPresenter;
import app.music.sheet.TrackOptionsBottomSheet;
import app.player.PlayerSessionController;
import app.player.RepositoryFactory;
import app.playlist.ExtraProvider;
import app.video.bottomsheet.PlaylistVideoBottomSheet;
import app.video.bottomsheet.PushVideoBottomSheet;
import app.video.bottomsheet.RelatedSongBottomSheet;
import app.video.bottomsheet.VideoBottomSheetFragment;
import app.video.bottomsheet.VideoFavoriteStore;
import app.video2.VideoPlayerQueueStore;
import app.wrapper.Handler1;
import app.wrapper.Handler2;
import app.wrapper.RelatedSongSheetModule;
import cast.session.CastSessionRepository;
import com.meldetor.shared.api.model.Video;
import com.meldetor.shared.interfaces.MusicItem;
import playlists.FavoriteVideoRepository;
import app.events2.EventHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.inject.FragmentHolder;
import dagger.internal.Provider;

// Injects the song and video bottom sheets; index selects which sheet binding is used.
public final class MemberInjector implements EventHandler {
    /**
     * Chooses the branch in onEvent, while the constructors store it but build the same state for
     * any value. It must name a case whose cast matches the object later injected, or onEvent
     * throws ClassCastException.
     */
    public final int index;
    /**
     * DoubleCheck-wrapped provider of the sheet's item. The wrapper computes the item on the first
     * get() and returns that same instance afterwards, so every onEvent call on one injector sees
     * one item. onEvent casts it to MusicItem for song sheets and to Video for video sheets.
     */
    public final Provider itemProvider;
    /**
     * ModelFactory built once per injector and assigned by reference as ratingPresenterProvider in
     * every onEvent branch, so all sheets injected through one instance share it.
     */
    public final ModelFactory bundle;
    /**
     * App component that supplies both the providers handed to ModelFactory in the constructors
     * and the services fetched with get() in onEvent.
     */
    public final AppMembersInjector parent;
    /**
     * Constructor for PushVideoBottomSheet with a Handler2, a sheet that onEvent handles at
     * indexes 9 to 11. Cases 10, 11 and default run the same steps, so index 9, which lands in
     * default here, gets the same setup as 10 or 11.
     */
    public MemberInjector(AppMembersInjector appComponent, Handler2 handler, PushVideoBottomSheet sheet, int index) {
        this.index = index;
        // Every branch must assign parent, itemProvider and bundle before returning, because all
        // three are final. A new case that leaves one out will not compile.
        switch (index) {
            case 10:
                this.parent = appComponent;
                PushVideoBottomSheet pushVideoBottomSheet4 = sheet;
                FragmentHolder fragmentHolder4 = FragmentHolder.create(pushVideoBottomSheet4);
                Handler2 handler4 = handler;
                // The item provider needs the FragmentHolder, and RepositoryFactory needs the item
                // provider, so the order holder, item, repository, ModelFactory cannot change.
                // ExtraProvider gets 28 here, while the other video sheets use 27 and 29.
                Provider provider4 = DoubleCheck.provider(new ExtraProvider(handler4, fragmentHolder4, 28));
                this.itemProvider = provider4;
                Provider provider5 = provider4;
                Provider provider6 = DoubleCheck.provider(new RepositoryFactory(provider5, 15));
                AppMembersInjector appComponent2 = appComponent;
                // ModelFactory receives the app component's providers themselves rather than
                // values from get(). Video sheets pass styleProvider where song sheets pass
                // menuProvider, and the final int is 3 in every constructor.
                this.bundle = new ModelFactory(provider6, appComponent2.userDataRepository, appComponent2.styleProvider, appComponent2.gsonProvider, appComponent2.networkSchedulerProvider, appComponent2.analyticsTracker, 3);
                return;

            case 11:
                this.parent = appComponent;
                FragmentHolder fragmentHolder5 = FragmentHolder.create(sheet);
                Provider provider7 = DoubleCheck.provider(new ExtraProvider(handler, fragmentHolder5, 28));
                this.itemProvider = provider7;
                Provider provider8 = provider7;
                Provider provider9 = DoubleCheck.provider(new RepositoryFactory(provider8, 15));
                AppMembersInjector appComponent3 = appComponent;
                this.bundle = new ModelFactory(provider9, appComponent3.userDataRepository, appComponent3.styleProvider, appComponent3.gsonProvider, appComponent3.networkSchedulerProvider, appComponent3.analyticsTracker, 3);
                return;

            default:
                this.parent = appComponent;
                PushVideoBottomSheet pushVideoBottomSheet = sheet;
                FragmentHolder fragmentHolder = FragmentHolder.create(pushVideoBottomSheet);
                Handler2 logger = handler;
                // The item provider is built from the sheet handed to the constructor, and the obj
                // later given to onEvent is not used to obtain the item.
                Provider provider = DoubleCheck.provider(new ExtraProvider(logger, fragmentHolder, 28));
                this.itemProvider = provider;
                Provider provider2 = provider;
                Provider provider3 = DoubleCheck.provider(new RepositoryFactory(provider2, 15));
                AppMembersInjector appComponent1 = appComponent;
                this.bundle = new ModelFactory(provider3, appComponent1.userDataRepository, appComponent1.styleProvider, appComponent1.gsonProvider, appComponent1.networkSchedulerProvider, appComponent1.analyticsTracker, 3);
                return;
        }
    }

    /**
     * Constructor for PlaylistVideoBottomSheet with a Handler1, handled by onEvent at indexes 3 to
     * 5. It differs from the Handler2 constructor only in the ExtraProvider int, 27 instead of 28.
     */
    public MemberInjector(AppMembersInjector appComponent, Handler1 handler, PlaylistVideoBottomSheet sheet, int index) {
        this.index = index;
        switch (index) {
            // Cases 4, 5 and default are the same, so index 3, the first onEvent index for this
            // sheet, takes the default branch here.
            case 4:
                this.parent = appComponent;
                FragmentHolder fragmentHolder4 = FragmentHolder.create(sheet);
                Provider provider4 = DoubleCheck.provider(new ExtraProvider(handler, fragmentHolder4, 27));
                this.itemProvider = provider4;
                // RepositoryFactory gets 15 in all three video-sheet constructors and 14 in both
                // song-sheet constructors.
                Provider provider5 = DoubleCheck.provider(new RepositoryFactory(provider4, 15));
                this.bundle = new ModelFactory(provider5, appComponent.userDataRepository, appComponent.styleProvider, appComponent.gsonProvider, appComponent.networkSchedulerProvider, appComponent.analyticsTracker, 3);
                return;

            case 5:
                this.parent = appComponent;
                FragmentHolder fragmentHolder5 = FragmentHolder.create(sheet);
                Provider provider6 = DoubleCheck.provider(new ExtraProvider(handler, fragmentHolder5, 27));
                this.itemProvider = provider6;
                Provider provider7 = DoubleCheck.provider(new RepositoryFactory(provider6, 15));
                this.bundle = new ModelFactory(provider7, appComponent.userDataRepository, appComponent.styleProvider, appComponent.gsonProvider, appComponent.networkSchedulerProvider, appComponent.analyticsTracker, 3);
                return;

            default:
                this.parent = appComponent;
                FragmentHolder fragmentHolder = FragmentHolder.create(sheet);
                Provider provider = DoubleCheck.provider(new ExtraProvider(handler, fragmentHolder, 27));
                this.itemProvider = provider;
                Provider provider1 = DoubleCheck.provider(new RepositoryFactory(provider, 15));
                this.bundle = new ModelFactory(provider1, appComponent.userDataRepository, appComponent.styleProvider, appComponent.gsonProvider, appComponent.networkSchedulerProvider, appComponent.analyticsTracker, 3);
                return;
        }
    }

    /**
     * Constructor for TrackOptionsBottomSheet with a PlaylistHelper, handled by onEvent at indexes
     * 0 to 2. Song sheets build their item with ArgumentProvider instead of ExtraProvider, here
     * with 4.
     */
    public MemberInjector(AppMembersInjector appComponent, PlaylistHelper playlistHelper, TrackOptionsBottomSheet trackOptionsBottomSheet, int index) {
        this.index = index;
        switch (index) {
            // Index 0, which onEvent also maps to this sheet, falls to the default branch here and
            // gets the same setup as 1 and 2.
            case 1:
                this.parent = appComponent;
                TrackOptionsBottomSheet trackOptionsBottomSheet2 = trackOptionsBottomSheet;
                FragmentHolder fragmentHolder2 = FragmentHolder.create(trackOptionsBottomSheet2);
                PlaylistHelper playlistHelper2 = playlistHelper;
                Provider provider2 = DoubleCheck.provider(new ArgumentProvider(playlistHelper2, fragmentHolder2, 4));
                this.itemProvider = provider2;
                Provider provider3 = provider2;
                Provider provider4 = DoubleCheck.provider(new RepositoryFactory(provider3, 14));
                AppMembersInjector appComponent2 = appComponent;
                // menuProvider takes the place of the styleProvider used by the video sheets. The
                // other providers and the final 3 match.
                this.bundle = new ModelFactory(provider4, appComponent2.userDataRepository, appComponent2.menuProvider, appComponent2.gsonProvider, appComponent2.networkSchedulerProvider, appComponent2.analyticsTracker, 3);
                return;

            case 2:
                this.parent = appComponent;
                FragmentHolder fragmentHolder3 = FragmentHolder.create(trackOptionsBottomSheet);
                Provider provider5 = DoubleCheck.provider(new ArgumentProvider(playlistHelper, fragmentHolder3, 4));
                this.itemProvider = provider5;
                Provider provider6 = provider5;
                Provider provider7 = DoubleCheck.provider(new RepositoryFactory(provider6, 14));
                AppMembersInjector appComponent3 = appComponent;
                this.bundle = new ModelFactory(provider7, appComponent3.userDataRepository, appComponent3.menuProvider, appComponent3.gsonProvider, appComponent3.networkSchedulerProvider, appComponent3.analyticsTracker, 3);
                return;

            default:
                this.parent = appComponent;
                TrackOptionsBottomSheet trackOptionsBottomSheet1 = trackOptionsBottomSheet;
                FragmentHolder fragmentHolder = FragmentHolder.create(trackOptionsBottomSheet1);
                PlaylistHelper playlistHelper1 = playlistHelper;
                Provider provider = DoubleCheck.provider(new ArgumentProvider(playlistHelper1, fragmentHolder, 4));
                this.itemProvider = provider;
                Provider provider1 = provider;
                Provider provider8 = DoubleCheck.provider(new RepositoryFactory(provider1, 14));
                AppMembersInjector appComponent4 = appComponent;
                this.bundle = new ModelFactory(provider8, appComponent4.userDataRepository, appComponent4.menuProvider, appComponent4.gsonProvider, appComponent4.networkSchedulerProvider, appComponent4.analyticsTracker, 3);
                return;
        }
    }

    /**
     * Constructor for SongBottomSheetDefault with a PlaylistSource, handled by onEvent at indexes
     * 6 to 8. It matches the track-options constructor except that ArgumentProvider gets 5 rather
     * than 4.
     */
    public MemberInjector(AppMembersInjector appComponent, PlaylistSource playlistSource, SongBottomSheetDefault songBottomSheetDefault, int index) {
        this.index = index;
        switch (index) {
            // Index 6 takes the default branch here and gets the same setup as 7 and 8.
            case 7:
                this.parent = appComponent;
                SongBottomSheetDefault songBottomSheetDefault2 = songBottomSheetDefault;
                FragmentHolder fragmentHolder4 = FragmentHolder.create(songBottomSheetDefault2);
                PlaylistSource playlistSource2 = playlistSource;
                Provider provider6 = DoubleCheck.provider(new ArgumentProvider(playlistSource2, fragmentHolder4, 5));
                this.itemProvider = provider6;
                Provider provider7 = provider6;
                Provider provider8 = DoubleCheck.provider(new RepositoryFactory(provider7, 14));
                AppMembersInjector appComponent4 = appComponent;
                this.bundle = new ModelFactory(provider8, appComponent4.userDataRepository, appComponent4.menuProvider, appComponent4.gsonProvider, appComponent4.networkSchedulerProvider, appComponent4.analyticsTracker, 3);
                return;

            case 8:
                this.parent = appComponent;
                FragmentHolder fragmentHolder5 = FragmentHolder.create(songBottomSheetDefault);
                Provider provider9 = DoubleCheck.provider(new ArgumentProvider(playlistSource, fragmentHolder5, 5));
                this.itemProvider = provider9;
                Provider provider10 = provider9;
                Provider provider11 = DoubleCheck.provider(new RepositoryFactory(provider10, 14));
                AppMembersInjector appComponent5 = appComponent;
                this.bundle = new ModelFactory(provider11, appComponent5.userDataRepository, appComponent5.menuProvider, appComponent5.gsonProvider, appComponent5.networkSchedulerProvider, appComponent5.analyticsTracker, 3);
                return;

            default:
                this.parent = appComponent;
                SongBottomSheetDefault songBottomSheetDefault1 = songBottomSheetDefault;
                FragmentHolder fragmentHolder = FragmentHolder.create(songBottomSheetDefault1);
                PlaylistSource playlistSource1 = playlistSource;
                Provider provider = DoubleCheck.provider(new ArgumentProvider(playlistSource1, fragmentHolder, 5));
                this.itemProvider = provider;
                Provider provider1 = provider;
                Provider provider12 = DoubleCheck.provider(new RepositoryFactory(provider1, 14));
                AppMembersInjector appComponent6 = appComponent;
                this.bundle = new ModelFactory(provider12, appComponent6.userDataRepository, appComponent6.menuProvider, appComponent6.gsonProvider, appComponent6.networkSchedulerProvider, appComponent6.analyticsTracker, 3);
                return;
        }
    }

    /**
     * Constructor for RelatedSongBottomSheet with a RelatedSongSheetModule. onEvent casts to this
     * sheet at 12, 13 and any index it does not list, such as 14 or -1. ExtraProvider gets 29
     * here.
     */
    public MemberInjector(AppMembersInjector appComponent, RelatedSongSheetModule logger, RelatedSongBottomSheet relatedSongBottomSheet, int index) {
        this.index = index;
        switch (index) {
            // Index 12 takes the default branch here, and 13 and 14 have explicit cases, but all
            // three build the same state.
            case 13:
                this.parent = appComponent;
                RelatedSongBottomSheet relatedSongBottomSheet2 = relatedSongBottomSheet;
                FragmentHolder fragmentHolder2 = FragmentHolder.create(relatedSongBottomSheet2);
                RelatedSongSheetModule logger2 = logger;
                Provider provider2 = DoubleCheck.provider(new ExtraProvider(logger2, fragmentHolder2, 29));
                this.itemProvider = provider2;
                Provider provider3 = provider2;
                Provider provider4 = DoubleCheck.provider(new RepositoryFactory(provider3, 15));
                AppMembersInjector appComponent7 = appComponent;
                this.bundle = new ModelFactory(provider4, appComponent7.userDataRepository, appComponent7.styleProvider, appComponent7.gsonProvider, appComponent7.networkSchedulerProvider, appComponent7.analyticsTracker, 3);
                return;

            case 14:
                this.parent = appComponent;
                FragmentHolder fragmentHolder3 = FragmentHolder.create(relatedSongBottomSheet);
                Provider provider5 = DoubleCheck.provider(new ExtraProvider(logger, fragmentHolder3, 29));
                this.itemProvider = provider5;
                Provider provider6 = provider5;
                Provider provider7 = DoubleCheck.provider(new RepositoryFactory(provider6, 15));
                AppMembersInjector appComponent8 = appComponent;
                this.bundle = new ModelFactory(provider7, appComponent8.userDataRepository, appComponent8.styleProvider, appComponent8.gsonProvider, appComponent8.networkSchedulerProvider, appComponent8.analyticsTracker, 3);
                return;

            default:
                this.parent = appComponent;
                RelatedSongBottomSheet relatedSongBottomSheet1 = relatedSongBottomSheet;
                FragmentHolder fragmentHolder = FragmentHolder.create(relatedSongBottomSheet1);
                RelatedSongSheetModule logger1 = logger;
                Provider provider = DoubleCheck.provider(new ExtraProvider(logger1, fragmentHolder, 29));
                this.itemProvider = provider;
                Provider provider1 = provider;
                Provider provider8 = DoubleCheck.provider(new RepositoryFactory(provider1, 15));
                AppMembersInjector appComponent9 = appComponent;
                this.bundle = new ModelFactory(provider8, appComponent9.userDataRepository, appComponent9.styleProvider, appComponent9.gsonProvider, appComponent9.networkSchedulerProvider, appComponent9.analyticsTracker, 3);
                return;
        }
    }

    /**
     * Assigns fields on the given sheet. The presenter is created anew on each call while its item
     * comes from the cached provider, so injecting twice gives two presenters around one item. A
     * null obj passes the cast and then fails with NullPointerException when the first field is
     * assigned.
     */
    @Override
    public final void onEvent(Object obj) {
        // Indexes 0 to 2 cast to TrackOptionsBottomSheet, 3 to 5 to PlaylistVideoBottomSheet, 6 to
        // 8 to SongBottomSheetDefault, 9 to 11 to PushVideoBottomSheet, and 12, 13 and any other
        // value to RelatedSongBottomSheet. For example, an injector built with index 7 and a
        // SongBottomSheetDefault casts correctly, but passing a PushVideoBottomSheet to that same
        // injector throws ClassCastException here.
        switch (index) {
            case 0:
                TrackOptionsBottomSheet trackOptionsBottomSheet = (TrackOptionsBottomSheet) obj;
                AppMembersInjector appComponent = this.parent;
                // The song-sheet presenter combines the music favorites repository, the cached
                // item cast to MusicItem, and the feature-flag router. An item that is not a
                // MusicItem makes this cast throw ClassCastException.
                trackOptionsBottomSheet.presenter = new SongSheetPresenter((MusicFavoriteRepository) appComponent.musicFavoriteRepository.get(), (MusicItem) this.itemProvider.get(), (FeatureFlagRouter) appComponent.featureFlagRouter.get());
                trackOptionsBottomSheet.analytics = (AnalyticsTracker) appComponent.analyticsTracker.get();
                trackOptionsBottomSheet.navigator = (NavigationState) appComponent.navigationState.get();
                trackOptionsBottomSheet.ratingPresenterProvider = this.bundle;
                return;

            case 1:
                TrackOptionsBottomSheet trackOptionsBottomSheet2 = (TrackOptionsBottomSheet) obj;
                AppMembersInjector appComponent2 = this.parent;
                trackOptionsBottomSheet2.presenter = new SongSheetPresenter((MusicFavoriteRepository) appComponent2.musicFavoriteRepository.get(), (MusicItem) this.itemProvider.get(), (FeatureFlagRouter) appComponent2.featureFlagRouter.get());
                trackOptionsBottomSheet2.analytics = (AnalyticsTracker) appComponent2.analyticsTracker.get();
                trackOptionsBottomSheet2.navigator = (NavigationState) appComponent2.navigationState.get();
                trackOptionsBottomSheet2.ratingPresenterProvider = this.bundle;
                return;

            case 2:
                TrackOptionsBottomSheet trackOptionsBottomSheet3 = (TrackOptionsBottomSheet) obj;
                AppMembersInjector appComponent3 = this.parent;
                trackOptionsBottomSheet3.presenter = new SongSheetPresenter((MusicFavoriteRepository) appComponent3.musicFavoriteRepository.get(), (MusicItem) this.itemProvider.get(), (FeatureFlagRouter) appComponent3.featureFlagRouter.get());
                trackOptionsBottomSheet3.analytics = (AnalyticsTracker) appComponent3.analyticsTracker.get();
                trackOptionsBottomSheet3.navigator = (NavigationState) appComponent3.navigationState.get();
                trackOptionsBottomSheet3.ratingPresenterProvider = this.bundle;
                return;

            case 3:
                // PlaylistVideoBottomSheet is handled through its VideoBottomSheetFragment type,
                // so only fields of that type are set. The item is cast to Video, and the
                // presenter is a VideoFavoriteStore.
                VideoBottomSheetFragment videoBottomSheetFragment = (PlaylistVideoBottomSheet) obj;
                AppMembersInjector appComponent4 = this.parent;
                videoBottomSheetFragment.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent4.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent4.featureFlagRouter.get());
                // Video sheets receive audioSession where song sheets receive navigator.
                videoBottomSheetFragment.audioSession = (PlayerSessionController) appComponent4.playerSessionController.get();
                NavigationState navigationState = (NavigationState) appComponent4.navigationState.get();
                videoBottomSheetFragment.analytics = (AnalyticsTracker) appComponent4.analyticsTracker.get();
                videoBottomSheetFragment.ratingPresenterProvider = this.bundle;
                return;

            case 4:
                VideoBottomSheetFragment videoBottomSheetFragment2 = (PlaylistVideoBottomSheet) obj;
                AppMembersInjector appComponent5 = this.parent;
                videoBottomSheetFragment2.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent5.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent5.featureFlagRouter.get());
                videoBottomSheetFragment2.audioSession = (PlayerSessionController) appComponent5.playerSessionController.get();
                NavigationState navigationState2 = (NavigationState) appComponent5.navigationState.get();
                videoBottomSheetFragment2.analytics = (AnalyticsTracker) appComponent5.analyticsTracker.get();
                videoBottomSheetFragment2.ratingPresenterProvider = this.bundle;
                return;

            case 5:
                VideoBottomSheetFragment videoBottomSheetFragment3 = (PlaylistVideoBottomSheet) obj;
                AppMembersInjector appComponent6 = this.parent;
                videoBottomSheetFragment3.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent6.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent6.featureFlagRouter.get());
                videoBottomSheetFragment3.audioSession = (PlayerSessionController) appComponent6.playerSessionController.get();
                NavigationState navigationState3 = (NavigationState) appComponent6.navigationState.get();
                videoBottomSheetFragment3.analytics = (AnalyticsTracker) appComponent6.analyticsTracker.get();
                videoBottomSheetFragment3.ratingPresenterProvider = this.bundle;
                return;

            case 6:
                // SongBottomSheetDefault is assigned through SongBottomSheetFragment and receives
                // the same four fields as the track-options sheet.
                SongBottomSheetFragment songBottomSheetFragment = (SongBottomSheetDefault) obj;
                AppMembersInjector appComponent7 = this.parent;
                songBottomSheetFragment.presenter = new SongSheetPresenter((MusicFavoriteRepository) appComponent7.musicFavoriteRepository.get(), (MusicItem) this.itemProvider.get(), (FeatureFlagRouter) appComponent7.featureFlagRouter.get());
                songBottomSheetFragment.analytics = (AnalyticsTracker) appComponent7.analyticsTracker.get();
                songBottomSheetFragment.navigator = (NavigationState) appComponent7.navigationState.get();
                songBottomSheetFragment.ratingPresenterProvider = this.bundle;
                return;

            case 7:
                SongBottomSheetFragment songBottomSheetFragment2 = (SongBottomSheetDefault) obj;
                AppMembersInjector appComponent8 = this.parent;
                songBottomSheetFragment2.presenter = new SongSheetPresenter((MusicFavoriteRepository) appComponent8.musicFavoriteRepository.get(), (MusicItem) this.itemProvider.get(), (FeatureFlagRouter) appComponent8.featureFlagRouter.get());
                songBottomSheetFragment2.analytics = (AnalyticsTracker) appComponent8.analyticsTracker.get();
                songBottomSheetFragment2.navigator = (NavigationState) appComponent8.navigationState.get();
                songBottomSheetFragment2.ratingPresenterProvider = this.bundle;
                return;

            case 8:
                SongBottomSheetFragment songBottomSheetFragment3 = (SongBottomSheetDefault) obj;
                AppMembersInjector appComponent9 = this.parent;
                songBottomSheetFragment3.presenter = new SongSheetPresenter((MusicFavoriteRepository) appComponent9.musicFavoriteRepository.get(), (MusicItem) this.itemProvider.get(), (FeatureFlagRouter) appComponent9.featureFlagRouter.get());
                songBottomSheetFragment3.analytics = (AnalyticsTracker) appComponent9.analyticsTracker.get();
                songBottomSheetFragment3.navigator = (NavigationState) appComponent9.navigationState.get();
                songBottomSheetFragment3.ratingPresenterProvider = this.bundle;
                return;

            case 9:
                // Push video sheets get the same fields as the other video sheets, plus castHelper
                // from the cast session repository.
                PushVideoBottomSheet pushVideoBottomSheet = (PushVideoBottomSheet) obj;
                AppMembersInjector appComponent10 = this.parent;
                pushVideoBottomSheet.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent10.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent10.featureFlagRouter.get());
                pushVideoBottomSheet.audioSession = (PlayerSessionController) appComponent10.playerSessionController.get();
                NavigationState navigationState4 = (NavigationState) appComponent10.navigationState.get();
                pushVideoBottomSheet.analytics = (AnalyticsTracker) appComponent10.analyticsTracker.get();
                pushVideoBottomSheet.ratingPresenterProvider = this.bundle;
                // Only the push video cases set castHelper, so the playlist and related video
                // sheets leave it as it was.
                pushVideoBottomSheet.castHelper = (CastSessionRepository) appComponent10.castSessionRepository.get();
                VideoPlayerQueueStore videoPlayerQueueStore = (VideoPlayerQueueStore) appComponent10.videoPlayerQueueStore.get();
                return;

            case 10:
                PushVideoBottomSheet pushVideoBottomSheet2 = (PushVideoBottomSheet) obj;
                AppMembersInjector appComponent11 = this.parent;
                pushVideoBottomSheet2.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent11.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent11.featureFlagRouter.get());
                pushVideoBottomSheet2.audioSession = (PlayerSessionController) appComponent11.playerSessionController.get();
                NavigationState navigationState5 = (NavigationState) appComponent11.navigationState.get();
                pushVideoBottomSheet2.analytics = (AnalyticsTracker) appComponent11.analyticsTracker.get();
                pushVideoBottomSheet2.ratingPresenterProvider = this.bundle;
                pushVideoBottomSheet2.castHelper = (CastSessionRepository) appComponent11.castSessionRepository.get();
                VideoPlayerQueueStore videoPlayerQueueStore2 = (VideoPlayerQueueStore) appComponent11.videoPlayerQueueStore.get();
                return;

            case 11:
                PushVideoBottomSheet pushVideoBottomSheet3 = (PushVideoBottomSheet) obj;
                AppMembersInjector appComponent12 = this.parent;
                pushVideoBottomSheet3.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent12.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent12.featureFlagRouter.get());
                pushVideoBottomSheet3.audioSession = (PlayerSessionController) appComponent12.playerSessionController.get();
                NavigationState navigationState6 = (NavigationState) appComponent12.navigationState.get();
                pushVideoBottomSheet3.analytics = (AnalyticsTracker) appComponent12.analyticsTracker.get();
                pushVideoBottomSheet3.ratingPresenterProvider = this.bundle;
                pushVideoBottomSheet3.castHelper = (CastSessionRepository) appComponent12.castSessionRepository.get();
                VideoPlayerQueueStore videoPlayerQueueStore3 = (VideoPlayerQueueStore) appComponent12.videoPlayerQueueStore.get();
                return;

            case 12:
                // Cases 12, 13 and the default are identical, so every index not listed earlier
                // injects a RelatedSongBottomSheet.
                VideoBottomSheetFragment videoBottomSheetFragment4 = (RelatedSongBottomSheet) obj;
                AppMembersInjector appComponent13 = this.parent;
                videoBottomSheetFragment4.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent13.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent13.featureFlagRouter.get());
                videoBottomSheetFragment4.audioSession = (PlayerSessionController) appComponent13.playerSessionController.get();
                NavigationState navigationState7 = (NavigationState) appComponent13.navigationState.get();
                videoBottomSheetFragment4.analytics = (AnalyticsTracker) appComponent13.analyticsTracker.get();
                videoBottomSheetFragment4.ratingPresenterProvider = this.bundle;
                return;

            case 13:
                VideoBottomSheetFragment videoBottomSheetFragment5 = (RelatedSongBottomSheet) obj;
                AppMembersInjector appComponent14 = this.parent;
                videoBottomSheetFragment5.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent14.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent14.featureFlagRouter.get());
                videoBottomSheetFragment5.audioSession = (PlayerSessionController) appComponent14.playerSessionController.get();
                NavigationState navigationState8 = (NavigationState) appComponent14.navigationState.get();
                videoBottomSheetFragment5.analytics = (AnalyticsTracker) appComponent14.analyticsTracker.get();
                videoBottomSheetFragment5.ratingPresenterProvider = this.bundle;
                return;

            // An index outside 0 to 13 from any constructor, such as 20, ends up here and needs a
            // RelatedSongBottomSheet as obj. Any other sheet type fails at this cast.
            default:
                VideoBottomSheetFragment videoBottomSheetFragment6 = (RelatedSongBottomSheet) obj;
                AppMembersInjector appComponent15 = this.parent;
                videoBottomSheetFragment6.presenter = new VideoFavoriteStore((FavoriteVideoRepository) appComponent15.favoriteVideoRepository.get(), (Video) this.itemProvider.get(), (FeatureFlagRouter) appComponent15.featureFlagRouter.get());
                videoBottomSheetFragment6.audioSession = (PlayerSessionController) appComponent15.playerSessionController.get();
                NavigationState navigationState9 = (NavigationState) appComponent15.navigationState.get();
                videoBottomSheetFragment6.analytics = (AnalyticsTracker) appComponent15.analyticsTracker.get();
                videoBottomSheetFragment6.ratingPresenterProvider = this.bundle;
                return;


        }
    }
}
