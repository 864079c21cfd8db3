/*
 * Base fragment whose final onCreate runs UiHelpers.injectFragment after the superclass onCreate.
 */
package app.main2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui3.UiViewHelpers as UiHelpers

abstract class InjectableFragment : Fragment() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.injectFragment(this)
    }
}
