package app.soundeffect2

import com.qualarel.zumba.utils.SoundEffect

/**
 * Represents selectable sound effect option
 */
data class SoundEffectOption(val soundEffect: SoundEffect?)
