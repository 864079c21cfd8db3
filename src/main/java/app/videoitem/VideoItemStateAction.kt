/*
 * Applies a Boolean state to a video row's extended panel. Mode 0 shows or removes the favourite
 * icon on the track name, and any other mode sets imageLeft's selected state; a null value throws
 * at value!!.
 */
package app.videoitem

import app.ui.binding.ExtendedPanelBinding
import com.qualarel.zumba.R

class VideoItemStateAction(val itemBinding: ExtendedPanelBinding, val mode: Int) : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        when (mode) {
            0 -> {
                val textView = itemBinding.footer.trackName
                // end drawable is shown only while the flag is set
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value!!) R.drawable.video_item_favorite_icon else 0, 0)
            }
            else -> itemBinding.imageLeft.isSelected = value!!
        }
    }
}
