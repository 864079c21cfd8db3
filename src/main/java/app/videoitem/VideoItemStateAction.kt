package app.videoitem

import app.ui.binding.ExtendedPanelBinding

/**
 * Mode 0 toggles the track name's end drawable; any other mode sets startImage's selected state.
 */
class VideoItemStateAction(val itemBinding: ExtendedPanelBinding, val mode: Int) : Function1<Boolean?, Unit> {

    /**
     * Both modes use value!!, so a null value throws NullPointerException.
     */
    override fun invoke(value: Boolean?) {
        when (mode) {
            0 -> {
                val textView = itemBinding.textTitle
                // end drawable is shown only while the flag is set
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value!!) 2131231193 else 0, 0)
            }
            else -> itemBinding.imageLeft.isSelected = value!!
        }
    }
}
