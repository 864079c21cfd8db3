package com.qualarel.zumba.shared.activitycallbacks

import rx.Observable
import rx.subjects.PublishSubject

/**
 * PublishSubject delivers only results arriving after subscription, so earlier results are not
 * replayed.
 */
class ActivityCallbacks {
    private val onActivityResultSubject = PublishSubject.create<ActivityResult>()
    private val onRequestPermissionResultSubject = PublishSubject.create<RequestedPermissions>()

    /**
     * Typed as Observable so subscribers get no onNext to emit through.
     */
    val onActivityResult = onActivityResultSubject as Observable<ActivityResult>
    val onRequestPermissionResult = onRequestPermissionResultSubject as Observable<RequestedPermissions>

    fun propagateOnActivityResult(activityResult: ActivityResult) {
        onActivityResultSubject.onNext(activityResult)
    }
    fun propagateOnRequestPermissionResult(permissionsResult: RequestedPermissions) {
        onRequestPermissionResultSubject.onNext(permissionsResult)
    }
}
