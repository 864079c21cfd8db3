package app.soundeffect2

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

/** The empty row at each end of the sound effect list, so the first and last effects can be centred. */
class SoundEffectSpacerItem : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem): Boolean = item is SoundEffectSpacerItem

    override fun isContentSame(item: AdapterItem): Boolean = item is SoundEffectSpacerItem
}
