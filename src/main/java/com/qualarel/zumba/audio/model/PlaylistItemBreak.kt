package com.qualarel.zumba.audio.model

import com.qualarel.zumba.api.model.PlaylistSongOption

/** The item's break option, null when it has none (the property form of getBreakOption). */
val PlaylistItem.breakOption: PlaylistSongOption? get() = getBreakOption()
