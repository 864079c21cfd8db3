package app.sectionui

import androidx.compose.runtime.Composable
import com.meldetor.shared.interfaces.MusicItem

/**
 * How the search sections show their songs: the screen that holds the sections gives the row
 * drawn for each song (a plain row when searching, a selectable one when adding to a playlist).
 */
class SectionDisplayOptions(
    /** The row of one song. */
    val itemView: @Composable (MusicItem) -> Unit,
    /** How many songs a collapsed section shows before its "see all". */
    val collapsedItemCount: Int = 3,
)
