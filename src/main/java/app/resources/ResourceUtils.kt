package app.resources

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Drawables and sizes from resources (the form the playlist sheets read; as TrackOptionsBottomSheet's badge). */
object ResourceUtils {
    /** The drawable [id]; a missing one throws, as the callers set its bounds straight away. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    /** [dp] in whole pixels for [resources]' density (dimens.dpToPx truncated). */
    @JvmStatic
    fun dpToPx(dp: Int, resources: Resources): Int = dimens.dpToPx(dp, resources).toInt()
}
