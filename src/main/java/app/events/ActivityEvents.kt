@file:JvmName("ActivityEvents")

package app.events

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import rx.Observable

/** The activity results, each with the dialog whose request it answers. */
val ActivityCallbacks.resultEvents: Observable<ResultEvent>
    get() = onActivityResult.map { ResultEvent(it.requestCode, it.resultCode, it.data) }

/** The permission results, each with the dialog whose request it answers. */
val ActivityCallbacks.surveyEvents: Observable<SurveyEvent>
    get() = onRequestPermissionResult.map { SurveyEvent(it.requestCode, it.permissions, it.grantResult.toIntArray()) }
