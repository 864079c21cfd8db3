/*
 * Binds a UserScoreItem into a leaderboard row: a title with an optional rank prefix, points
 * formatted for the default locale, and a square avatar loaded with face detection.
 */
package app.leaderboard

import com.qualarel.zumba.R
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import app.swipe2.BindableHolder
import app.ui.binding.MultiVariantBinding
import java.text.NumberFormat
import java.util.Locale
import managers.adapter.AdapterItem
import androidx.viewbinding.ViewBinding

open class UserScoreViewHolder(
        val contentBinding: MultiVariantBinding,
        root: ViewBinding,
        val imageLoader: ImageLoader
) : BindableHolder(root, 1) {

    /**
     * Read once per holder from resources and used as both the width and the height of every
     * avatar request.
     */
    val avatarSize = itemView.resources.getDimensionPixelSize(R.dimen.leaderboard_avatar_size)

    override fun bind(item: AdapterItem) = bindScore(item as UserScoreItem)

    open fun bindScore(item: UserScoreItem) {
        super.bind(item)

        // With showRank and rank 3, the title is "3. " followed by the display name; without
        // showRank it is just the name.
        contentBinding.title.text = if (item.showRank) "${item.userScore.rank}. ${item.userScore.displayName}" else item.userScore.displayName
        (contentBinding.extra as TextView).text = NumberFormat.getInstance(Locale.getDefault()).format((item.userScore.points))

        // Each bind builds a new request with this row's URL, the avatar size and the face crop.
        imageLoader.load(item.userScore.profileImage)
                .resize(avatarSize, avatarSize)
                .faceDetection()
                .into(contentBinding.image as AppCompatImageView)
    }

}
