/*
 * Binds a VideoScoreItem by running the parent score binding, then attaching click listeners to
 * the image button and the extra area and setting a video title.
 */
package app.leaderboard

import com.qualarel.zumba.R
import android.widget.LinearLayout
import app.image.ImageLoader
import app.ui.binding.MultiVariantBinding
import com.google.android.material.button.MaterialButton
import managers.adapter.AdapterItem

class VideoScoreViewHolder(
        val scoreBinding: MultiVariantBinding,
        imageLoader: ImageLoader
) : UserScoreViewHolder(MultiVariantBinding.bind(scoreBinding.root as LinearLayout), scoreBinding, imageLoader) {

    override fun bindScore(item: UserScoreItem) = bindVideoScore(item as VideoScoreItem)

    override fun bind(item: AdapterItem) = bindVideoScore(item as VideoScoreItem)

    fun bindVideoScore(item: VideoScoreItem) {
        // Calls the parent's own bindScore, not this override, so binding does not loop back here.
        super.bindScore(item)

        (scoreBinding.image as MaterialButton).setOnClickListener(VideoScoreClickListener(item, 0))
        (scoreBinding.extra as LinearLayout).setOnClickListener(VideoScoreClickListener(item, 1))
        // Set after the parent binding, so this formatted video title is the last text written.
        scoreBinding.title.text = itemView.context.getString(R.string.leaderboard_video_score_title_format, item.videoName)
    }

}
