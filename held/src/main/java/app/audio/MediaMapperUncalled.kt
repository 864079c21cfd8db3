// Out of the build: nothing references app.audio.MediaMapper (R8 lambda holder of another version: repository.tracker/player/... exist nowhere).
package app.audio

import Mi.L_2
import Pi.x_2
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import app.either.Left
import app.either.Success
import app.flags.FeatureFlagSource
import app.rx.RxExtensions
import app.theme.Palette
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.interfaces.MusicItem
import h2.a_2
import x0.M_2
import x0.u_2
import z0.d_2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * One-input mapper whose type, fixed at construction, selects the branch. Input is cast per
 * branch, so a wrong input type throws ClassCastException, and the branches that use o!! throw
 * NullPointerException on null.
 */
class MediaMapper(@JvmField val type: Int) : Function1<Any?, Any?> {

    /**
     * flagSource is not stored; this constructor always yields type 19, which unwraps a Success
     * value and maps Left to false.
     */
    constructor(flagSource: FeatureFlagSource) : this(19)

    override fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> {
                val track = o as AudioTrack?
                track?.speed ?: 1.0f
            }
            // Turns a speed factor into a whole percent, truncating toward zero: 1.25f gives 125
            // and 0.999f gives 99.
            1 -> ((o as Float) * 100.0f).toInt()
            2 -> {
                val media = o as PlayerMedia
                // Yields the container meta only when it is a PlaylistContainerMeta, else null;
                // type 7 gives the same test as a Boolean.
                if (media.mediaContainerMeta is PlaylistContainerMeta) {
                    media.mediaContainerMeta as PlaylistContainerMeta
                } else {
                    null
                }
            }
            3 -> (o as MusicItem).allCategories
            4 -> (o as MusicItem).image
            5 -> (o as MusicItem).bpm
            6 -> {
                val track = o as AudioTrack
                // Shows the playing time at the current speed: 180000 ms at speed 1.5 gives 120000
                // ms, then 120 whole seconds passed to getTrackTime.
                DurationFormatter.getTrackTime(((track.trimmedDurationMs / track.speed).toLong() / 1000L).toInt())
            }
            7 -> (o as PlayerMedia).mediaContainerMeta is PlaylistContainerMeta
            8 -> (o as MusicItem).specialNotes
            9 -> (o as MusicItem).name
            10 -> {
                val list = o as List<*>?
                !(list == null || list.isEmpty())
            }
            // Takes the first element as a Long; an empty list throws IndexOutOfBoundsException.
            11 -> (o as List<*>)[0] as Long
            12 -> {
                // Sizes and offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits
                val scope = o as d_2
                // The high half sets the radius and the base x, the low half the base y. With x =
                // 100 and y = 50 the left center is (-30, 40) and the right center is (130, 40),
                // both repacked with x in the high bits.
                val radius = Float.fromBits((scope.e() shr 32).toInt())
                val leftX = Float.fromBits((scope.e() shr 32).toInt()) * -0.3f
                val leftY = Float.fromBits((scope.e() and 0xffffffffL).toInt()) * 0.8f
                val leftCenter = (leftX.toRawBits().toLong() shl 32) or (leftY.toRawBits().toLong() and 0xffffffffL)
                val rightX = Float.fromBits((scope.e() shr 32).toInt()) * 1.3f
                val rightY = Float.fromBits((scope.e() and 0xffffffffL).toInt()) * 0.8f
                val rightCenter = (rightY.toRawBits().toLong() and 0xffffffffL) or (rightX.toRawBits().toLong() shl 32)
                val endColor = u_2.g
                // Both calls use the same radius, end color and value 120, differing only in start
                // color and center.
                a_2.n(scope, M_2(listOf(u_2(Palette.glowPrimary), u_2(endColor)), leftCenter, radius), radius, leftCenter, 120)
                a_2.n(scope, M_2(listOf(u_2(Palette.glowSecondary), u_2(endColor)), rightCenter, radius), radius, rightCenter, 120)
                Unit
            }
            // Types 13, 16, 18 and 21 all wrap a non-null input in Success.
            13 -> Success(o!!)
            14 -> Left(o as Throwable)
            // Success becomes a one-item Observable of its value and Left becomes x_2.a; type 17
            // does the reverse and emits the error of a Left.
            15 -> when (val result = o!!) {
                is Success<*> -> Observable.just(result.value)
                is Left<*> -> x_2.a
                else -> throw NoWhenBranchMatchedException()
            }
            16 -> Success(o!!)
            17 -> when (val result = o!!) {
                is Success<*> -> x_2.a
                is Left<*> -> Observable.just(result.error)
                else -> throw NoWhenBranchMatchedException()
            }
            18 -> Success(o!!)
            19 -> when (val result = o!!) {
                is Success<*> -> result.value
                is Left<*> -> false
                else -> throw NoWhenBranchMatchedException()
            }
            20 -> when (val result = o!!) {
                is Success<*> -> Flowable.just(result.value)
                is Left<*> -> L_2.b
                else -> throw NoWhenBranchMatchedException()
            }
            21 -> Success(o!!)
            // Unlike type 14, the Throwable is converted through RxExtensions.toAppError before it
            // is wrapped in Left.
            22 -> Left(RxExtensions.toAppError(o as Throwable))
            23 -> {
                o!!
                Unit
            }
            24 -> o as Boolean
            // Negates the Boolean held as the second value of the pair.
            25 -> !((o as Pair<*, *>).second as Boolean)
            26 -> (o as Pair<*, *>).first
            27 -> {
                // Types 23, 27, 28 and the fallback only require a non-null input, then return
                // Unit, true or false.
                o!!
                true
            }
            28 -> {
                o!!
                false
            }
            else -> {
                o!!
                Unit
            }
        }
    }
}
