/*
 * Creates FeaturedManager objects for Dagger, wiring together a carousel presenter, a featured
 * pager adapter, a deep-link media manager and a Context. The four providers are stored at
 * construction and read again on each get(), so every manager gets whatever presenter and adapter
 * those providers yield at that moment. newInstance() is the path for callers that already hold
 * the values.
 */
package com.qualarel.zumba.carousel;

import android.content.Context;

import com.qualarel.zumba.deeplink.DeepLinkMediaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedManager_Factory implements Factory<FeaturedManager> {
  private final Provider<CarouselPresenter> presenterProvider;

  private final Provider<FeaturedPagerAdapter> adapterProvider;

  private final Provider<DeepLinkMediaManager> deepLinkManagerProvider;

  private final Provider<Context> contextProvider;

  public FeaturedManager_Factory(
      Provider<CarouselPresenter> presenterProvider,
      Provider<FeaturedPagerAdapter> adapterProvider,
      Provider<DeepLinkMediaManager> deepLinkManagerProvider,
      Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeaturedManager get() {
    // Arguments are drawn left to right. If the presenter or adapter bindings are unscoped, each
    // manager receives its own new presenter and adapter.
    return new FeaturedManager(presenterProvider.get(), adapterProvider.get(), deepLinkManagerProvider.get(), contextProvider.get());
  }

  public static FeaturedManager_Factory create(
      Provider<CarouselPresenter> presenterProvider,
      Provider<FeaturedPagerAdapter> adapterProvider,
      Provider<DeepLinkMediaManager> deepLinkManagerProvider,
      Provider<Context> contextProvider) {
    return new FeaturedManager_Factory(presenterProvider, adapterProvider, deepLinkManagerProvider, contextProvider);
  }

  public static FeaturedManager newInstance(CarouselPresenter presenter,
      FeaturedPagerAdapter adapter, DeepLinkMediaManager deepLinkManager, Context context) {
    return new FeaturedManager(presenter, adapter, deepLinkManager, context);
  }
}
