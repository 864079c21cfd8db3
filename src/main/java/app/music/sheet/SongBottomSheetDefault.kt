/*
 * Adds a concrete song sheet subclass and exposes its class name.
 */
package app.music.sheet

class SongBottomSheetDefault : SongBottomSheetFragment() {
    companion object {
        @JvmField
        val CLASS_NAME: String = SongBottomSheetDefault::class.java.name
    }
}
