package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments; throws IllegalStateException when none were set (Fragment.requireArguments). */
fun requireArgs(fragment: Fragment): Bundle = fragment.requireArguments()
