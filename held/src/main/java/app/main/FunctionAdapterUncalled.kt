package app.main

import z2.Q_2

// Members of FunctionAdapter that no caller reaches (no BiConsumer / ObservableOnSubscribe use), moved verbatim.
private class FunctionAdapterUncalled(val target: Any?, val kind: Int) {
    /**
     * Ignores kind; target must be an A6.e_2.
     */
    fun b(p0: Any?, p1: Throwable?) {
        (target as A6.e_2).invoke(p0, p1)
    }

    /**
     * Ignores kind. The listener is added with B before the current A() value is emitted, and
     * emitter.d receives an Ah.c_2 that holds both the player and the listener.
     */
    fun j(emitter: Pi.i_2) {
        val listener = D7.r_2(emitter, 0)
        val player: Q_2 = target as Q_2
        player.B(listener)
        emitter.c(player.A())
        emitter.d(Ah.c_2(1, player, listener))
    }
}
