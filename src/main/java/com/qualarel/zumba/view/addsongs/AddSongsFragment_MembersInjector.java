/*
 * Fills the fields of an AddSongsFragment from eight providers supplied at construction.
 * injectMembers asks each provider for one value per call. It writes the injector through the base
 * fragment injector and the five music-fragment fields through the music fragment injector. Last,
 * it sets appPreferences and navController through this class's own static helpers. Those helpers
 * assign the fields directly and can also be called on their own.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.BaseMusicFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddSongsFragment_MembersInjector implements MembersInjector<AddSongsFragment> {
  /**
   * Providers are kept rather than their values, so every injectMembers call fetches again unless
   * a provider caches its own result.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<BaseSongsPresenter<ZinMusic>> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InitialMusicQuery> queryAndSourceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NavigationState> navControllerProvider;

  /**
   * No provider is called here; values are read only when injectMembers runs.
   */
  public AddSongsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<BaseSongsPresenter<ZinMusic>> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InitialMusicQuery> queryAndSourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.queryAndSourceProvider = queryAndSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.navControllerProvider = navControllerProvider;
  }

  /**
   * Static entry point that only wraps the constructor, with the same argument order.
   */
  public static MembersInjector<AddSongsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<BaseSongsPresenter<ZinMusic>> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InitialMusicQuery> queryAndSourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NavigationState> navControllerProvider) {
    return new AddSongsFragment_MembersInjector(injectorProvider, filterPresenterProvider, presenterProvider, audioSessionProvider, analyticsProvider, queryAndSourceProvider, appPreferencesProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(AddSongsFragment instance) {
    // Base-class fields go in before subclass fields, and the get calls run in this order, so a
    // provider with side effects sees this sequence.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseMusicFragment_MembersInjector.injectFilterPresenter(instance, filterPresenterProvider.get());
    BaseMusicFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseMusicFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    BaseMusicFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseMusicFragment_MembersInjector.injectQueryAndSource(instance, queryAndSourceProvider.get());
    // The last two fields belong to AddSongsFragment itself and go through the helpers below.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the fragment field is reachable from this
   * package.
   */
  public static void injectAppPreferences(AddSongsFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Same direct field write for the navigation state, stored in the field named navController.
   */
  public static void injectNavController(AddSongsFragment instance,
      NavigationState navController) {
    instance.navController = navController;
  }
}
