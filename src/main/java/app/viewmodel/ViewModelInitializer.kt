/*
 * Pairs a view model class with the function that ViewModelFactory calls to build it from creation
 * extras.
 */
package app.viewmodel

import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelInitializer<T : ViewModel>(
    public val clazz: KClass<T>,
    public val initializer: (CreationExtras) -> T
)
