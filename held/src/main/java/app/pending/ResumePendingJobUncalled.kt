/*
 * Resuming calls run on the owner's animation runner inside a suspending call.
 */
package app.pending

import app.animation.AnimationRunner

class ResumePendingJob(private val owner: SearchMode) {
    suspend fun resume() {
        val runner: AnimationRunner = owner.animationRunner
        runner.run()
    }
}
