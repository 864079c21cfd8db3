/*
 * Reads the current user's entry under the audio_sessions node and exposes the DeviceMeta stored
 * in its device child, along with a single error stream. The path is rebuilt from userPreferences
 * on each access, so it follows whichever user id is stored at that moment.
 */
package com.qualarel.zumba.firebase

import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.switchdevice.DeviceMeta
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton class FirebaseAudioSessionNodeDao @Inject constructor(firebaseAuthenticator: FirebaseAuthenticator,
                                                                 userPreferences: UserPreferences) : FirebaseNodeDao(firebaseAuthenticator, userPreferences) {

    /**
     * For example, with user id u1 the node path is audio_sessions/u1.
     */
    override val nodeName: String
        get() = "$NODE_AUDIO_SESSIONS/${userPreferences.userId}"

    companion object {
        private const val NODE_AUDIO_SESSIONS = "audio_sessions"
        const val NODE_DEVICE = "device"
    }

    val userIdNodeValue: Observable<DeviceMeta> get() = nodeSnapshot
            .onlySuccess()
            .map { it!!.child(NODE_DEVICE).getValue(DeviceMeta::class.java) }

    /**
     * Combines failed snapshot reads with errors from errorNodeReference, so one subscriber sees
     * both kinds.
     */
    val errorObservable: Observable<Throwable> get() = nodeSnapshot
            .onlyError()
            .mergeWith(errorNodeReference)

}
