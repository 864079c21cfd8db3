package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments; throws IllegalStateException when none were set (Fragment.requireArguments). */
fun Fragment.requireArgs(): Bundle = requireArguments()
