/*
 * Turns name edits and submit taps into UI streams. Each submit takes the latest name. Blank names
 * go out on filteredNames, and all others are saved through saveName. Save results are read as
 * Either values and split into failures and successes. Successes reach enabledSubmissions when
 * isSubmitEnabled is false and disabledSubmissions when it is true.
 */
package app.playlist.name

import app.either.Either
import app.either.ObservableExtensions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Scheduler

abstract class PlaylistNameViewModel(uiScheduler: Scheduler) {
    abstract fun saveName(name: String): Observable<*>

    open val isSubmitEnabled: Boolean
        get() = false

    open val emptyEvents: Observable<String> = Observable.never()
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
        // withLatestFrom emits nothing for a submit that arrives before any name, so early taps
        // are lost.
        val textSubmittedObservable = submitSubject.withLatestFrom(nameSubject) { _, name -> name }
            .filter { it.isNotBlank() }
            .share()
        // switchMap drops a save still pending when a newer non-blank submit arrives.
        val submissions = textSubmittedObservable
            .switchMap { NameUpdateFunction(this, 0).invoke(it) as Observable<*> }
            .observeOn(uiScheduler)
            .replay()
            .refCount()

        filteredNames = submitSubject.withLatestFrom(nameSubject) { _, name -> name }
            .filter { it.isBlank() }
        // Example: submitting "Cardio" emits true at once and false when its save result arrives,
        // which suits a busy indicator.
        mergedSubmissions = Observable.merge(textSubmittedObservable.map { true }, submissions.map { false })
        @Suppress("UNCHECKED_CAST")
        val results = submissions as Observable<Either<Throwable, NameSubmitted>>
        enabledSubmissions = ObservableExtensions.successes(results)
            .filter { SwitchCallback(1, NameUpdateFunction(this, 1)).test(it) }
        disabledSubmissions = ObservableExtensions.successes(results)
            .filter { SwitchCallback(2, NameUpdateFunction(this, 2)).test(it) }
        errorMessages = ObservableExtensions.failures(results)
        this.nameSubject = nameSubject
        this.submitSubject = submitSubject
    }
}
