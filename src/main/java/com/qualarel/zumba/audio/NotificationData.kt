/*
 * Holds the state a playback notification shows: whether it is playing, the current item, the
 * player media and an optional device code name.
 */
package com.qualarel.zumba.audio

import qualarel.com.zumbacommons.audio.model.PlayerMedia
import com.qualarel.zumba.shared.interfaces.MusicItem

data class NotificationData(val isPlaying: Boolean,
                            val musicItem: MusicItem,
                            val playerMedia: PlayerMedia,
                            val deviceCodeName: String?)
