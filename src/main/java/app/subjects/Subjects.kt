package app.subjects

import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A stream of events (clicks) that also accepts them: the app's EventSubject over Any. */
typealias EventSubject = app.rx.EventSubject<Any>

/** A subject that keeps its latest value for late subscribers (the selected sound effect option). */
typealias ValueSubject = BehaviorSubject<Any>
