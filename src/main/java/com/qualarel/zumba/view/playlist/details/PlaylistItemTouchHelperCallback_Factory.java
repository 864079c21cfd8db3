/*
 * Supplies PlaylistItemTouchHelperCallback instances, taking the activity Context from its
 * provider on each get call and passing it to the callback's constructor.
 */
package com.qualarel.zumba.view.playlist.details;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistItemTouchHelperCallback_Factory
    implements Factory<PlaylistItemTouchHelperCallback> {
  private final Provider<Context> contextProvider;

  public PlaylistItemTouchHelperCallback_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistItemTouchHelperCallback get() {
    // Returns a new callback on every call, and that callback reads the drag elevation from this
    // context's resources.
    return new PlaylistItemTouchHelperCallback(contextProvider.get());
  }

  public static PlaylistItemTouchHelperCallback_Factory create(
      Provider<Context> contextProvider) {
    return new PlaylistItemTouchHelperCallback_Factory(contextProvider);
  }

  /**
   * Proxies {@link PlaylistItemTouchHelperCallback#PlaylistItemTouchHelperCallback(Context)}
   */
  public static PlaylistItemTouchHelperCallback newInstance(
      Context context) {
    // Builds the callback from a Context the caller already has, with no provider involved.
    return new PlaylistItemTouchHelperCallback(context);
  }
}
