/*
 * Fills six fields of a BaseMusicFragment from Dagger providers: the fragment's Android injector,
 * a filter presenter, a songs presenter typed on ZinMusic, the audio session, analytics and the
 * initial music query. The injector field is declared for BaseFragment, so it is written through
 * BaseFragment_MembersInjector.injectInjector. The other five fields use this class's own static
 * setters. The constructor or create only keeps the providers, and they are read solely inside
 * injectMembers.
 */
package com.qualarel.zumba.view.base;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMusicFragment_MembersInjector implements MembersInjector<BaseMusicFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  /**
   * The provider is typed on ZinMusic, so only a BaseSongsPresenter<ZinMusic> binding can be
   * supplied here.
   */
  private final Provider<BaseSongsPresenter<ZinMusic>> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Named queryAndSource, but it holds the InitialMusicQuery provider, whose value lands in the
   * fragment's queryAndSource field.
   */
  private final Provider<InitialMusicQuery> queryAndSourceProvider;

  public BaseMusicFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<BaseSongsPresenter<ZinMusic>> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InitialMusicQuery> queryAndSourceProvider) {
    // No get() runs here, so a missing or failing binding only shows up when injectMembers is
    // called.
    this.injectorProvider = injectorProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.queryAndSourceProvider = queryAndSourceProvider;
  }

  public static MembersInjector<BaseMusicFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<BaseSongsPresenter<ZinMusic>> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InitialMusicQuery> queryAndSourceProvider) {
    return new BaseMusicFragment_MembersInjector(
        injectorProvider,
        filterPresenterProvider,
        presenterProvider,
        audioSessionProvider,
        analyticsProvider,
        queryAndSourceProvider);
  }

  @Override
  public void injectMembers(BaseMusicFragment instance) {
    // The BaseFragment field comes first, then the five music-fragment fields in constructor
    // order. A get() that throws leaves the fields after it unset.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectFilterPresenter(instance, filterPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAudioSession(instance, audioSessionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectQueryAndSource(instance, queryAndSourceProvider.get());
  }

  /**
   * Each setter is a direct assignment with no null check. The field must be reachable from this
   * package for the write to compile, and a null value is stored as passed.
   */
  public static void injectFilterPresenter(
      BaseMusicFragment instance, FilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }

  public static void injectPresenter(
      BaseMusicFragment instance, BaseSongsPresenter<ZinMusic> presenter) {
    instance.presenter = presenter;
  }

  public static void injectAudioSession(
      BaseMusicFragment instance, AudioSession audioSession) {
    instance.audioSession = audioSession;
  }

  public static void injectAnalytics(
      BaseMusicFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectQueryAndSource(
      BaseMusicFragment instance, InitialMusicQuery queryAndSource) {
    instance.queryAndSource = queryAndSource;
  }
}
