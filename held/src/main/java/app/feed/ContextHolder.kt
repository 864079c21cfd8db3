package app.feed

import android.content.Context
import app.binding.factory.SwitchingFunction0
import util.lazy.LazyFactory
import util.lazy.LazyValue

class ContextHolder(val context: Context) {
    /**
     * Passes this holder to SwitchingFunction0 with selector 4 as the factory for lazyInstance.
     */
    val lazyInstance: LazyValue = LazyFactory.of(SwitchingFunction0(this, 4))
}
