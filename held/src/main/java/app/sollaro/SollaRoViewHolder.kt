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
        // Throws ClassCastException if the adapter binds any other item type here.
        val sollaRoItem = item as SollaRoItem
        val sollaRo = sollaRoItem.sollaRo
        binding.itemChoreoName.setText(sollaRo.name)
        binding.itemChoreoType.setText(sollaRo.type)
        binding.itemChoreoStartTime.setText(sollaRo.startTime)
        val thumbnail = sollaRo.thumbnail
        // The loader is reused across binds, so URL, 64x48 dp size and crop are set again before
        // each load.
        imageLoader.setUrl(thumbnail)
        imageLoader.setSizeDp(64, 48)
        imageLoader.options.centerCrop = true
        val choreoStepImage = binding.itemChoreoAvatar
        imageLoader.load(choreoStepImage)
        binding.itemChoreoContainer.setOnClickListener(ClickRouter(sollaRoItem, 28))
    }
}
