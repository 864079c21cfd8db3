/*
 * Forwards content committed by an input method to target: it wraps the content in a ClipData,
 * builds a content-info object through a builder chosen by SDK level, hands it to M1.T_2.i and
 * reports true only when that call returns null.
 */
package app.audio.playback

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

/** Members of [CallbackAdapter] that nothing calls, kept verbatim. */
class CallbackAdapterUncalled(val target: Any, val kind: Int) {

    fun commitContent(inputContentInfo: M1.w_2, flags: Int, opts: Bundle?): Boolean {
        var bundle = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Only on API 25 and above with bit 1 of flags set; if the call on inputContentInfo.b
        // throws, the content is refused with false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.b as O1.g_2).g()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.b as O1.g_2).l() as Parcelable
            // Copies opts, so the bundle the caller passed is not changed.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val content = inputContentInfo.b as O1.g_2
        val data = ClipData(content.getDescription(), ClipData.Item(content.f()))
        val builder: M1.d_2
        // API 31 and above use A7.e_2; older levels fill M1.e_2 directly with the same data and
        // value 2.
        if (sdkInt >= 31) {
            builder = A7.e_2(data, 2)
        } else {
            val compatBuilder = M1.e_2()
            builder = compatBuilder
            compatBuilder.b = data
            compatBuilder.c = 2
        }
        builder.g(content.h())
        builder.d(bundle)
        val contentInfo = builder.b()
        return M1.T_2.i(target as r.r_2, contentInfo) == null
    }

}
