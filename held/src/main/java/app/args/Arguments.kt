package app.args

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments; throws IllegalStateException when it was created without any. */
fun argumentsOf(fragment: Fragment): Bundle = fragment.requireArguments()

/** The receiver's arguments; throws IllegalStateException when it was created without any. */
fun Fragment.argumentsOf(): Bundle = requireArguments()
