package app.search2

import app.store.AiFeedbackAction

/** A use case run for its effect alone: [execute] does the work and returns nothing. */
abstract class BackgroundInteractor<P> : AiFeedbackAction<P, Unit>
