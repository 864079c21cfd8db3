/*
 * Wires dependencies into Android screens through nested component classes. The app-level
 * component holds providers for analytics and navigation, and an inner activity-level component
 * reaches them through its enclosing instance. Per-fragment components inside that fill each
 * fragment's fields from all three levels. A playlists fragment is handled by calling the
 * factory's create, whose result then injects the fragment.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_Module_VolumeMusicFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_Module_VolumeVideoFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_PlaylistsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VolumeFragment;
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment;
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;
  private Provider<NavigationController> navigationControllerProvider;

  /**
   * An inner, non-static class, so its code and its nested classes can read the outer component's
   * providers directly.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private Provider<NavigationActivity> arg0Provider;

    private final class VolumeFragmentSubcomponentImpl implements NavigationModule_VolumeFragment.VolumeFragmentSubcomponent {
      private Provider<VolumeFragment> arg0Provider;

      private Provider<CategoryParams> provideCategoryParamsProvider;

      private Provider<SimpleMediaController> provideMediaControllerProvider;

      private Provider<VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.Factory> volumeVideoFragmentSubcomponentFactoryProvider;

      private Provider<VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent.Factory> volumeMusicFragmentSubcomponentFactoryProvider;

      /**
       * All setup runs once, at construction, from the fragment instance this component serves.
       */
      private VolumeFragmentSubcomponentImpl(VolumeFragment volumeFragment) {
        initialize(volumeFragment);
      }
    }

    private final class PlaylistsFragmentSubcomponentFactory implements NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent create(
          PlaylistsFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any component is built.
        Preconditions.checkNotNull(fragment);
        // A fresh module is made for every create call, so module state is never shared between
        // fragments.
        return new PlaylistsFragmentSubcomponentImpl(new PlaylistsFragment.Module(), fragment);
      }
    }

    private final class PlaylistsFragmentSubcomponentImpl implements NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent {
      @CanIgnoreReturnValue
      private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
        // The base injector comes from the enclosing activity component, so this fragment's own
        // children are injected through the activity's dispatching injector.
        BaseFragment_MembersInjector.injectInjector(instance,
            NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        PlaylistsFragment_MembersInjector.injectPresenter(instance, getPlaylistsPresenter());
        // Read from the outermost component's provider; whether each call yields the same instance
        // depends on that provider.
        PlaylistsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        PlaylistsFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        PlaylistsFragment_MembersInjector.injectFeaturedManager(instance, getFeaturedManager());
        PlaylistsFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        // The same object is returned, so callers may ignore the result.
        return instance;
      }
    }
  }
}
