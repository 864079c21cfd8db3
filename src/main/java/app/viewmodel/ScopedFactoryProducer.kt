package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The factoryProducer of a fragment's `by viewModels`: the factory it returns builds the view
 * model with create, whatever class is asked for, and fails when create gives another class.
 */
class ScopedFactoryProducer(
    private val fragment: Fragment,
    private val create: (CreationExtras) -> ViewModel,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val viewModel = create(extras)
            require(modelClass.isInstance(viewModel)) {
                "${fragment.javaClass.name} creates ${viewModel.javaClass.name}, not ${modelClass.name}"
            }
            return modelClass.cast(viewModel)!!
        }
    }
}
