/*
 * Stops the work named by token.a.a with stopReason and logs the outcome. With useProcessorStop it
 * fetches a value via processor.b while holding processor.k and passes it to e_2.e; otherwise it
 * calls processor.i.
 */
package app.work

import F4.A_2
import G4.e_2
import G4.j_2

class StopWorkRunnable(
    val processor: e_2,
    val token: j_2,
    val useProcessorStop: Boolean,
    val stopReason: Int
) : Runnable {

    override fun run() {
        val stopped = if (useProcessorStop) {
            val workSpecId = token.a.a
            val worker = synchronized(processor.k) { processor.b(workSpecId) }
            e_2.e(workSpecId, worker, stopReason)
        } else {
            processor.i(token, stopReason)
        }

        A_2.e().a(A_2.tagWithPrefix("StopWorkRunnable"), "StopWorkRunnable for " + token.a.a + "; Processor.stopWork = " + stopped)
    }
}
