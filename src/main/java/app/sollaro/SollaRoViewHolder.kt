/*
 * Binds a SollaRoItem into a choreo-step row: the name, type and start time go into text views,
 * and the thumbnail is loaded into the avatar through ImageLoader. Taps on the container go to a
 * ClickRouter for the item. bind casts without a check, so it must only be given SollaRoItem
 * instances.
 */
package app.sollaro

import app.image.ImageLoader
import app.swipe2.BindingViewHolder
import app.ui.clicks.ClickRouter
import app.ui.binding.ChoreoStepLayoutBinding
import managers.adapter.AdapterItem

class SollaRoViewHolder(
    choreoStepLayoutBinding: ChoreoStepLayoutBinding,
    private val imageLoader: ImageLoader
) : BindingViewHolder<ChoreoStepLayoutBinding>(choreoStepLayoutBinding) {

    override fun bind(item: AdapterItem) {
        val sollaRoItem = item as SollaRoItem
        val sollaRo = sollaRoItem.sollaRo
        binding.itemChoreoName.setText(sollaRo.name)
        binding.itemChoreoType.setText(sollaRo.type)
        binding.itemChoreoStartTime.setText(sollaRo.startTime)
        val thumbnail = sollaRo.thumbnail
        // Each bind builds a new request with this URL, the 64x48 dp size and the crop.
        val choreoStepImage = binding.itemChoreoAvatar
        imageLoader.load(thumbnail)
            .resizeDimen(64, 48)
            .centerCrop()
            .into(choreoStepImage)
        binding.itemChoreoContainer.setOnClickListener(ClickRouter(sollaRoItem, 28))
    }
}
