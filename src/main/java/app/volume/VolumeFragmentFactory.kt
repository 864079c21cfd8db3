/*
 * Pairs two values through call and builds a VolumeDetailsFragment that carries the given
 * CategoryParams in its arguments.
 */
package app.volume

import android.os.Bundle
import app.callbacks.BinaryCall
import com.qualarel.zumba.view.categories.CategoryParams

class VolumeFragmentFactory : BinaryCall {

    override fun call(first: Any?, second: Any?): Any? = Pair(first, second)

    companion object {
        @JvmStatic
        fun newInstance(categoryParams: CategoryParams): VolumeDetailsFragment {
            val fragment = VolumeDetailsFragment()
            val args = Bundle()
            // putSerializable requires CategoryParams to be Serializable, and the value must be
            // read back with this exact key.
            args.putSerializable("extra_category_params", categoryParams)
            fragment.arguments = args
            return fragment
        }
    }
}
