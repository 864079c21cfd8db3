package app.ui.lambda

import com.meldetor.shared.api.model.Asset
import com.meldetor.shared.api.model.isFrontCameraAngle
import com.meldetor.shared.api.model.isLeftStartingFoot
import com.meldetor.shared.api.model.isVerbalCueOff
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder.Toolbar as IdBuilder
import app.either.Either
import app.either.Failure
import app.either.Optionals
import app.either.Success
import app.featureflags.Feature
import features.FeatureFlag
import app.item.TargetItem
import app.lambdas.IndexedLambda
import java.io.IOException
import java.net.UnknownHostException
import kotlin.jvm.internal.Intrinsics
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Each instance runs the single branch picked by index, so one class serves many small callbacks.
 * Any index above 28 falls into the last branch.
 */
class SwitchLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val receiver = value as X0.w_2
                (receiver as X0.j_2).j(X0.s_2.w, Unit)
                return Unit
            }
            1 -> {
                // A full turn in quarter steps, holding each step before the next one
                val config = value as B.U_2
                // This total equals the last keyframe time below, so the turn ends exactly at the
                // end. Each quarter move spans 300 (1500 to 1800) and each hold spans 1200 (300 to
                // 1500).
                config.a = 6000
                // Only the first keyframe is given d0.E_2.a; the later ones keep their default.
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
            2 -> {
                val receiver = value as X0.w_2
                X0.s_2.m.a(receiver, true)
                return Unit
            }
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
                // IOException and all its subclasses are dropped here, so no report is built for
                // them.
                if (error !is IOException) {
                    val message = error.message ?: ""
                    var causeMessages = ""
                    val cause = error.cause
                    var text = N0.x_2.w("TAG: deeplink , message: ", message, " , throwable message: ")
                    if (cause != null) {
                        var current: Throwable? = cause
                        var depth = 0
                        // At most three cause levels are appended, so even a cyclic cause chain
                        // ends the loop.
                        while (depth < 3 && current != null) {
                            causeMessages = h2.a_2.S(causeMessages, ". ", Rc.d_2.s(current.message))
                            current = current.cause
                            depth++
                        }
                        // The class name is taken from the direct cause, not from the deepest
                        // cause walked.
                        text = A.a_2.p(text, causeMessages, " throwable class: ", cause.javaClass.name)
                    }
                    val report = Throwable(text, cause)
                    // The report is still built when the direct cause is UnknownHostException, but
                    // it is not passed on.
                    if (cause !is UnknownHostException) {
                        N0.x_2.J(report, "throwable", report)
                    }
                }
                return Unit
            }
            6 -> {
                val size = value as Int
                // This is true for every size but exactly 1, zero included.
                return size != 1
            }
            7 -> {
                val either = value as Either<*, *>
                // Branch 8 maps back the other way, choosing Success or Failure by response.e().
                return when (either) {
                    is Success -> k6.d_2.c(either.value)
                    is Failure -> k6.d_2.d(either.error as Throwable)
                }
            }
            8 -> {
                val response = value as k6.d_2
                return if (response.e()) {
                    Success(response.a())
                } else {
                    Failure(response.b())
                }
            }
            9 -> return Optionals.wrap(value)
            10 -> {
                value as X0.w_2?
                return Unit
            }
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
            13 -> {
                val items = value as List<*>
                // Elements that are not TargetItem are skipped. An empty list or a list with no
                // match wraps null.
                return Optionals.wrap(items.filterIsInstance<TargetItem>().firstOrNull())
            }
            14 -> {
                val items = value as List<*>
                return items.isEmpty()
            }
            15 -> {
                val items = value as List<*>
                return !items.isEmpty()
            }
            16 -> {
                value as Disposable?
                return Unit
            }
            17 -> {
                val either = value as Either<*, *>
                return when (either) {
                    is Success -> Single.just(either.value)
                    is Failure -> Single.error(either.error as Throwable)
                }
            }
            18 -> {
                return value as Boolean
            }
            19 -> {
                val builder = value as IdBuilder
                // The id comes from branch 20, which returns -1 whatever builder it is given.
                builder.withId(SwitchLambda(20) as IdBuilder.() -> Int)
                return Unit
            }
            20 -> {
                value as IdBuilder
                return -1
            }
            21 -> return (value as Asset).isLeftStartingFoot()
            22 -> return (value as Asset).isFrontCameraAngle()
            23 -> return (value as Asset).isVerbalCueOff()
            24 -> {
                val feature = value as Feature
                // Every FeatureFlag is listed so this inner when stays exhaustive. A new flag
                // needs a value here and in branch 25. A Feature that is not a FeatureFlag gives
                // false.
                return when (feature) {
                    is FeatureFlag -> when (feature) {
                        FeatureFlag.AI_SONG_SUMMARY -> false
                        FeatureFlag.BUCKET_TEN -> false
                        FeatureFlag.FAKE_AI_CLOSE_TO_RATE_LIMIT -> false
                        FeatureFlag.FAKE_AI_PLAYLIST_CREATION_SUCCESS -> false
                        FeatureFlag.FAKE_AI_RATE_LIMIT_REACHED -> false
                        FeatureFlag.FINISH_SERVICE_ON_TASK_REMOVE -> true
                        FeatureFlag.PICTURE_IN_PICTURE -> true
                        FeatureFlag.RATINGS -> true
                        FeatureFlag.SHOW_REWIND -> true
                        FeatureFlag.SIGN_IN_WITH_APPLE -> true
                        FeatureFlag.SIGN_IN_WITH_GOOGLE -> true
                        FeatureFlag.SIGN_IN_WITH_FACEBOOK -> true
                        FeatureFlag.AI_MUSIC -> true
                    }
                    else -> false
                }
            }
            25 -> {
                val feature = value as Feature
                // This differs from branch 24 only in SHOW_REWIND and AI_MUSIC, which are false
                // here.
                return when (feature) {
                    is FeatureFlag -> when (feature) {
                        FeatureFlag.AI_SONG_SUMMARY -> false
                        FeatureFlag.BUCKET_TEN -> false
                        FeatureFlag.FINISH_SERVICE_ON_TASK_REMOVE -> true
                        FeatureFlag.PICTURE_IN_PICTURE -> true
                        FeatureFlag.RATINGS -> true
                        FeatureFlag.SIGN_IN_WITH_APPLE -> true
                        FeatureFlag.SIGN_IN_WITH_GOOGLE -> true
                        FeatureFlag.SIGN_IN_WITH_FACEBOOK -> true
                        FeatureFlag.AI_MUSIC -> false
                        FeatureFlag.FAKE_AI_PLAYLIST_CREATION_SUCCESS -> false
                        FeatureFlag.FAKE_AI_RATE_LIMIT_REACHED -> false
                        FeatureFlag.FAKE_AI_CLOSE_TO_RATE_LIMIT -> false
                        FeatureFlag.SHOW_REWIND -> false
                    }
                    else -> false
                }
            }
            26 -> {
                val builder = value as IdBuilder
                builder.withId(IndexedLambda(3) as IdBuilder.() -> Int)
                return Unit
            }
            27 -> {
                val insetter = value as app.ui.insets.InsetsBuilder
                // Branches 27, 28 and the default differ only in the IndexedLambda index they
                // pass.
                app.ui.bind.ViewHelpers.setListener(insetter, IndexedLambda(0))
                return Unit
            }
            28 -> {
                val insetter = value as app.ui.insets.InsetsBuilder
                app.ui.bind.ViewHelpers.setListener(insetter, IndexedLambda(1))
                return Unit
            }
            else -> {
                val insetter = value as app.ui.insets.InsetsBuilder
                app.ui.bind.ViewHelpers.setListener(insetter, IndexedLambda(2))
                return Unit
            }
        }
    }
}
