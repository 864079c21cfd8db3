/*
 * Relays activity results, permission results and the created event from the activity to any
 * subscriber. The activity calls the propagate methods and other code subscribes to the matching
 * observables. Publish subjects keep no history, so subscribers see only events sent after they
 * subscribe.
 */
package com.qualarel.zumba.shared.activitycallbacks

import rx.Observable
import rx.subjects.PublishSubject

class ActivityCallbacks {
    private val onActivityResultSubject = PublishSubject.create<ActivityResult>()
    private val onRequestPermissionResultSubject = PublishSubject.create<RequestedPermissions>()
    private val onActivityCreatedSubject = PublishSubject.create<Unit>()

    /**
     * Typed as Observable so consumers get only the read side.
     */
    val onActivityResult = onActivityResultSubject as Observable<ActivityResult>
    val onRequestPermissionResult = onRequestPermissionResultSubject as Observable<RequestedPermissions>
    val onActivityCreated = onActivityCreatedSubject as Observable<Unit>

    fun propagateOnActivityResult(activityResult: ActivityResult) {
        onActivityResultSubject.onNext(activityResult)
    }
    fun propagateOnRequestPermissionResult(permissionsResult: RequestedPermissions) {
        onRequestPermissionResultSubject.onNext(permissionsResult)
    }

    /** Called once the activity's onCreate, its subclasses' included, has run. */
    fun propagateOnActivityCreated() {
        onActivityCreatedSubject.onNext(Unit)
    }
}
