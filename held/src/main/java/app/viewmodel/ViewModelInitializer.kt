package app.viewmodel

import androidx.lifecycle.j0_2
import kotlin.reflect.KClass

/**
 * Pairs a view model class with the lambda that builds it from the given extras.
 */
public class ViewModelInitializer<T : j0_2>(
    public val clazz: KClass<T>,
    public val initializer: (CreationExtras) -> T
)
