package app.playlist.name

import app.common.CommonFunctions
import app.volume.FunctionAdapter
import app.util.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import app.util.PublishSubject
import app.util.ResultStreams
import io.reactivex.rxjava3.core.Scheduler
import com.bumptech.glide.d_2

abstract class PlaylistNameViewModel(uiScheduler: Scheduler) {
    abstract fun saveName(name: String): Observable<*>

    open val isSubmitEnabled: Boolean
        get() = false

    open val emptyEvents: Observable<Unit> = Observable.never()
    val filteredNames: Observable<String>
    val mergedSubmissions: Observable<Boolean>
    val enabledSubmissions: Observable<NameSubmitted>
    val disabledSubmissions: Observable<NameSubmitted>
    val errorMessages: Observable<Throwable>
    val nameSubject: BehaviorSubject<String>
    val submitSubject: PublishSubject<Unit>

    init {
        val submitSubject = PublishSubject.create<Unit>()
        val nameSubject = BehaviorSubject.create<String>()
        // share() lets the save chain and mergedSubmissions reuse one subscription to the name and
        // submit subjects.
        val textSubmittedObservable = d_2.M(nameSubject, submitSubject)
            .filter(FunctionAdapter(CommonFunctions(18), 28))
            .share()
        // switchMap drops a save still running when a newer submit arrives; replay().refCount()
        // lets every result stream share one save and see its latest result.
        val submissions = textSubmittedObservable
            .switchMap(FunctionAdapter(NameUpdateFunction(this, 0), 29))
            .observeOn(uiScheduler)
            .replay()
            .refCount()

        // This is a separate merge, not the shared one above.
        filteredNames = d_2.M(nameSubject, submitSubject)
            .filter(SwitchCallback(0, CommonFunctions(19)))
        mergedSubmissions = Observable.merge(d_2.N(textSubmittedObservable), d_2.L(submissions))
        enabledSubmissions = ResultStreams.successes(submissions)
            .filter(SwitchCallback(1, NameUpdateFunction(this, 1)))
        disabledSubmissions = ResultStreams.successes(submissions)
            .filter(SwitchCallback(2, NameUpdateFunction(this, 2)))
        errorMessages = ResultStreams.errors(submissions)
        this.nameSubject = nameSubject
        this.submitSubject = submitSubject
    }
}
