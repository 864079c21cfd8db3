package app.home2

import android.view.View
import com.qualarel.zumba.databinding.FragmentHomeBinding

/**
 * Binds the home screen layout from its inflated root view.
 */
object HomeViewBinder : (View) -> FragmentHomeBinding {

    /**
     * bind throws when the view lacks a required child of the home layout.
     */
    override fun invoke(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)
}
