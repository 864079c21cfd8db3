package com.qualarel.zumba.audio.helper

import com.meldetor.shared.api.model.ZinMusic
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.MusicMeta
import qualarel.com.zumbacommons.audio.model.PlayerMedia
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.model.toPlayerMedia

/**
 * A video's related song (the api model's ZinMusic) as the one-track media the audio session plays, like
 * MusicItem.toPlayerMedia: the song's own fields are its track's meta.
 */
fun ZinMusic.toPlayerMedia(): PlayerMedia {
    val music = this
    val meta = object : MusicMeta {
        override val id: String = music.id
        override val name: String = music.name
        override val subtitle: String = music.subtitle
        override val image: String? = music.image
        override val duration: Int = music.duration
        override val source: String = music.source
    }
    return AudioTrack(id, meta, PlayerType.NATIVE_PLAYER).toPlayerMedia()
}
