package app.player

import android.content.Context
import app.apprate.CallbackAdapter
import app.apprate.CaseDispatcher
import app.apprate.DispatchFunction
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class MusicStreamFactory(
    val context: Context,
    val ioScheduler: Scheduler,
    val uiScheduler: Scheduler,
) {

    /**
     * The mapped result is delivered on uiScheduler. ioScheduler is not referenced here.
     */
    fun observeMedia(musicItem: MusicItem): Pi.d_2 {
        val source = Observable.just(musicItem)
        val filtered = Pi.z_2(source, CallbackAdapter(CaseDispatcher(12), 26), 0)
        val mapped: Observable = Pi.q_2(filtered, CallbackAdapter(CaseDispatcher(13), 27), 2)
        return mapped.G(CallbackAdapter(DispatchFunction(this, 7), 28))
            .v(uiScheduler)
            .w()
            .P()
    }
}
