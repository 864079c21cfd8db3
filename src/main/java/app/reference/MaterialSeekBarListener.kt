/*
 * Forwards seek bar progress values to an Rx observer until disposed, and on dispose removes
 * itself from the bar's listener list. If onNext throws, the exception goes to onError and the
 * listener disposes itself.
 */
package app.reference

import app.player.state.UpdateListener
import app.rx.disposable.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.widget.MaterialSeekBar

class MaterialSeekBarListener(
        private val seekBar: MaterialSeekBar,
        private val observer: ButtonClickObserver<in Float>) : UpdateListener, MainThreadDisposable() {

    /**
     * Always true, so only changes made by the user reach the observer.
     */
    private val fromUserOnly: Boolean = true

    override fun onProgressChanged(seekBar: MaterialSeekBar, progress: Float, fromUser: Boolean) {
        if (!isDisposed && fromUserOnly == fromUser) {
            try {
                observer.onNext(progress)
            } catch (e: Exception) {
                observer.onError(e)
                // Disposing after onError makes sure no further values follow the error.
                dispose()
            }

        }
    }

    override fun onDispose() {
        this.seekBar.listeners.remove(this)
    }

}
