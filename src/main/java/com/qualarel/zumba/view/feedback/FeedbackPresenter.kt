/*
 * Turns each submitted text into a feedback request and exposes the outcome as UI streams. Text
 * enters through sendFeedback into a PublishSubject, so only subscribers already attached receive
 * it. Blank or null text goes to textInvalidError, and any other text is sent through userDao.
 */
package com.qualarel.zumba.view.feedback

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.Feedback
import com.qualarel.zumba.api.model.FeedbackResponse
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toUnit
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

class FeedbackPresenter @Inject constructor(@UiScheduler uiScheduler: Scheduler,
                                            userDao: UserDao) {

    private val submittedText = PublishSubject.create<String>()

    val textInvalidError: Observable<Unit> = submittedText
            .filter { it.isNullOrBlank() }
            .toUnit()

    private val textValid: Observable<String> = submittedText
            .filter { !it.isNullOrBlank() }
            .map { it!! }

    /**
     * switchMap drops an earlier request's result when new text arrives. replay(1).refCount()
     * shares one request among the progress, success and error subscribers.
     */
    private val sendFeedbackResponse: Observable<ResponseOrError<FeedbackResponse>> = textValid
            .map { Feedback(it) }
            .switchMap { userDao.sendFeedback(it) }
            .observeOn(uiScheduler)
            .replay(1).refCount()

    /**
     * Valid text emits true, and its response emits false. Blank text emits nothing here.
     */
    val progressObservable = Observable.merge(
            textValid.mapToTrue(),
            sendFeedbackResponse.mapToFalse()
    )

    val enabledButtonObservable = progressObservable.map { !it }

    val successObservable = sendFeedbackResponse.onlySuccess().toUnit()
    val errorObservable = sendFeedbackResponse.onlyError()

    fun sendFeedback(text: String?) {
        submittedText.onNext(text)
    }
}
