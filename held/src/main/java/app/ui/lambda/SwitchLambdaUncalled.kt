/*
 * Runs a kind-selected action on the first captured value. Some kinds only check the value's type
 * and return Unit. Others fill a rotation keyframe config, report deeplink errors, map a response
 * to Success or Failure, or read a flag from an Asset. Kinds without a branch return null.
 */
package app.ui.lambda

import com.meldetor.shared.api.model.Asset
import com.meldetor.shared.api.model.isFrontCameraAngle
import com.meldetor.shared.api.model.isLeftStartingFoot
import com.meldetor.shared.api.model.isVerbalCueOff
import java.io.IOException
import java.net.UnknownHostException
import kotlin.jvm.internal.Intrinsics
import io.reactivex.rxjava3.disposables.Disposable

// Branches of SwitchLambda that no caller builds (kinds created: 2,7,10,13,14,15,17,18,24,25,26,27,28,else), moved verbatim.
private fun SwitchLambdaUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        // Only the first captured value is read. With none captured, value is null, so any branch
        // that casts to a non-null type throws.
        val value: Any? = captured.firstOrNull()
        when (kind) {
            0 -> {
                val receiver = value as X0.w_2
                (receiver as X0.j_2).j(X0.s_2.w, Unit)
                return Unit
            }
            1 -> {
                // A full turn in quarter steps, holding each step before the next one
                val config = value as B.U_2
                // The keyframes hold 90 at 300 and 1500, 180 at 1800 and 3000, 270 at 3300 and
                // 4500, and 360 at 4800 and 6000. Each rise of 90 therefore spans 300 and each
                // hold spans 1200, ending at the total of 6000.
                config.a = 6000
                config.a(300, 90.0f).b = d0.E_2.a
                config.a(1500, 90.0f)
                config.a(1800, 180.0f)
                config.a(3000, 180.0f)
                config.a(3300, 270.0f)
                config.a(4500, 270.0f)
                config.a(4800, 360.0f)
                config.a(6000, 360.0f)
                return Unit
            }
            // Kinds 3, 4 and 16 only check that value is null or of the named type, then return
            // Unit. Any other type throws ClassCastException.
            3 -> {
                value as N0.Z?
                return Unit
            }
            4 -> {
                value as a1.V_2?
                return Unit
            }
            5 -> {
                // Reports deeplink failures that are not plain I/O errors
                val error = value as Throwable
                // An IOException, including any subclass, is skipped entirely: nothing is built
                // and nothing is reported.
                if (error !is IOException) {
                    val message = error.message ?: ""
                    var causeMessages = ""
                    val cause = error.cause
                    var text = N0.x_2.w("TAG: deeplink , message: ", message, " , throwable message: ")
                    if (cause != null) {
                        var current: Throwable? = cause
                        var depth = 0
                        // At most three messages are gathered, starting from the direct cause. For
                        // a chain cause1, cause2, cause3, cause4, only the first three contribute.
                        while (depth < 3 && current != null) {
                            causeMessages = h2.a_2.S(causeMessages, ". ", Rc.d_2.s(current.message))
                            current = current.cause
                            depth++
                        }
                        text = A.a_2.p(text, causeMessages, " throwable class: ", cause.javaClass.name)
                    }
                    val report = Throwable(text, cause)
                    // A direct cause of type UnknownHostException suppresses the report. A null
                    // cause does not, so an error without a cause is still reported, with only its
                    // own message in the text.
                    if (cause !is UnknownHostException) {
                        N0.x_2.J(report, "throwable", report)
                    }
                }
                return Unit
            }
            6 -> {
                val size = value as Int
                // Returns true for every size except 1, including 0 and negative sizes.
                return size != 1
            }
            8 -> {
                val response = value as k6.d_2
                // response.e() picks the outcome: when it is true, response.a() is wrapped in
                // Success; otherwise response.b() is wrapped in Failure.
                return if (response.e()) {
                    Success(response.a())
                } else {
                    Failure(response.b())
                }
            }
            9 -> return Optionals.wrap(value)
            // Both paths throw. A null node fails checkNotNull with the message below, and any
            // non-null node reaches the ClassCastException.
            11 -> {
                // The node can never be a ParentSemanticsNode here
                val node = value as P0.L0_2?
                Intrinsics.checkNotNull(
                    node,
                    "null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode"
                )
                throw ClassCastException()
            }
            12 -> {
                val node = value as P0.L0_2?
                Intrinsics.checkNotNull(
                    node,
                    "null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode"
                )
                throw ClassCastException()
            }
            16 -> {
                value as Disposable?
                return Unit
            }
            19 -> {
                val builder = value as IdBuilder
                builder.withId(SwitchLambda(20) as IdBuilder.() -> Int)
                return Unit
            }
            // After the type check, kind 20 returns -1 for any IdBuilder.
            20 -> {
                value as IdBuilder
                return -1
            }
            // Kinds 21 to 23 each return one boolean read from the Asset.
            21 -> return (value as Asset).isLeftStartingFoot()
            22 -> return (value as Asset).isFrontCameraAngle()
            23 -> return (value as Asset).isVerbalCueOff()
        }
    // This is reached for any kind without a branch above, for example 2, 7 or 24.
    return null
}
