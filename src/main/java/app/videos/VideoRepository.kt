package app.videos

import com.userleap.SurveyState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Survey readiness for the screens that host the navigation: each state reported for a tracked
 * event reaches every open screen, which presents the survey when it is READY.
 */
class VideoRepository {
    private val surveyStates = PublishSubject.create<SurveyState>()

    val surveyEvents: Observable<SurveyState> = surveyStates

    /** Called with the state the survey service answers for a tracked event. */
    fun onSurveyState(state: SurveyState) {
        surveyStates.onNext(state)
    }
}
