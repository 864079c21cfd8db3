/*
 * Maps a fixed switch id to the members injector for one receiver or activity type. The id is set
 * once at construction, and create casts the incoming instance to the type that id expects. It
 * then returns a new injector bound to the shared app component, passing the instance along for
 * the sound effect, trim and playlist reorder screens.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.settingstips.TipActivity;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity;
import dagger.android.AndroidInjector;

/**
 * Creates the members injector for the receiver or activity selected by {@code switchId}.
 */
public final class ActivityInjectorFactory implements AndroidInjector.Factory {
  /**
   * Set once at construction; ids 0 to 6 each have their own case, and any other value falls
   * through to the What's New activity.
   */
  public final int switchId;

  public final AppMembersInjector component;

  public ActivityInjectorFactory(AppMembersInjector component, int switchId) {
    this.switchId = switchId;
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Each cast followed by getClass fails fast: a wrong type throws ClassCastException and a null
    // instance throws NullPointerException before any injector is built.
    switch (switchId) {
      case 0:
      ((ShareTargetBroadcastReceiver) instance).getClass();
      return new ReceiverMembersInjector(component, 0);

      case 1:
      ((SoundEffectActivity) instance).getClass();
      return new ActivityComponentInjector(component, (SoundEffectActivity) instance);

      case 2:
      ((TipActivity) instance).getClass();
      return new ActivityInjector2(component);

      case 3:
      ((TrimActivity) instance).getClass();
      return new ActivityComponentInjector(component, (TrimActivity) instance);

      case 4:
      ((VideoPlayerActivity) instance).getClass();
      return new ActivityInjector4(component);

      case 5:
      ((VideoPlaylistReorderActivity) instance).getClass();
      return new ActivityInjector3(component, (VideoPlaylistReorderActivity) instance);

      case 6:
      ((WebViewActivity) instance).getClass();
      return new ModuleHolder(component, 7);

      default:
      ((WhatsNewActivity) instance).getClass();
      return new ActivityInjector3(component, 5);
    }
  }
}
