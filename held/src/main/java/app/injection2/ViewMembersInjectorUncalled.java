/*
 * Builds one provider, chosen by the kind the constructor sets, and then fills the fields of a
 * music playlist bottom sheet. Kind 0 wraps the sheet itself, so inject can read its playlist info
 * back as a BasicPlaylistInfo. Kind 22 wraps a ViewModelProvider built from the component's image,
 * bitmap, string, genre and dimen providers. inject switches on that same kind and pulls every
 * other dependency from the component.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.crossfade.CrossfadeDialogFragment;
import app.featureflags.FeatureFlagRouter;
import app.home.PlaylistRepository;
import app.home.SoundEffectsRepository;
import app.main.NavigationState;
import app.media.Adapter;
import app.miniplayer.ArgumentProvider;
import app.music.category.CategoryPresenter;
import onetouch.CreateOneTouchPlaylistPresenter;
import app.player3.VideoListViewModel;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.name.PlaylistNameViewModel;
import app.playlist.remove.RemovePlaylistDialog;
import app.playlist7.MusicPlaylistBottomSheet;
import app.playlist7.PlaylistViewModel;
import app.playlists.PlaylistObservables;
import com.qualarel.zumba.preferences.UserPreferences;
import common.MainThreadSchedulers;
import app.soundeffect2.SoundEffectDialog;
import app.inject.FragmentHolder;
import app.ui.layout.LayoutUtilsKt;
import app.ui.layout.NameDialogProvidersKt;
import io.reactivex.rxjava3.core.Scheduler;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.audio.model.PlaylistItem;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import video.ViewModelProvider;
import video.VolumeVideoFragment;

import app.playlist.remove.QrCodeEncoder;

// Constructors of ViewMembersInjector that nothing calls (moved verbatim; kinds 22 and 0).
final class ViewMembersInjectorUncalled {
    /**
     * Selects the branch in inject and is set only by the constructors, to 22 or 0.
     */
    public final int kind;
    /**
     * Supplies every dependency that inject uses except the playlist info.
     */
    public final AppMembersInjector component;
    public final Provider provider;

    public ViewMembersInjectorUncalled(AppMembersInjector appMembersInjector, com.google.crypto.tink.internal.u_2 soundEffectPresenter) {
        this.kind = 22;
        this.component = appMembersInjector;
        Provider dependencyProvider = (Provider) soundEffectPresenter.f;
        Provider dependencyProvider2 = appMembersInjector.imageProvider;
        Provider dependencyProvider3 = appMembersInjector.bitmapProvider;
        // DoubleCheck.provider runs the wrapped ViewModelProvider at most once, and every later
        // get returns that first result.
        this.provider = DoubleCheck.provider(new ViewModelProvider(dependencyProvider, dependencyProvider2, dependencyProvider3, (Provider) soundEffectPresenter.i, appMembersInjector.stringProvider, appMembersInjector.genreProvider, appMembersInjector.dimenProvider, 0));
    }

    public ViewMembersInjectorUncalled(AppMembersInjector appMembersInjector, MusicPlaylistBottomSheet musicPlaylistBottomSheet) {
        this.kind = 0;
        this.component = appMembersInjector;
        // The sheet enters the graph as an instance provider. Because of the DoubleCheck wrapper,
        // both provider.get calls in inject return the same BasicPlaylistInfo object, so the view
        // model and the one-touch presenter share it.
        this.provider = DoubleCheck.provider(new ArgumentProvider(InstanceFactory.create(musicPlaylistBottomSheet), 9));
    }

    // ViewMembersInjector.inject case 0 (kind 0 is built only by the constructor above).
    public final void inject(Object obj) {
        AppMembersInjector appMembersInjector = this.component;
        // Only kind 0 has a case, so for kind 22 inject returns without touching obj.
        switch (this.kind) {
            case 0:
                MusicPlaylistBottomSheet musicPlaylistBottomSheet = (MusicPlaylistBottomSheet) obj;
                // The CreateOneTouchPlaylistPresenter is created with true and gets its
                // AnalyticsTracker from sessionManager, the same provider read again below for the
                // sheet's analytics field.
                musicPlaylistBottomSheet.presenter = new PlaylistViewModel((BasicPlaylistInfo) this.provider.get(), (PlaylistRepository) appMembersInjector.libraryProvider.get(), new CreateOneTouchPlaylistPresenter(true, (BasicPlaylistInfo) this.provider.get(), (playlists.PlaylistRepository) appMembersInjector.hintProvider.get(), (Scheduler) appMembersInjector.gsonProvider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get()), (FeatureFlagRouter) appMembersInjector.headerProvider.get());
                UserPreferences userPreferences = (UserPreferences) appMembersInjector.userPreferencesProvider.get();
                musicPlaylistBottomSheet.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                musicPlaylistBottomSheet.navController = (NavigationState) appMembersInjector.featureGate.get();
                return;
        }
    }
}
