/*
 * Wraps FragmentVolumeMusicBinding.bind as a one-argument function object, so a View can be turned
 * into its binding through a generic call. BIND_FUNCTION holds one shared instance.
 */
package app.music.adapter

import android.view.View
import com.qualarel.zumba.databinding.FragmentVolumeMusicBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentVolumeBindFunction :
    FunctionReferenceImpl(1, FragmentVolumeMusicBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/FragmentVolumeMusicBinding;", 0),
    (Any) -> Any? {
    /**
     * The argument must be a View or the cast throws.
     */
    override fun invoke(p1: Any) = FragmentVolumeMusicBinding.bind(p1 as View)

    companion object {
        val BIND_FUNCTION = FragmentVolumeBindFunction()
    }
}
