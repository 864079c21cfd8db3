package listadapter

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import io.reactivex.rxjava3.functions.Consumer

/** Universal adapter that takes each new item list as a stream consumer. */
open class ItemsAdapter(managers: List<ViewHolderManager>) : RxUniversalAdapter(managers), Consumer<List<BaseAdapterItem>> {

    override fun accept(items: List<BaseAdapterItem>) {
        call(items)
    }
}
