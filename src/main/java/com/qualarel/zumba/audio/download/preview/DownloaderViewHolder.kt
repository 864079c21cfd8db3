/*
 * Binds one download item to a row. The title combines the music id and name, the status shows the
 * enum name, progress shows a percent string, and the row background switches colour depending on
 * whether the item is already downloaded.
 */
package com.qualarel.zumba.audio.download.preview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.qualarel.zumba.utils.color

class DownloaderViewHolder(itemView: View) : BaseRxViewHolder<DownloaderAdapterItem>(itemView) {


    val title: TextView by bindView(R.id.downloader_item_title)
    val progress: TextView by bindView(R.id.downloader_item_progress)
    val status: TextView by bindView(R.id.downloader_item_status)
    val itemBody: View by bindView(R.id.downloader_item_body)

    @SuppressLint("SetTextI18n")
    override fun bind(item: DownloaderAdapterItem) {
        super.bind(item)
        // musicName can be null, which the string template renders as the text "null".
        title.text = "id: ${item.musicId} name: ${item.musicName}"
        status.text = item.status.name
        progress.text = "${item.progress}%"

        // Already-downloaded items get the selected-background colour, all others white; the
        // resource id is resolved through context.color.
        val backgroundColorId = if (item.isAlreadyDownloaded) R.color.sound_effect_selected_background else R.color.white
        itemBody.setBackgroundColor(context.color(backgroundColorId))
    }

}
