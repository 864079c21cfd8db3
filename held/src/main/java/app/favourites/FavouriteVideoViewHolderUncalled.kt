/*
 * Shows a video row's category names in its extended swipe panel, after the base holder binds the
 * shared row views.
 */
package app.favourites

import app.ui.binding.SwipeExtendedBinding
import app.image.ImageLoader
import app.video.section.VideoItemViewModel

import app.video4.VideoViewHolder
import managers.adapter.AdapterItem

class FavouriteVideoViewHolder(
	binding: SwipeExtendedBinding,
	imageLoader: ImageLoader,
	viewType: Int,
) : VideoViewHolder(binding, imageLoader, viewType) {

	override fun bind(value: AdapterItem) = bindVideoItem(value as VideoItemViewModel)

	override fun bindVideoItem(item: VideoItemViewModel) {
		super.bindVideoItem(item)

		val categoriesText = (binding as SwipeExtendedBinding).extendedPanel.categoriesText
		// category names separated by " | "
		val builder = StringBuilder()
		// Empty before the first name, so categories A and B give "A | B"; no categories leave the
		// text empty.
		var separator = ""
		for (category in item.video.categories) {
			builder.append(separator)
			builder.append(category.name)
			separator = " | "
		}
		categoriesText.text = builder.toString()
	}
}
