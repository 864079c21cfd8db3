/*
 * Exposes the singleton FirebaseAudioSessionManager as the MediaAdmin the audio player depends on.
 */
package com.qualarel.zumba.dagger.modules

import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MediaModule {

    @Provides
    @Singleton
    fun mediaAdmin(firebaseMediaSessionManager: FirebaseAudioSessionManager): MediaAdmin = firebaseMediaSessionManager

}
