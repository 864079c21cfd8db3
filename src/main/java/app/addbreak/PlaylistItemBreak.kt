package app.addbreak

import com.qualarel.zumba.audio.model.PlaylistItem
import common.None

/** The song's current break in seconds (its break option's value), or [None.INSTANCE] when it has none. */
val PlaylistItem.`break`: Any
    get() = options?.firstOrNull { it.isBreak() }?.getBreakValue() ?: None.INSTANCE
