package app.util

/** The UI scheduler the dialogs get injected (an RxJava 3 Scheduler). */
typealias TaskScheduler = io.reactivex.rxjava3.core.Scheduler
