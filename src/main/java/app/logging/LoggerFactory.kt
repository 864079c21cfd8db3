package app.logging

import com.qualarel.zumba.dagger.modules.AudioPlayerModule
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_PlayerLoggerFactory
import qualarel.com.zumbacommons.audio.utils.Logger

/** The app's logger for holders built outside the graph (the same one the app graph provides). */
object LoggerFactory {
    @JvmStatic
    fun create(): Logger = AudioPlayerModule_PlayerLoggerFactory.playerLogger(AudioPlayerModule())
}
