/*
 * Fills the presenter and other fields of one screen type, chosen by a switch id fixed when the
 * object is built. Each constructor takes the screen object and builds the injector provider from
 * it, and inject later casts the target and reads that provider alongside app-wide providers from
 * the component. The constructor and the id must agree: the bottom sheet constructor always sets
 * id 0, while inject treats ids 1 to 6 as the crossfade dialog and ids 7 to 11 as the name dialog.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.presenter.PlaylistActionsPresenter;
import app.crossfade.CrossfadeDialogFragment;
import app.inject.FragmentHolder;
import app.main.NavigationState;
import app.miniplayer.ArgumentProvider;
import app.music.category.CategoryPresenter;
import app.ui.layout.LayoutUtilsKt;
import app.ui.layout.NameDialogProvidersKt;
import app.playlist.sheet2.PlaylistActionsBottomSheet;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.name.PlaylistNameViewModel;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.dao.PlaylistsDao;
import common.MainThreadSchedulers;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Injects members into playlist, crossfade, sound effect and music screens. The switch id
 * selects the target type; {@code injector} supplies the screen-specific dependency.
 */
public final class ComponentMembersInjector implements app.events2.EventHandler {
  // The fragment injector factories hand it on as an EventHandler.
  @Override
  public final void onEvent(Object instance) { inject(instance); }

  /**
   * Selects the branch in inject; values outside 0 to 11 make inject throw
   * IllegalArgumentException.
   */
  public final int switchId;

  public final AppMembersInjector component;

  /**
   * Screen-specific dependency built once per instance by the constructor and read with get on
   * each injection.
   */
  public final Provider injector;

  public ComponentMembersInjector(AppMembersInjector component, CrossfadeDialogFragment fragment,
      int switchId) {
    this.switchId = switchId;
    this.component = component;
    // Every branch builds the same lazily wrapped holder of the fragment, so the id here only
    // records which inject branch runs later; for id 3, inject casts this provider's value to
    // String and hands it to a new CategoryPresenter.
    switch (switchId) {
      case 2:
      this.injector = LayoutUtilsKt.lazyWrap(FragmentHolder.create(fragment));
      return;

      case 3:
      this.injector = LayoutUtilsKt.lazyWrap(FragmentHolder.create(fragment));
      return;

      case 4:
      this.injector = LayoutUtilsKt.lazyWrap(FragmentHolder.create(fragment));
      return;

      case 5:
      this.injector = LayoutUtilsKt.lazyWrap(FragmentHolder.create(fragment));
      return;

      case 6:
      this.injector = LayoutUtilsKt.lazyWrap(FragmentHolder.create(fragment));
      return;

      default:
      this.injector = LayoutUtilsKt.lazyWrap(FragmentHolder.create(fragment));
      return;
    }
  }

  public ComponentMembersInjector(AppMembersInjector component, PlaylistNameDialogFragment fragment,
      int switchId) {
    this.switchId = switchId;
    this.component = component;
    // All branches, including the default used for id 7, combine the fragment holder with the same
    // three component providers, so the result does not depend on the id.
    switch (switchId) {
      case 8:
      this.injector = NameDialogProvidersKt.lazyCombineFour(FragmentHolder.create(fragment), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 9:
      this.injector = NameDialogProvidersKt.lazyCombineFour(FragmentHolder.create(fragment), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 10:
      this.injector = NameDialogProvidersKt.lazyCombineFour(FragmentHolder.create(fragment), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      case 11:
      this.injector = NameDialogProvidersKt.lazyCombineFour(FragmentHolder.create(fragment), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;

      default:
      this.injector = NameDialogProvidersKt.lazyCombineFour(FragmentHolder.create(fragment), component.gsonProvider, component.libraryProvider, component.hintProvider);
      return;
    }
  }

  public ComponentMembersInjector(AppMembersInjector component, PlaylistActionsBottomSheet sheet) {
    // Fixed at 0 so inject takes the bottom sheet branch.
    this.switchId = 0;
    this.component = component;
    // DoubleCheck.provider caches the first value, so repeated injections through this object read
    // the same playlist info.
    this.injector = DoubleCheck.provider(new ArgumentProvider(FragmentHolder.create(sheet), 2));
  }

  /**
   * Casts the instance to the type the switch id expects, so a mismatched instance throws
   * ClassCastException; the bottom sheet and crossfade branches build a new presenter on every
   * call.
   */
  @Override
  public final void inject(Object instance) {
    switch (switchId) {
      case 0:
      {
        PlaylistActionsBottomSheet sheet = (PlaylistActionsBottomSheet) instance;
        // A new PlaylistActionsPresenter is created on each injection and combines the playlist info held
        // by injector with the app-wide parser and hint manager.
        sheet.presenter = new PlaylistActionsPresenter((io.reactivex.rxjava3.core.Scheduler) component.gsonProvider.get(), (BasicPlaylistInfo) injector.get(), (playlists.PlaylistRepository) component.hintProvider.get());
        // The navigation state comes from the component's featureGate provider and is cast; a
        // provider holding another type throws ClassCastException here.
        sheet.navController = (NavigationState) component.featureGate.get();
        return;
      }

      // Ids 1 to 6 run identical code: a new CategoryPresenter takes the legacy playlists DAO, the
      // analytics tracker, the string from injector and the main thread scheduler.
      case 1:
      ((CrossfadeDialogFragment) instance).presenter = new CategoryPresenter((PlaylistsDao) component.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (String) injector.get(), MainThreadSchedulers.mainThreadScheduler());
      return;

      case 2:
      ((CrossfadeDialogFragment) instance).presenter = new CategoryPresenter((PlaylistsDao) component.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (String) injector.get(), MainThreadSchedulers.mainThreadScheduler());
      return;

      case 3:
      ((CrossfadeDialogFragment) instance).presenter = new CategoryPresenter((PlaylistsDao) component.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (String) injector.get(), MainThreadSchedulers.mainThreadScheduler());
      return;

      case 4:
      ((CrossfadeDialogFragment) instance).presenter = new CategoryPresenter((PlaylistsDao) component.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (String) injector.get(), MainThreadSchedulers.mainThreadScheduler());
      return;

      case 5:
      ((CrossfadeDialogFragment) instance).presenter = new CategoryPresenter((PlaylistsDao) component.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (String) injector.get(), MainThreadSchedulers.mainThreadScheduler());
      return;

      case 6:
      ((CrossfadeDialogFragment) instance).presenter = new CategoryPresenter((PlaylistsDao) component.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (String) injector.get(), MainThreadSchedulers.mainThreadScheduler());
      return;

      // Ids 7 to 11 run identical code; the presenter is whatever injector yields, cast to
      // PlaylistNameViewModel, and analytics comes from the shared session manager provider.
      case 7:
      {
        PlaylistNameDialogFragment fragment = (PlaylistNameDialogFragment) instance;
        fragment.presenter = (PlaylistNameViewModel) injector.get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 8:
      {
        PlaylistNameDialogFragment fragment = (PlaylistNameDialogFragment) instance;
        fragment.presenter = (PlaylistNameViewModel) injector.get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 9:
      {
        PlaylistNameDialogFragment fragment = (PlaylistNameDialogFragment) instance;
        fragment.presenter = (PlaylistNameViewModel) injector.get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 10:
      {
        PlaylistNameDialogFragment fragment = (PlaylistNameDialogFragment) instance;
        fragment.presenter = (PlaylistNameViewModel) injector.get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      case 11:
      {
        PlaylistNameDialogFragment fragment = (PlaylistNameDialogFragment) instance;
        fragment.presenter = (PlaylistNameViewModel) injector.get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }

      // Reached for negative ids and ids above 11; only the crossfade and name dialog constructors
      // can store such an id.
      default:
      throw new IllegalArgumentException("switchId " + switchId);
    }
  }
}
