package app.dravomex

import app.core.FragmentCollector
import app.state.StateHolder
import kotlinx.coroutines.CoroutineScope

/** Block that collects the holder's state into the landing fragment. */
fun collectStateBlock(
    holder: StateHolder,
    fragment: BaseLandingFragment,
): suspend CoroutineScope.() -> Unit = {
    holder.state.collect(FragmentCollector(fragment, 9))
}
