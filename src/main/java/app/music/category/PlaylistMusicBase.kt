package app.music.category

import com.meldetor.shared.interfaces.MusicItem

/** One song of a category list with its position in that list (VolumeMusicPresenterImpl.createMapper). */
data class PlaylistMusicBase(val music: MusicItem, val position: Int)
