/*
 * Starts four content effects through separate ScopeLaunchers when invoked. Each launcher is built
 * from the store and its own number, 0x14 to 0x17, and every effect gets the store's logger; only
 * the first also receives the input.
 */
package app.sync

import app.effects.FirstContentEffect
import app.effects.FourthContentEffect
import app.effects.SecondContentEffect
import app.effects.ThirdContentEffect
import app.launch.ScopeLauncher
import kotlinx.coroutines.CoroutineScope

internal class StartupTasks(
    val state: StateStore,
    val input: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val logger = state.settings.logger
        val launchFirst = ScopeLauncher(state, 0x14)
        val launchSecond = ScopeLauncher(state, 0x15)
        val launchThird = ScopeLauncher(state, 0x16)
        val launchFourth = ScopeLauncher(state, 0x17)
        // The launchers are invoked one after another in this order.
        launchFirst.invoke(FirstContentEffect(input, logger, null))
        launchSecond.invoke(SecondContentEffect(logger, null))
        launchThird.invoke(ThirdContentEffect(logger, null))
        launchFourth.invoke(FourthContentEffect(logger, null))
    }
}
