/*
 * Builds DeepLinkMediaManager objects for Dagger from an Activity, an AudioSession, a ZinMusicDao
 * and a NavigationState. get() resolves the four providers on every call, in constructor order,
 * and returns a new manager. create only stores the providers, while newInstance takes values
 * already resolved.
 */
package com.qualarel.zumba.deeplink;

import android.app.Activity;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import app.main.NavigationState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkMediaManager_Factory implements Factory<DeepLinkMediaManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<ZinMusicDao> zinMusicDaoProvider;

  /**
   * Supplies the NavigationState that reaches the manager as its navController argument.
   */
  private final Provider<NavigationState> navControllerProvider;

  public DeepLinkMediaManager_Factory(
      Provider<Activity> activityProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<NavigationState> navControllerProvider) {
    this.activityProvider = activityProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.zinMusicDaoProvider = zinMusicDaoProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public DeepLinkMediaManager get() {
    // Every provider is asked for a value on each call; whether those values are shared depends on
    // the providers, not on this class.
    return new DeepLinkMediaManager(
        activityProvider.get(),
        audioSessionProvider.get(),
        zinMusicDaoProvider.get(),
        navControllerProvider.get());
  }

  public static DeepLinkMediaManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<NavigationState> navControllerProvider) {
    return new DeepLinkMediaManager_Factory(
        activityProvider, audioSessionProvider, zinMusicDaoProvider, navControllerProvider);
  }

  public static DeepLinkMediaManager newInstance(
      Activity activity,
      AudioSession audioSession,
      ZinMusicDao zinMusicDao,
      NavigationState navController) {
    return new DeepLinkMediaManager(
        activity,
        audioSession,
        zinMusicDao,
        navController);
  }
}
