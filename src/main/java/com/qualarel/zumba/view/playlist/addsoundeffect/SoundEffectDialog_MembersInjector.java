/*
 * Fills the four injectable fields of a SoundEffectDialog: image loader, presenter, analytics and
 * UI scheduler. injectMembers resolves each provider in that order and assigns the value straight
 * to the dialog's field, so those fields must be reachable from this package. The static inject
 * methods let a component set a single field without building the injector.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SoundEffectDialog_MembersInjector implements MembersInjector<SoundEffectDialog> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SoundEffectDialogPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public SoundEffectDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<SoundEffectDialogPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  public static MembersInjector<SoundEffectDialog> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SoundEffectDialogPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SoundEffectDialog_MembersInjector(imageLoaderProvider, presenterProvider, analyticsProvider, uiSchedulerProvider);
  }

  @Override
  public void injectMembers(SoundEffectDialog instance) {
    // Each provider is asked afresh on every injectMembers call, so injecting two dialogs can give
    // each its own presenter if the presenter provider builds a new one each time.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUiScheduler(instance, uiSchedulerProvider.get());
  }

  public static void injectImageLoader(SoundEffectDialog instance, ImageLoader imageLoader) {
    // Direct field writes run no setter logic in the dialog. The dialog has these values only
    // after injection has run.
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(SoundEffectDialog instance,
      SoundEffectDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SoundEffectDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUiScheduler(SoundEffectDialog instance, Scheduler uiScheduler) {
    instance.uiScheduler = uiScheduler;
  }
}
