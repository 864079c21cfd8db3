/*
 * Maps one argument to a value by integer kind: a Long to its decimal text, a migration response
 * to its external ids, a cast object to its current position, or Unit for kinds 6 to 8.
 */
package app.dispatch6

import app.android.compat.ElementFunction
import com.qualarel.zumba.cast.GoogleCast



import com.qualarel.zumba.api.model.MusicMigrationIdsResponse


class MultiAdapter : ElementFunction {
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, function: Function1<*, *>) : this(kind)


    /**
     * Any kind not listed, including 2 to 5, falls to the cast branch and needs a cast object;
     * kind 1 with 42L returns "42".
     */
    override fun call(arg: Any?): Any? {
        val kind = kind
        when (kind) {
            1 -> return (arg as Long).toString()
            6 -> {
                val it = arg as Int?
                return Unit
            }
            7 -> {
                val it = arg as Int?
                return Unit
            }
            8 -> {
                val it = arg as Int?
                return Unit
            }
            9 -> return (arg as MusicMigrationIdsResponse).externalIds
            else -> return (arg as GoogleCast).currentPosition()
        }
    }


    val kind: Int
}
