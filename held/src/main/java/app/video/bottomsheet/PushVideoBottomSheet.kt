package app.video.bottomsheet

import android.os.Bundle
import android.view.View
import cast.session.CastSessionRepository
import com.bumptech.glide.d_2
import util.lazy.lazyFrom

class PushVideoBottomSheet : VideoBottomSheetFragment() {

    companion object {
        val TAG = PushVideoBottomSheet::class.java.name
    }

    private val castHelperProvider = lazyFrom { castHelper }
    /**
     * This must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var castHelper: CastSessionRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            d_2.r(videoBsPushVideo).let { click ->
                click.observeWith {
                    viewModel.onPushVideoClicked()
                }
            }

            // The push button is enabled only while the cast session reports connected, and it
            // follows each later change.
            castHelper.sessionState.observeWith { isConnected ->
                videoBsPushVideo.isEnabled = isConnected
            }
        }
    }
}
