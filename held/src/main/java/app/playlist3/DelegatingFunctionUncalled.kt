package app.playlist3

import app.injection.PlayerEventHandler

// Members of DelegatingFunction that no caller selects (callers: 2 PlaylistActionFunction's BiFunction, 3 its Function, 24, 25,
// 28, 29 PlaylistEventFunction's Func1, 26, 27 AudioStateFlows' Func1), moved verbatim: the BiFunction default (a TaggedDelegate
// giving a ConnectionType) and the rx1 Action1 `call` (its JVM signature clashes with Func1.call).
private class DelegatingFunctionUncalled(@JvmField val target: Any?, @JvmField val id: Int) {
    fun i(o: Any, o1: Any): Any {
        when (id) {
            else -> {
                // Every id other than 2 expects a TaggedDelegate returning a ConnectionType.
                return (target as TaggedDelegate).invoke(o, o1) as ConnectionType
            }
        }
    }

    fun call(o: Any?) {
        when (id) {
            // Ids 12, 13 and all others run the same call. The id only keeps instances apart, not
            // behaviour.
            12 -> {
                (target as PlayerEventHandler).invoke(o)
            }
            13 -> {
                (target as PlayerEventHandler).invoke(o)
            }
            else -> {
                (target as PlayerEventHandler).invoke(o)
            }
        }
    }
}

// DelegatingFunction kind 24: built only by PlaylistEventFunction 13 (now in PlaylistEventFunctionUncalled). Moved verbatim:
/*
            24 -> {
                return (target as PlayerOptionsHandler.Hold).invoke(o) as Boolean
            }
*/

// DelegatingFunction kind 28 (built only by PlaylistEventFunction 20) and the call() default (a PlayerOptionsHandler.Hold,
// built only by PlaylistEventFunction 22; both kinds now in PlaylistEventFunctionUncalled). Moved verbatim:
/*
            28 -> {
                // Id 28 wraps PlaylistEventFunction(18), turning raw playback ints into
                // PlayerState.
                return (target as PlaylistEventFunction).invoke(o) as PlayerState
            }
            else -> {
                return (target as PlayerOptionsHandler.Hold).invoke(o) as Boolean
            }
*/
