package app.ui3

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.rxjava3.core.Single

/**
 * Asks the Play in-app update manager for this app's update info.
 */
class InAppUpdateHelper(@JvmField val client: AppUpdateManager) {

    /**
     * One request per subscription; the task's failure becomes the Single's error.
     */
    fun requestUpdateInfo(): Single<AppUpdateInfo> = Single.create { emitter ->
        client.appUpdateInfo
            .addOnSuccessListener { info -> emitter.onSuccess(info) }
            .addOnFailureListener { error -> emitter.tryOnError(error) }
    }
}
