/*
 * Keeps a SoundEffectsRepository under the property name soundEffectsDao.
 */
package app.player

import app.home.SoundEffectsRepository

class SoundEffectsDaoHolder(val soundEffectsDao: SoundEffectsRepository)
