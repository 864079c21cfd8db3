/*
 * Holds a reusable property reference that reads a MusicItem's isZinSong.
 */
package app.soundeffect2

import com.meldetor.shared.interfaces.MusicItem

object ZinSongProperty {
    val instance = MusicItem::isZinSong
}
