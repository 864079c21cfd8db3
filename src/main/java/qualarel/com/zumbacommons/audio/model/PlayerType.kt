/*
 * Names the backend a Player uses: device playback or Chromecast.
 */
package qualarel.com.zumbacommons.audio.model

enum class PlayerType {
    NATIVE_PLAYER,
    CHROMECAST
}
