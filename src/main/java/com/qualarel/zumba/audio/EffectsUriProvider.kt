/*
 * Finds a sound effect's URI by id in the effects list held by the DAO, emitting the URI whenever
 * a list containing that id arrives.
 */
package com.qualarel.zumba.audio

import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.dao.SoundEffectsDao
import rx.Observable

class EffectsUriProvider(
        private val soundEffectsDao: SoundEffectsDao
) : SoundEffectUriProvider {
    override fun soundEffectUri(effectId: String): Observable<String> =
            soundEffectsDao.playerEffectsResponse
                    .map { it.firstOrNull { it.id == effectId } }
                    .filterNonNull()
                    .map { it!!.uri }
}
