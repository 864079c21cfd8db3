package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import lifecyclebinding.bindToLifecycle

/**
 * Shows the dialog under the tag.
 */
fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String?) {
    dialog.show(fragmentManager, tag)
}

/**
 * Subscribes now and disposes when the owner is destroyed.
 */
fun <T : Any> subscribeTo(owner: LifecycleOwner, observable: Observable<T>, onNext: (T) -> Unit) {
    owner.bindToLifecycle(observable, onNext)
}
