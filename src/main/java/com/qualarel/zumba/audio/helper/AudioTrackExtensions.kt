/*
 * Converts between the app's music and playlist models and the shared AudioTrack model used by the
 * native player. It also translates a playlist item's raw options into player SongOptions. The
 * conversions cast between MusicItem and MusicMeta, so the objects involved must implement both.
 */
package com.qualarel.zumba.audio.helper

import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.MusicMeta
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.model.SongOption
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.LogHelper

/**
 * Throws ClassCastException if this MusicItem is not also a MusicMeta.
 */
fun MusicItem.toAudioTrack(): AudioTrack = AudioTrack(id, this as MusicMeta, PlayerType.NATIVE_PLAYER)

fun PlaylistItem.toAudioTrack(): AudioTrack = AudioTrack(this.id,
        this.musicItem as MusicMeta,
        PlayerType.NATIVE_PLAYER,
        accessible,
        this.playerOptions)

/**
 * Reverses the cast above and needs the track's meta to be a MusicItem.
 */
fun AudioTrack.musicItem(): MusicItem = musicMeta as MusicItem

val PlaylistItem.playerOptions: List<SongOption>
    get() {
        val options = this.options
        return if (options != null) {
            options.mapNotNull {
                // The first check that matches wins, so an option matching several kinds is mapped
                // by the earliest branch.
                when {
                    it.isBreak() -> SongOption.Break(it.getBreakValue())
                    // Start and trim end are scaled by 1000, so a start of 30 becomes 30000. The
                    // sound effect start below is scaled the same way.
                    it.isTrim() -> SongOption.Trim(it.start * 1000L, it.getTrimEndValue() * 1000L)
                    it.isVolume() -> SongOption.Volume(it.getPlayerVolumeValue())
                    it.isSpeed() -> SongOption.Speed(it.getSpeedValue())
                    it.isSoundEffect() -> {
                        SongOption.SoundEffect(it.getSoundEffectId().toString(), it.start * 1000L)
                    }
                    else -> {
                        // Unrecognised options are logged and then dropped by mapNotNull instead
                        // of reaching the player.
                        LogHelper.logThrowableAndCrashlytics("PlayerOptions",
                                "Unknown player option: $it", null)
                        null
                    }
                }
            }
        } else {
            // A null options list yields no player options.
            emptyList()
        }
    }
