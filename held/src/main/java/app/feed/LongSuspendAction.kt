package app.feed

import app.store.AiFeedbackAction

class LongSuspendAction(
    val flow: AiFeedbackAction,
    val delayMillis: Long?
) {
    /**
     * Invoking the object calls process with delayMillis, which may be null.
     */
    suspend operator fun invoke() = flow.process(delayMillis)
}
