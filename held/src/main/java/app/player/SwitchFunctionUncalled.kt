/*
 * A one-argument function holding a string arg and a kind, which uses arg as the kind selects. It
 * can find a sound effect by id, compare a string or a pair's first element with arg, delete
 * matching search-history rows, set values on a w_2 receiver, or build a NameSubmitted for a
 * playlist. The value passed in must have the type the kind expects, or the cast throws.
 */
package app.player

// Nothing in the tree constructs or names SwitchFunction: the whole file stays out of the build, verbatim.

import X0.s_2
import X0.u_2
import X0.w_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.utils.SoundEffect
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.playlist.name.NameSubmitted
import kotlin.Pair
import kotlin.Unit

class SwitchFunction(val arg: String, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Returns the first effect whose id equals arg, wrapped in BreakTimeValue. An empty
            // list, or one with no match, gives NoDeviceOption.
            0 -> return run {
                for (effect in (value as List<SoundEffect>)) {
                    if (effect.id == arg) {
                        return@run BreakTimeValue(effect)
                    }
                }
                NoDeviceOption
            }
            1 -> return (value as String) == arg
            2 -> return (value as String) == arg
            // Kind 3 accepts a null value, which is never equal to the non-null arg.
            3 -> return (value as String?) == arg
            4 -> return run {
                val database = value as SQLiteConnection
                // arg is bound as parameter 1 rather than placed in the SQL text. Every row with
                // exactly that phrase is deleted, and the statement is closed even when step
                // throws.
                val query = "DELETE FROM search_history WHERE phrase = ?"
                val stmt: SQLiteStatement = database.prepare(query)
                try {
                    stmt.bindText(1, arg)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            5 -> return run {
                val receiver = value as w_2
                u_2.d(receiver, arg)
                u_2.e(receiver, 5)
                Unit
            }
            6 -> return run {
                val receiver = value as w_2
                s_2.e.a(receiver, arg)
                s_2.s.a(receiver, 0.0f)
                Unit
            }
            7 -> return ((value as Pair<*, *>).first as String) == arg
            8 -> return ((value as Pair<*, *>).first as String) == arg
            9 -> return NameSubmitted((value as PlaylistWithVideos).id, false, arg)
            else -> return NameSubmitted((value as PlaylistWithSongs).id, false, arg)
        }
    }
}
