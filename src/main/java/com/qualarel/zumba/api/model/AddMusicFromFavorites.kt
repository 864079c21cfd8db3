/*
 * Data payload holding an id, optional source and optional music item.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.interfaces.MusicItem

data class AddMusicFromFavorites(val id: String, val source: String?, val music: MusicItem?) {
}
