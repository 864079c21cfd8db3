/*
 * Contract that tells whether a piece of music is available offline.
 */
package qualarel.com.zumbacommons.audio.interfaces

import qualarel.com.zumbacommons.audio.model.MusicMeta

interface MusicAccessibility {
    fun isAvailableOffline(musicMeta: MusicMeta): Boolean
}
