/*
 * Claims only SoundEffectSpacerItem rows and gives each one a holder inflated from the spacer
 * layout, so the row's look comes from that layout alone.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.soundeffect2.SoundEffectSpacerItem
import com.qualarel.zumba.R
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

/** The sound effect list's spacer rows (item_sound_effect_fake); [kind] is not consulted. */
class ItemComparator(val kind: Int) : AdapterDelegate {
    override fun accepts(item: AdapterItem): Boolean = item is SoundEffectSpacerItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder =
        object : ManagerViewHolder(inflater.inflate(R.layout.item_sound_effect_fake, parent, false)) {
            // Spacer rows carry no data, so rebinding sets nothing.
            override fun bind(item: AdapterItem) {}
        }
}
