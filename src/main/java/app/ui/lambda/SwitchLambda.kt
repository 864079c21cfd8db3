/*
 * Maps one argument to a result according to index, so one class serves many unrelated callbacks.
 * These cover semantics setters, conversions from Either to ResponseOrError or Single, list
 * checks, fixed feature-flag tables and builder setup. Each branch casts value to the type it
 * expects, so a value of the wrong type for its index fails the cast. Every unlisted index falls
 * into the insets branch.
 */
package app.ui.lambda

import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder.Toolbar as IdBuilder
import app.either.Either
import app.either.Left
import com.google.common.base.Optional
import androidx.compose.ui.semantics.isTraversalGroup
import app.either.Success
import com.qualarel.rx.ResponseOrError
import app.featureflags.Feature
import features.FeatureFlag
import app.ui.challenge.PlayAgainItem as TargetItem
import app.lambdas.IndexedLambda
import io.reactivex.rxjava3.core.Single

class SwitchLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            2 -> {
                val receiver = value as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                receiver.isTraversalGroup = true
                return Unit
            }
            7 -> {
                // Success becomes fromData with its value. Left becomes fromError, whose value
                // must be a Throwable for the cast to succeed.
                val either = value as Either<*, *>
                return when (either) {
                    is Success -> ResponseOrError.fromData(either.value)
                    is Left -> ResponseOrError.fromError<Any?>(either.value as Throwable)
                }
            }
            10 -> {
                // Only the nullable cast is made: nothing is set on the receiver and Unit is
                // returned.
                value as androidx.compose.ui.semantics.SemanticsPropertyReceiver?
                return Unit
            }
            13 -> {
                val items = value as List<*>
                // Nulls and other types are skipped. For [x, a, b] where a and b are TargetItem,
                // the result holds a, and with no TargetItem it is absent.
                return Optional.fromNullable(items.filterIsInstance<TargetItem>().firstOrNull())
            }
            14 -> {
                val items = value as List<*>
                // Branches 14 and 15 are exact opposites: an empty list gives true here and false
                // in 15.
                return items.isEmpty()
            }
            15 -> {
                val items = value as List<*>
                return !items.isEmpty()
            }
            17 -> {
                // This is the same split as branch 7, but Success becomes Single.just and Left
                // becomes Single.error.
                val either = value as Either<*, *>
                return when (either) {
                    is Success -> Single.just(either.value as Any)
                    is Left -> Single.error(either.value as Throwable)
                }
            }
            18 -> {
                // A null or non-Boolean value throws, because the cast is to a non-null Boolean.
                return value as Boolean
            }
            24 -> {
                val feature = value as Feature
                // Any Feature that is not a FeatureFlag gives false. Of the 13 flags, 8 are true
                // here.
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
                // This table differs from branch 24 only for SHOW_REWIND and AI_MUSIC, which are
                // false here, leaving 6 of 13 true. Neither inner when has an else, so a new
                // FeatureFlag constant must be added to both tables for this to compile.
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
                // Branches 27, 28 and else differ only in the IndexedLambda index passed to
                // setListener: 0, 1 and 2.
                app.ui.bind.ViewHelpers.setListener(insetter, IndexedLambda(0))
                return Unit
            }
            28 -> {
                val insetter = value as app.ui.insets.InsetsBuilder
                app.ui.bind.ViewHelpers.setListener(insetter, IndexedLambda(1))
                return Unit
            }
            else -> {
                // Also reached by any unlisted index, such as 0 or 19, so value must be an
                // InsetsBuilder there or the cast throws.
                val insetter = value as app.ui.insets.InsetsBuilder
                app.ui.bind.ViewHelpers.setListener(insetter, IndexedLambda(2))
                return Unit
            }
        }
    }
}
