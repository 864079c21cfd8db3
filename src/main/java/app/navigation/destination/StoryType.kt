package app.navigation.destination

import java.io.Serializable

/** Which rewind story a share or save refers to; ALL stands for the whole set. */
enum class StoryType : Serializable { TOP_SONG, TOP_CHOREO, TOP_VOLUME, TOP_RHYTHMS, TOP_PRESENTER, TOTAL_MINUTES, ALL }
