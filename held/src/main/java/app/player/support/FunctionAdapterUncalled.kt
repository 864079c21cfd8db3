package app.player.support

import rx.functions.Func1

// The rx1 Func1 face of FunctionAdapter: Kotlin can't give one class both Func1's and Action1's `call(value)`
// (they differ only in the return type), and its only Func1 uses were VideoPlayerFunctions sub-types that nothing
// builds and one filter in VideoPlayerController, which now passes a Func1 lambda. Moved verbatim; this file stays
// out of the build.
private class FunctionAdapterUncalled(private val action: Int, private val function: Function1<*, *>) : Func1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call_2(value: Any?): Any? {
        return (function as Function1<Any?, Any?>).invoke(value)
    }

}
