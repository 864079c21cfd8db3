/*
 * Adds a push action to the shared video sheet. Each click calls the view model's
 * onPushVideoClicked, and the button's enabled state follows each value that
 * castHelper.sessionState emits.
 */
package app.video.bottomsheet

import android.os.Bundle
import android.view.View
import cast.session.CastSessionRepository
import util.lazy.lazyFrom
import com.jakewharton.rxbinding4.view.clicks

class PushVideoBottomSheet : VideoBottomSheetFragment() {

    companion object {
        val TAG = PushVideoBottomSheet::class.java.name
    }

    private val castHelperProvider = lazyFrom { castHelper }
    /**
     * Must be assigned before onViewCreated runs, because that method reads it and an unassigned
     * lateinit throws there.
     */
    lateinit var castHelper: CastSessionRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            videoBsPushVideo.clicks().let { click ->
                click.observeWith {
                    viewModel.onPushVideoClicked()
                }
            }

            castHelper.sessionState.observeWith { isConnected ->
                videoBsPushVideo.isEnabled = isConnected
            }
        }
    }
}
