/*
 * Fills three fields of an OtherDevicePlayingActivity from Dagger providers: the Android injector
 * used by DaggerAppCompatActivity, the device-switching session manager and the audio session. The
 * constructor or create only stores the providers. No value is fetched until injectMembers runs,
 * which then writes each field through a static setter; the first setter belongs to
 * DaggerAppCompatActivity_MembersInjector and the other two are declared here.
 */
package com.qualarel.zumba.view.base;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OtherDevicePlayingActivity_MembersInjector implements MembersInjector<OtherDevicePlayingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<AudioSession> audioSessionProvider;

  public OtherDevicePlayingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<AudioSession> audioSessionProvider) {
    // Only the providers are kept, so building this object resolves none of the dependencies, and
    // one injector can fill several activity instances.
    this.androidInjectorProvider = androidInjectorProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.audioSessionProvider = audioSessionProvider;
  }

  public static MembersInjector<OtherDevicePlayingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<AudioSession> audioSessionProvider) {
    return new OtherDevicePlayingActivity_MembersInjector(
        androidInjectorProvider,
        switchDevicesManagerProvider,
        audioSessionProvider);
  }

  @Override
  public void injectMembers(OtherDevicePlayingActivity instance) {
    // The DaggerAppCompatActivity field is written before this class's two. If any get() throws,
    // the fields already written stay set and the later ones keep their prior values.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    injectAudioSession(instance, audioSessionProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as given, and the
   * field has to be reachable from this package for the assignment to compile.
   */
  public static void injectSwitchDevicesManager(
      OtherDevicePlayingActivity instance, FirebaseAudioSessionManager switchDevicesManager) {
    instance.switchDevicesManager = switchDevicesManager;
  }

  public static void injectAudioSession(
      OtherDevicePlayingActivity instance, AudioSession audioSession) {
    instance.audioSession = audioSession;
  }
}
