package app.base

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments; throws IllegalStateException when it was created without any. */
val Fragment.fragmentArguments: Bundle
    get() = requireArguments()
