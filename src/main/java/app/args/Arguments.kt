package app.args

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments; throws IllegalStateException when it was created without any. */
fun argumentsOf(fragment: Fragment): Bundle = fragment.requireArguments()

/** The receiver's arguments; throws IllegalStateException when it was created without any. */
@JvmName("argumentsOfReceiver")
fun Fragment.argumentsOf(): Bundle = requireArguments()

/**
 * `argumentsBuilder { putString(...) }.build()`: a new fragment of the expected type holding the
 * arguments put in block.
 */
fun argumentsBuilder(block: Bundle.() -> Unit): ArgumentsBuilder = ArgumentsBuilder(Bundle().apply(block))

class ArgumentsBuilder(val arguments: Bundle) {
    /** Creates F with its no-argument constructor and gives it the arguments. */
    inline fun <reified F : Fragment> build(): F =
        F::class.java.getDeclaredConstructor().newInstance().also { it.arguments = arguments }
}
