package functions

import com.qualarel.zumba.utils.DateTimeUtils

/**
 * Combiners of two latest values; [kind] picks which. 11 (the tempo screen's preview label): the share of the
 * preview played (0..1) and the playing track's trimmed length in ms give the time played, as track time
 * ("1:05" for 0.5 of 130 000 ms).
 */
class CombineFunction(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        11 -> DateTimeUtils.getTrackTime(((first as Float) * (second as Long) / 1000).toLong())
        else -> throw IllegalArgumentException("CombineFunction kind $kind")
    }
}
