package app.player.state

import kotlinx.coroutines.flow.Flow
import app.network2.g_2

// Kinds of PlayerFunction that no caller creates, moved verbatim.
private fun playerFunctionUncalledKinds(kind: Int, it: Any?): Any? = when (kind) {
            17 -> g_2.o(it as Flow<*>)
    else -> null
}
