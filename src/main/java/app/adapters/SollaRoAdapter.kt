/*
 * Builds the choreo steps adapter from a single delegate that claims only SollaRoItem rows. For
 * each new row it inflates the layout, hands drawing to a SollaRoViewHolder and wraps both in a
 * ManagerViewHolder, which is the type the list adapter expects. That wrapper's bind first draws
 * the item, then attaches the tap handler.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.ImageLoader
import app.managers.ManagerListConsumer
import app.sollaro.SollaRoItem
import app.sollaro.SollaRoViewHolder
import app.ui.binding.ChoreoStepLayoutBinding
import com.qualarel.zumba.api.model.SollaRo
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

/**
 * The choreo steps list: one [SollaRoViewHolder] row per [SollaRoItem]; a tap on a row hands its
 * step to [onStepClick].
 */
fun AdapterFactory.createSollaRoAdapter(imageLoader: ImageLoader, onStepClick: (SollaRo) -> Unit): ManagerListConsumer =
    create(object : AdapterDelegate {
        override fun accepts(item: AdapterItem) = item is SollaRoItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder {
            val binding = ChoreoStepLayoutBinding.inflate(inflater, parent, false)
            val row = SollaRoViewHolder(binding, imageLoader)
            return object : ManagerViewHolder(binding.root) {
                override fun bind(item: AdapterItem) {
                    row.bind(item)
                    // This cast holds because accepts admits only SollaRoItem, and the adapter
                    // binds an item with the delegate that matched it.
                    val step = (item as SollaRoItem).sollaRo
                    // The listener is set again on every bind, so a recycled row reports the step
                    // it shows now, not the one it was first created for.
                    binding.itemChoreoContainer.setOnClickListener { onStepClick(step) }
                }
            }
        }
    })
