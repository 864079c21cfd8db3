/*
 * Builds view models by finding the initializer registered for the requested class and calling it
 * with the creation extras. If no initializer matches, create throws IllegalArgumentException
 * naming the class.
 */
package app.viewmodel

import app.util2.UiUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    /** @suppress **/
    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kotlinClass = UiUtils.kotlinClassOf(modelClass)
        // If two initializers share a class, the first one in constructor order wins.
        val initializer = initializers.firstOrNull { it.clazz == kotlinClass }
        // The cast holds because the matched initializer was registered for this same class.
        @Suppress("UNCHECKED_CAST")
        return initializer?.initializer?.invoke(extras) as T? ?: throw IllegalArgumentException(
            "No initializer set for given class ${kotlinClass.qualifiedName}"
        )
    }
}
