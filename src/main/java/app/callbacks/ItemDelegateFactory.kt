package app.callbacks

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.addbreak.BreakAdapterItem
import app.addbreak.PlaylistRowBinder
import app.soundeffect2.SoundEffectSpacerItem
import app.ui.binding.BreakBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.widget.BreakProgress
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

/**
 * The add-break dialog's rows: kind 1 the break chips (PlaylistRowBinder's break rows: a
 * BreakProgress with its label under it), kind 2 the spacer rows at the list's ends.
 */
class ItemDelegateFactory(val kind: Int) : AdapterDelegate {
    override fun accepts(item: AdapterItem): Boolean =
        if (kind == 1) item is BreakAdapterItem else item is SoundEffectSpacerItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder {
        if (kind != 1) {
            return object : ManagerViewHolder(inflater.inflate(R.layout.item_sound_effect_fake, parent, false)) {
                override fun bind(item: AdapterItem) {}
            }
        }
        val context = parent.context
        // A chip: the length in its ring, the unit centred under it, apart from the next chip.
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((8 * dp).toInt(), 0, (8 * dp).toInt(), 0)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val progress = BreakProgress(context, null)
        val label = TextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
        root.addView(progress, LinearLayout.LayoutParams((48 * dp).toInt(), (48 * dp).toInt()))
        root.addView(label)
        return PlaylistRowBinder(BreakBinding(root, progress, label), 0)
    }
}
