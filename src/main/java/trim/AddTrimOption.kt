/*
 * Returns the playlist with one item's options rebuilt. Every existing trim option is dropped.
 * When append is set, a new Trim option with the given start and end is added, so with append
 * false the call only removes trimming.
 */
package trim

import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem

class AddTrimOption(private val item : PlaylistItem, private val trimStart : Int, private val trimEnd : Int, private val append : Boolean) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any {
        val playlist = p1 as Playlist
        val item = item;
        // A null options list counts as empty, so the item then ends up with at most the new trim
        // option.
        val option = item.options ?: emptyList<PlaylistSongOption>()
        val filterNot = ArrayList<PlaylistSongOption>()
        for(next in option)
        {
            if(!(next as PlaylistSongOption).isTrim())	filterNot.add(next)
        }

        // The start is stored as an Int and the end as text in the option's value.
        val trimOption = PlaylistSongOption("Trim", trimStart, trimEnd.toString())
        val mutableList = if (append) filterNot + trimOption else filterNot.toMutableList();
        return playlist.updatePlaylistSong(item, PlaylistItem.withUpdatedOptions(item, mutableList))
    }
}
