/*
 * Shows a one-touch "playlist ready" dialog and routes its two controls through ConsumerDispatcher
 * to PlaylistDialogCallback. onViewCreated sends got-it clicks to mode 0, which dismisses the
 * dialog, and sends the checkbox's value stream to mode 1, which writes a preference. The
 * presenter must be assigned before any checkbox change arrives, because the mode-1 callback reads
 * its preferences. onStart resizes the dialog window.
 */
package app.playback2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.qualarel.zumba.R
import io.reactivex.rxjava3.functions.Consumer
import app.auth3.ConsumerDispatcher
import app.binding.widget.WidgetValueObservable
import app.common.createViewBinding
import app.main2.BaseFragment
import app.presenter.PlaylistReadyPresenter
import com.qualarel.zumba.databinding.DialogOneTouchPlaylistReadyBinding
import com.jakewharton.rxbinding4.view.clicks

class PlaylistReadyDialog : BaseFragment() {

    lateinit var presenter: PlaylistReadyPresenter

    private val binding by createViewBinding(DialogOneTouchPlaylistReadyBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.playlist_ready_dialog_layout, viewGroup, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Width is MATCH_PARENT and height is WRAP_CONTENT, so the dialog spans the screen
                // width.
                window.setLayout(-1, -2)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val viewBinding = binding
        super.onViewCreated(view, bundle)
        val gotItButton = viewBinding.oneTouchPlaylistReadyGotIt
        val clicks = gotItButton.clicks()
        clicks.observeFlow(ConsumerDispatcher(7, PlaylistDialogCallback(this, 0)) as Consumer<Unit>)
        val checkBox = viewBinding.oneTouchPlaylistReadyDontShowAgain
        // The mode-1 callback casts each emitted value to Boolean and stores its negation, so
        // ticking the box turns the dialog off.
        val checkedChanges = WidgetValueObservable(checkBox as CheckBox)
        checkedChanges.observeFlow(ConsumerDispatcher(8, PlaylistDialogCallback(this, 1)))
    }
}
