/*
 * Binds FirebaseNodeDao to the urgent_notification_android node and reads it as UrgentMessage
 * values. As a singleton, every caller shares the same replayed streams.
 */
package com.qualarel.zumba.firebase

import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.urgent.UrgentMessage
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class FirebaseUrgentNotificationDao @Inject constructor(
        firebaseAuthenticator: FirebaseAuthenticator,
        userPreferences: UserPreferences) : FirebaseNodeDao(
        firebaseAuthenticator, userPreferences) {

    override val nodeName: String
        get() = NODE_URGENT_MESSAGE

    /**
     * Each successful snapshot is deserialized with getValue, which gives null when the node holds
     * no data.
     */
    fun getUrgentMessageNode(): Observable<UrgentMessage> {
        return nodeSnapshot.onlySuccess()
                .map { it!!.getValue(UrgentMessage::class.java) }
    }


    fun getErrorObservable(): Observable<Throwable> {
        // Errors from resolving the reference and errors from listening to the node come out of
        // one merged stream.
        return rx.Observable.merge(nodeSnapshot.onlyError(), errorNodeReference)
    }

    companion object {
        private const val NODE_URGENT_MESSAGE = "urgent_notification_android"
    }


}
