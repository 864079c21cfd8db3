/*
 * Exposes MusicItem's isZinSong flag as a property reference object. Its get casts the receiver to
 * MusicItem and returns the flag, so it can be passed as a predicate.
 */
package trim

import com.meldetor.shared.interfaces.MusicItem
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to MusicItem.isZinSong.
object ZinSongProperty : PropertyReference1Impl(MusicItem::class.java, "isZinSong", "isZinSong()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MusicItem).isZinSong
    }
}
