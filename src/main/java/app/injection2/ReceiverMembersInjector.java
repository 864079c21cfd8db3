package app.injection2;

import app.analytics2.AnalyticsTracker;
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver;
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

/**
 * Injects members into the share target receiver (switch id 0) and the retry music download
 * receiver (any other id).
 */
public final class ReceiverMembersInjector implements app.events2.EventHandler {
  // The activity injector factories hand it on as an EventHandler.
  @Override
  public final void onEvent(Object instance) { inject(instance); }

  public final int switchId;

  public final AppMembersInjector component;

  public ReceiverMembersInjector(AppMembersInjector component, int switchId) {
    this.switchId = switchId;
    this.component = component;
  }

  /**
   * Id 0 sets analytics on a ShareTargetBroadcastReceiver. Any other id assumes a
   * RetryMusicDownloadReceiver, and an instance of another type throws ClassCastException.
   */
  @Override
  public final void inject(Object instance) {
    switch (switchId) {
      case 0:
      ((ShareTargetBroadcastReceiver) instance).analytics = (AnalyticsTracker) component.sessionManager.get();
      return;

      default:
      ((RetryMusicDownloadReceiver) instance).musicDownloadManager = (dagger.Lazy) DoubleCheck.lazy(component.playlistSyncManagerProvider);
      return;
    }
  }
}
