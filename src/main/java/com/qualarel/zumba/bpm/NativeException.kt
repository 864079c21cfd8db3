/*
 * An exception whose stack trace native code can extend with the native call site. @Keep keeps the
 * class and its hook under these names so JNI can find them.
 */
package com.qualarel.zumba.bpm

import androidx.annotation.Keep

@Keep
open class NativeException(override val message: String? = null) : Exception(message) {

    // Prepends the native call site to the stack trace.
    @Keep
    fun __jni_setLocation(
        functionName: String,
        file: String,
        line: Int,
    ) {
        // The new array is fully built before it is assigned, so stackTrace[index - 1] still reads
        // the old trace; three frames become four, with the native frame first.
        val i = stackTrace.size
        stackTrace = Array(i + 1) { index ->
            if (index == 0) {
                StackTraceElement("<native>", functionName, file, line)
            } else {
                stackTrace[index - 1]
            }
        }
    }
}
