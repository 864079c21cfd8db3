package app.dispatch5

import app.either.Either
import com.qualarel.zumba.api.model.SollaRo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import managers.adapter.AdapterItem

/**
 * The choreo steps of one song (SollaRoActivity). The graph fills the streams: [sollaRo] is the
 * shared steps answer, [items] its rows, [subject] the steps that the rows select. A selected step
 * plays in the activity's video overlay until [closeVideo].
 */
class SollaRoPresenter {
    lateinit var uiScheduler: Scheduler

    /** The steps answer: a Success with the list, or a Left with the failure. */
    lateinit var sollaRo: Observable<Either<Throwable, List<SollaRo>>>

    /** Steps selected in the list. */
    lateinit var subject: PublishSubject<SollaRo>

    lateinit var items: Observable<List<AdapterItem>>

    private val closes = PublishSubject.create<Unit>()

    /** True from a step's selection until [closeVideo]: the step's video is shown. */
    val overlayVisible: Observable<Boolean>
        get() = Observable.merge(subject.map { true }, closes.map { false })

    /** Plays the step's video: the step goes to [subject], which shows the overlay. */
    fun openVideo(step: SollaRo) {
        subject.onNext(step)
    }

    fun closeVideo() {
        closes.onNext(Unit)
    }
}
