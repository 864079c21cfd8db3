/*
 * Routes a click to one of two adapters, chosen by the integer kind, and passes the stored payload
 * on. Kind 0 sends a link string to the featured adapter's click emitter, kind 1 sends a ZinMusic
 * to the trending adapter's observer, and any other kind does nothing.
 */
package app.featured

import android.view.View
import trending.TrendingSongsPagerAdapter
import com.meldetor.shared.api.model.ZinMusic

class FeaturedClickListener (k: Int, t: Any, data: Any?) : View.OnClickListener {
    private val kind = k
    private val target = t

    private val payload = data

    override fun onClick (view: View) {
        when(kind){
            0 -> {
                val adapter = target as FeaturedPagerAdapter
                val item = adapter.clickEmitter
                // Clicks that come before the adapter has an emitter, or that carry a null link,
                // are dropped without notice.
                if (item != null) {
                    val tmpvalue0 = this.payload as String?
                    if (tmpvalue0 != null) {
                        val observer = item.observer
                        if( ! item.isDisposed)
                            try {
                                observer.onNext(tmpvalue0)
                            }catch( ex :Exception){
                                observer.onError(ex)
                                item.dispose()
                            }
                    }
                }
            }
            1 -> {
                val item = (this.target as TrendingSongsPagerAdapter).item
                item!!.addTrendingSongObserver.onNext(this.payload as ZinMusic)
            }
        }
    }

}
