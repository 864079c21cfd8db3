/*
 * Converts volume between the slider's UI scale, the API's integer scale and the player's float
 * scale through normalizeInRange. The API conversions truncate to Int, while the player
 * conversions stay Float.
 */
package com.qualarel.zumba.view.playlist.volume

import com.qualarel.zumba.extensions.normalizeInRange

object VolumeNormalizer {
    private val UI_RANGE = 0f..10f

    private val API_RANGE = -10f..0f

    private val PLAYER_RANGE = 0f..1f

    @JvmStatic
    fun toUiRangeFromApi(apiLevel: Int) =
            apiLevel.normalizeInRange(API_RANGE, UI_RANGE).toInt()

    @JvmStatic
    fun toApiRange(uiVolume: Int) =
            uiVolume.normalizeInRange(UI_RANGE, API_RANGE).toInt()

    @JvmStatic
    fun toUiRangeFromPlayer(playerLevel: Float) =
            playerLevel.normalizeInRange(PLAYER_RANGE, UI_RANGE)

    /**
     * Passes through the Int UI level first, so the result is truncated before the player value is
     * computed.
     */
    @JvmStatic
    fun toPlayerRange(apiLevel: Int): Float =
            toUiRangeFromApi(apiLevel).normalizeInRange(UI_RANGE, PLAYER_RANGE)

}
