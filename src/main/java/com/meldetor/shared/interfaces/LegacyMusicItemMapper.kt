package com.meldetor.shared.interfaces

import com.meldetor.shared.api.model.Artist
import com.meldetor.shared.api.model.Rhythm
import com.meldetor.shared.api.model.ZinMusic
import com.qualarel.zumba.api.model.LocalMusic

/**
 * The same song as the newer model, its fields copied by name. A device song keeps its uri and hash
 * as a LocalMusic; any other song becomes a ZinMusic. The newer model holds the release date in
 * seconds. The legacy model carries no favourite date, ratings or categories of the newer type.
 */
fun com.qualarel.zumba.shared.interfaces.MusicItem.toMusicItem(): MusicItem {
    val artist = Artist(artist.id, artist.name)
    val rhythm = rhythm?.let { Rhythm(it.id, it.name) }
    val releaseDate = releaseDateInMs / 1000
    return if (this is com.qualarel.zumba.model.LocalMusic) {
        LocalMusic(id, name, source, subtitle, duration, bpm, keywords, image, artist, releaseDate, 0L,
            uri, localHashIdentity, hasSollaRo(), rhythm, null, null)
    } else {
        ZinMusic(id, name, source, subtitle, duration, bpm, keywords, image, artist, releaseDate, 0L,
            hasSollaRo(), rhythm, relatedVideos, emptyList(), null, null)
    }
}
