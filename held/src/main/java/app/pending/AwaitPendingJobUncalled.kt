/*
 * Awaiting calls run on the owner's animation runner inside a suspending call.
 */
package app.pending

import app.animation.AnimationRunner

class AwaitPendingJob(private val owner: SearchMode) {
    suspend fun await() {
        val runner: AnimationRunner = owner.animationRunner
        runner.run()
    }
}
