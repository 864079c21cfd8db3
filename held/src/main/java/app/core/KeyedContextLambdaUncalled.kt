/*
 * Calling it returns Pb.g_2.A for the held context and a name from Be.E_2: field b when caseIndex
 * is 0, field a for any other index.
 */
package app.core

import android.content.Context
import kotlin.jvm.internal.Lambda

// Referenced by no file; moved here whole, verbatim.
class KeyedContextLambda(
    val context: Context,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val name = Be.E_2.b
                Pb.g_2.A(context, name)
            }
            else -> {
                val name = Be.E_2.a
                Pb.g_2.A(context, name)
            }
        }
    }
}
