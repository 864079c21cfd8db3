package app.zumba.providers

import Ai.w_2
import gi.h

internal suspend fun storeAwaitContinuation(param: Any?, function: (Any?) -> Any?): Any {
    // The function's result must be a w_2; what its h() returns is passed back.
    return (function.invoke(param) as w_2).h()
}
