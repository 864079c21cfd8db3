/*
 * Binds an AiFeedbackAction to a nullable delay; invoking the object passes that delay to execute.
 */
package app.feed

import app.store.AiFeedbackAction

class LongSuspendAction(
    val flow: AiFeedbackAction<Long?, Any?>,
    val delayMillis: Long?
) {
    suspend operator fun invoke() = flow.execute(delayMillis)
}
