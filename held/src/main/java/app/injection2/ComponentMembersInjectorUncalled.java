/*
 * Injects one kind of dialog or fragment per instance, chosen by a switchId fixed at construction.
 * Each constructor stores the component and builds the injector provider that inject later reads.
 * inject casts its argument according to switchId and fills the target's fields from injector and
 * the component's providers. Ids 12 to 17 take a RemovePlaylistDialog, 18 to 22 a
 * SoundEffectDialog, 23 a VolumeMusicFragment, and every other id, including 24, a
 * MusicBrowseFragment. The constructor and id must agree, or inject casts the injector's value to
 * the wrong type and throws ClassCastException.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.presenter.PlaylistActionsPresenter;
import com.qualarel.zumba.analytics.Analytics;
import app.components.MusicComponent;
import app.crossfade.CrossfadeDialogFragment;
import app.hint.HintManager;
import app.json.JsonParser;
import app.inject.FragmentHolder;
import app.ui.layout.LayoutUtilsKt;
import app.ui.layout.NameDialogProvidersKt;
import app.library.LibraryRepository;
import app.home.PlaylistRepository;
import app.music.MusicCategoryRepository;
import app.music.VolumeMusicPresenter;
import app.music.browse.MusicBrowseFragment;
import app.music.category.MusicCategoryPresenter;
import app.music.category.VolumeMusicFragment;
import app.music.category.VolumeMusicPresenterFactory;
import app.music.data.MusicCategoryRepositoryFactory;
import app.navigation.PlaylistNavigator;
import app.playlist.sheet2.PlaylistActionsBottomSheet;
import app.playlist.edit.PlaylistRemover;
import app.playlist.info.PlaylistInfoFactory;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.name.PlaylistNamePresenter;
import app.playlist.remove.RemovePlaylistDialog;
import app.playlist.remove.RemovePlaylistModule;
import app.schedulers.UiSchedulers;
import app.soundeffect2.SoundEffectDialog;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.audio.model.PlaylistItem;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

// Members of ComponentMembersInjector that nothing builds (moved verbatim): the RemovePlaylistDialog,
// VolumeMusicFragment, MusicBrowseFragment and SoundEffectDialog constructors and inject's cases 12-24.
final class ComponentMembersInjectorUncalled {
  /**
   * Final, so one instance only ever injects the single kind of target its id selects.
   */
  public final int switchId;
  public final AppMembersInjector component;
  /**
   * Raw provider for the target's main dependency. inject casts its value by switchId, so its type
   * must match that case.
   */
  public final Provider injector;

  public ComponentMembersInjectorUncalled(AppMembersInjector component,
      RemovePlaylistModule module,
      RemovePlaylistDialog dialog,
      int switchId) {
    this.switchId = switchId;
    this.component = component;
    // Every branch builds the same lazyCombineFive provider, so the id changes nothing here. It
    // matters only in inject, where 12 to 17 treat the target as a RemovePlaylistDialog and cast
    // the value to PlaylistRemover.
    switch (switchId) {
      case 13:
      this.injector = LayoutUtilsKt.lazyCombineFive(module, FragmentHolder.create(dialog), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 14:
      this.injector = LayoutUtilsKt.lazyCombineFive(module, FragmentHolder.create(dialog), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 15:
      this.injector = LayoutUtilsKt.lazyCombineFive(module, FragmentHolder.create(dialog), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 16:
      this.injector = LayoutUtilsKt.lazyCombineFive(module, FragmentHolder.create(dialog), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 17:
      this.injector = LayoutUtilsKt.lazyCombineFive(module, FragmentHolder.create(dialog), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      default:
      this.injector = LayoutUtilsKt.lazyCombineFive(module, FragmentHolder.create(dialog), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;
    }
  }

  /**
   * Fixed at id 23, the VolumeMusicFragment case, so injector.get() must return a
   * VolumeMusicPresenter. The f and i fields of providers are cast to Provider, so a value of
   * another type throws ClassCastException during construction.
   */
  public ComponentMembersInjectorUncalled(AppMembersInjector component, ScreenComponent screenComponent,
      com.google.crypto.tink.internal.u_2 providers) {
    this.switchId = 23;
    this.component = component;
    Provider firstProvider = (Provider) providers.f;
    Provider secondProvider = (Provider) providers.i;
    // thirdProvider comes from the screen component rather than the app component. The three
    // locals fill the factory's first, eighth and ninth arguments.
    Provider thirdProvider = screenComponent.screenStateProvider;
    // DoubleCheck.provider caches the factory's result, so every injector.get() on this instance
    // returns the same VolumeMusicPresenter, created on the first call.
    this.injector = DoubleCheck.provider(new VolumeMusicPresenterFactory(firstProvider, component.iconProvider, component.resourceProvider, component.colorProvider, component.routeProvider, component.settingsProvider, component.backupProvider, secondProvider, thirdProvider, component.gridProvider, component.authProvider, component.tempoAnalyzer, component.gsonProvider, component.animProvider, component.flagProvider));
  }

  public ComponentMembersInjectorUncalled(AppMembersInjector component, MusicComponent musicComponent) {
    // Id 24 has no case of its own in inject, so it takes the default branch. The target must then
    // be a MusicBrowseFragment, and injector.get() supplies its MusicCategoryRepository.
    this.switchId = 24;
    this.component = component;
    // Both musicComponent fields are cast to Provider, so anything else throws ClassCastException
    // during construction; DoubleCheck keeps one repository per instance.
    this.injector = DoubleCheck.provider(new MusicCategoryRepositoryFactory((Provider) musicComponent.itemProvider, component.colorProvider, component.categoryProvider, (Provider) musicComponent.valueProvider, component.downloadProvider, component.networkProvider, component.favoritesProvider, 3));
  }

  public ComponentMembersInjectorUncalled(AppMembersInjector component, SoundEffectDialog dialog, int switchId) {
    this.switchId = switchId;
    this.component = component;
    // Every branch builds the same lazyWrapAlt provider. inject's cases 18 to 22 cast its value to
    // PlaylistItem.
    switch (switchId) {
      case 19:
      this.injector = LayoutUtilsKt.lazyWrapAlt(FragmentHolder.create(dialog));
      return;

      case 20:
      this.injector = LayoutUtilsKt.lazyWrapAlt(FragmentHolder.create(dialog));
      return;

      case 21:
      this.injector = LayoutUtilsKt.lazyWrapAlt(FragmentHolder.create(dialog));
      return;

      case 22:
      this.injector = LayoutUtilsKt.lazyWrapAlt(FragmentHolder.create(dialog));
      return;

      default:
      this.injector = LayoutUtilsKt.lazyWrapAlt(FragmentHolder.create(dialog));
      return;
    }
  }

  /**
   * Each case casts instance before touching it, so a target of the wrong class throws
   * ClassCastException with no field set. A matching target has its fields set in the order
   * written, each from its own get() call.
   */
  public final void inject(Object instance) {
    switch (switchId) {
      case 12:
      {
        // Cases 12 to 17 are identical: the presenter is the injector's value and analytics comes
        // from sessionManager.
        RemovePlaylistDialog dialog = (RemovePlaylistDialog) instance;
        dialog.presenter = (PlaylistRemover) injector.get();
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 13:
      {
        RemovePlaylistDialog dialog = (RemovePlaylistDialog) instance;
        dialog.presenter = (PlaylistRemover) injector.get();
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 14:
      {
        RemovePlaylistDialog dialog = (RemovePlaylistDialog) instance;
        dialog.presenter = (PlaylistRemover) injector.get();
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 15:
      {
        RemovePlaylistDialog dialog = (RemovePlaylistDialog) instance;
        dialog.presenter = (PlaylistRemover) injector.get();
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 16:
      {
        RemovePlaylistDialog dialog = (RemovePlaylistDialog) instance;
        dialog.presenter = (PlaylistRemover) injector.get();
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 17:
      {
        RemovePlaylistDialog dialog = (RemovePlaylistDialog) instance;
        dialog.presenter = (PlaylistRemover) injector.get();
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 18:
      {
        SoundEffectDialog dialog = (SoundEffectDialog) instance;
        // Cases 18 to 22 are identical. The presenter is created anew on every inject from the
        // playlist provider, gsonProvider, the injector's PlaylistItem and sessionManager.
        // sessionManager and gsonProvider are read again for analytics and jsonParser, so these
        // fields share instances with the presenter only if those providers return one instance.
        dialog.resourceProvider = component.createResourceProvider();
        dialog.presenter = new com.google.crypto.tink.internal.u_2((PlaylistRepository) component.playlistProvider.get(), (JsonParser) component.gsonProvider.get(),
            (PlaylistItem) injector.get(), (Analytics) component.sessionManager.get());
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        dialog.jsonParser = (JsonParser) component.gsonProvider.get();
        return;
      }

      case 19:
      {
        SoundEffectDialog dialog = (SoundEffectDialog) instance;
        dialog.resourceProvider = component.createResourceProvider();
        dialog.presenter = new com.google.crypto.tink.internal.u_2((PlaylistRepository) component.playlistProvider.get(), (JsonParser) component.gsonProvider.get(),
            (PlaylistItem) injector.get(), (Analytics) component.sessionManager.get());
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        dialog.jsonParser = (JsonParser) component.gsonProvider.get();
        return;
      }

      case 20:
      {
        SoundEffectDialog dialog = (SoundEffectDialog) instance;
        dialog.resourceProvider = component.createResourceProvider();
        dialog.presenter = new com.google.crypto.tink.internal.u_2((PlaylistRepository) component.playlistProvider.get(), (JsonParser) component.gsonProvider.get(),
            (PlaylistItem) injector.get(), (Analytics) component.sessionManager.get());
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        dialog.jsonParser = (JsonParser) component.gsonProvider.get();
        return;
      }

      case 21:
      {
        SoundEffectDialog dialog = (SoundEffectDialog) instance;
        dialog.resourceProvider = component.createResourceProvider();
        dialog.presenter = new com.google.crypto.tink.internal.u_2((PlaylistRepository) component.playlistProvider.get(), (JsonParser) component.gsonProvider.get(),
            (PlaylistItem) injector.get(), (Analytics) component.sessionManager.get());
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        dialog.jsonParser = (JsonParser) component.gsonProvider.get();
        return;
      }

      case 22:
      {
        SoundEffectDialog dialog = (SoundEffectDialog) instance;
        dialog.resourceProvider = component.createResourceProvider();
        dialog.presenter = new com.google.crypto.tink.internal.u_2((PlaylistRepository) component.playlistProvider.get(), (JsonParser) component.gsonProvider.get(),
            (PlaylistItem) injector.get(), (Analytics) component.sessionManager.get());
        dialog.analytics = (AnalyticsTracker) component.sessionManager.get();
        dialog.jsonParser = (JsonParser) component.gsonProvider.get();
        return;
      }

      case 23:
      {
        ((VolumeMusicFragment) instance).presenter = (VolumeMusicPresenter) injector.get();
        Analytics analytics = (Analytics) component.sessionManager.get();
        return;
      }

      default:
      {
        // The default covers every id not listed, such as 24 or anything below 12. A new
        // MusicBrowsePresenter is made per inject, pairing the injector's MusicCategoryRepository
        // with the main-thread scheduler.
        MusicBrowseFragment fragment = (MusicBrowseFragment) instance;
        fragment.resourceProvider = component.createResourceProvider();
        fragment.presenter = new MusicBrowsePresenter((MusicCategoryRepository) injector.get(), UiSchedulers.mainThread());
        return;
      }
    }
  }
}
