/*
 * Injects six members into an AllMusicFragment. The dispatching injector, declared on the base
 * fragment, comes first. Then come the filter presenter, song presenter, audio session, analytics
 * and initial music query, declared on the base music fragment. Each value comes from its own
 * provider and is written through the static setters of BaseFragment_MembersInjector and
 * BaseMusicFragment_MembersInjector.
 */
package com.qualarel.zumba.view.music.allsongs;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.BaseMusicFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AllMusicFragment_MembersInjector implements MembersInjector<AllMusicFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<BaseSongsPresenter<ZinMusic>> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the InitialMusicQuery that is written into the member the setter names
   * queryAndSource.
   */
  private final Provider<InitialMusicQuery> queryAndSourceProvider;

  public AllMusicFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<BaseSongsPresenter<ZinMusic>> presenterProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Analytics> analyticsProvider,
      Provider<InitialMusicQuery> queryAndSourceProvider) {
    this.injectorProvider = injectorProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.queryAndSourceProvider = queryAndSourceProvider;
  }

  /**
   * Arguments follow field order; every provider has a different type, so a swapped pair fails to
   * compile rather than injecting the wrong value.
   */
  public static MembersInjector<AllMusicFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<BaseSongsPresenter<ZinMusic>> presenterProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Analytics> analyticsProvider,
      Provider<InitialMusicQuery> queryAndSourceProvider) {
    return new AllMusicFragment_MembersInjector(injectorProvider, filterPresenterProvider, presenterProvider, audioSessionProvider, analyticsProvider, queryAndSourceProvider);
  }

  @Override
  public void injectMembers(AllMusicFragment instance) {
    // The base-fragment member is set first, then the five music-fragment members. Each provider's
    // get() runs on every call, so injecting the same fragment again can replace its values with
    // new instances when a binding is unscoped.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseMusicFragment_MembersInjector.injectFilterPresenter(instance, filterPresenterProvider.get());
    BaseMusicFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseMusicFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    BaseMusicFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseMusicFragment_MembersInjector.injectQueryAndSource(instance, queryAndSourceProvider.get());
  }
}
