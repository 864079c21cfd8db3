package app.zumba.providers

import gi.h
import io.reactivex.rxjava3.core.Single

// Called by no file; moved here whole, verbatim.
internal suspend fun storeAwaitContinuation(param: Any?, function: (Any?) -> Any?): Any {
    // The function's result must be a Single; what its h() returns is passed back.
    return (function.invoke(param) as Single<Any>).h()
}
