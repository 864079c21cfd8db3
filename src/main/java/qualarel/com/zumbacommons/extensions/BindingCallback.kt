package qualarel.com.zumbacommons.extensions

import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.BottomSheetVideoBinding

/**
 * A view update bound to a binding and its screen. Kind 18: the video sheet's favourite state (Boolean) -
 * the favourite option reads "Remove from favorites" for a favourite video, "Add to favorites" otherwise
 * ([owner] is the sheet).
 */
class BindingCallback(val kind: Int, val binding: Any, val owner: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                val isFavorite = value as Boolean
                (binding as BottomSheetVideoBinding).videoBsFavUnfav.setText(
                    if (isFavorite) R.string.remove_from_favorites else R.string.add_to_favorites
                )
            }
        }
    }
}
