/*
 * Binds an already inflated view to FragmentVolumeVideoBinding, as the bind function given to
 * createViewBinding.
 */
package volume.video

import android.view.View
import databinding.FragmentVolumeVideoBinding

object BindVolumeVideoFunction : (View) -> FragmentVolumeVideoBinding {
    override fun invoke(view: View): FragmentVolumeVideoBinding {
        return FragmentVolumeVideoBinding.bind(view)
    }
}
