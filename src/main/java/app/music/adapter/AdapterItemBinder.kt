/*
 * Binds list items to view bindings, choosing the branch by the view type passed at construction
 * rather than by the item's class. Each branch casts both the item and the binding to the pair it
 * expects, so a mismatch throws ClassCastException. Types 2 and 3 attach clicks that call the
 * item's perform(), types 4, 5, 6 and 9 set nothing, and any unlisted type is treated as a title.
 */
package app.music.adapter

import app.categoryerror.CategoryErrorAdapterItem
import app.duration.ImageTextItem
import app.duration.TitleItem
import com.qualarel.zumba.R
import formatting.DurationFormatter
import app.home2.HomeActionAdapterItem as HomeActionItem
import app.playback2.SeparatorItem
import app.playback2.VideoPlaylistHeaderItem
import app.swipe2.BindingViewHolder
import com.qualarel.zumba.shared.ScaleTouchListener
import app.video.presenter.NextUpHeaderItem
import app.video.presenter.NoRelatedOfflineHeaderItem
import app.video3.ChoreoChallengeCategoryItem
import app.ui.binding.CardTitleBinding
import app.ui.binding.ImageCardItemBinding
import com.qualarel.zumba.databinding.ImageTextBinding
import app.ui.binding.ItemFourViewBinding
import app.ui.binding.LinearTextBinding
import com.qualarel.zumba.databinding.TitleBinding
import app.ui.binding.TwoTextBinding
import managers.adapter.AdapterItem
import playlist.ui.PlaylistSpacerItem
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.viewbinding.ViewBinding

class AdapterItemBinder(private val holder: ViewBinding, private val viewType: Int) :
    BindingViewHolder<ViewBinding>(holder) {

    override fun bind(item: AdapterItem) {
        when (viewType) {
            0 -> {
                item as LegalInfoAdapterItem
                val source = item.legalInfo
                // The two-argument fromHtml with a mode flag exists only from API 24, so older
                // devices fall back to the single-argument form.
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(source)
                }
                (holder as TwoTextBinding).text.text = spanned
            }

            1 -> {
                item as CategoryErrorAdapterItem
                val layoutBinding = holder as ItemFourViewBinding
                val categoryError = item.categoryError
                layoutBinding.title.text = categoryError.text
                layoutBinding.subtitle.text = categoryError.subText
                val title = categoryError.ctaText
                layoutBinding.button.apply {
                    text = title
                    // The click sends the shown categoryError into the item's observer via onNext,
                    // so subscribers receive the error data rather than the view.
                    setOnClickListener { item.buttonClickObserver.onNext(item.categoryError) }
                }
            }

            2 -> {
                item as HomeActionItem
                (holder as CardTitleBinding).title.setText(item.name)
                itemView.setOnTouchListener(ScaleTouchListener())
                itemView.setOnClickListener { item.perform() }
            }

            3 -> {
                item as ChoreoChallengeCategoryItem
                val mHolder = holder as ImageCardItemBinding
                // Only the click uses the item here, because the image and title are fixed
                // resources that are the same for every such row.
                mHolder.image.setImageResource(R.drawable.image_image)
                mHolder.title.setText(R.string.adapter_create_playlist)
                mHolder.root.setOnClickListener { item.perform() }
            }

            // These types have static layouts, so the cast only asserts that the item matches its
            // view type.
            4 -> item as NextUpHeaderItem

            5 -> item as NoRelatedOfflineHeaderItem
            6 -> item as SeparatorItem
            7 -> {
                item as VideoPlaylistHeaderItem
                (holder as LinearTextBinding).run {
                    // The video count is shown as a plain number, while the duration goes through
                    // formatPlaylistDuration.
                    textTitle.text = item.videosCount.toString()
                    textSubtitle.text = DurationFormatter.formatPlaylistDuration(item.duration)
                }
            }

            8 -> {
                item as ImageTextItem
                val imageTextBinding = holder as ImageTextBinding
                imageTextBinding.image.setImageResource(item.iconRes)
                // textRes is resolved through the item view's resources, so the string follows
                // that view's current configuration.
                imageTextBinding.text.text = itemView.resources.getString(item.textRes)
            }

            9 -> item as PlaylistSpacerItem

            else -> {
                // Every view type not matched above lands here, so an unexpected type fails at
                // these casts.
                item as TitleItem
                (holder as TitleBinding).title.setText(item.title)
            }
        }
    }
}
