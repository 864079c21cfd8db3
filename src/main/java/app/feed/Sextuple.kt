/*
 * A serializable six-field value holder with field-by-field equality, a matching hash and a
 * readable toString.
 */
package app.feed

import java.io.Serializable

/**
 * Expanded version of [Pair] and [Triple].
 *
 * This version have 6 elements and is [Serializable].
 */
class Sextuple<out A, out B, out C, out D, out E, out F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are erased, so any Sextuple with equal fields matches, whatever its
        // declared types.
        if (other !is Sextuple<*,*,*,*,*,*>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false
        if (sixth != other.sixth) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and fields fold with multiplier 31; if all six hash to 1, the
        // result goes 1, 32, 993, 30784, 954305, 29583456.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        result = 31 * result + (fifth?.hashCode() ?: 0)
        result = 31 * result + (sixth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sextuple(first=$first, second=$second, third=$third, fourth=$fourth, fifth=$fifth, sixth=$sixth)"
    }
}
