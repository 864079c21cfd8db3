/*
 * Runnable that, when run, passes the stored rollouts state to the listener's
 * onRolloutsStateChanged. Every variant value leads to the same call, so run behaves the same for
 * each.
 */
package rollouts;

import Ae.d_2;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

/**
 * Notifies a CrashlyticsRemoteConfigListener that the rollouts state has changed.
 */
public final class RolloutsStateNotifier implements Runnable {

  public final int variant;
  public final d_2 rolloutsState;
  public final CrashlyticsRemoteConfigListener listener;

  /**
   * Nothing is checked here; a null listener fails only when run is called.
   */
  public RolloutsStateNotifier(
      CrashlyticsRemoteConfigListener listener,
      d_2 rolloutsState,
      int variant) {
    this.variant = variant;
    this.listener = listener;
    this.rolloutsState = rolloutsState;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0:
        listener.onRolloutsStateChanged(rolloutsState);
        return;
      default:
        listener.onRolloutsStateChanged(rolloutsState);
        return;
    }
  }
}
