/*
 * Shows a single ViewModelScreen fragment in a container layout. On creation it applies the
 * default style, hands itself to a PlaybackLifecycleObserver that then watches its lifecycle, and
 * pauses the current media session's item cache, if there is one.
 */
package com.qualarel.zumba.view.rewind

import android.os.Bundle
import androidx.fragment.app.commit
import app.main2.BaseActivity
import com.qualarel.zumba.R
import databinding.FrameContainerBinding
import com.qualarel.zumba.session.MediaSessionHolder
import app.music.list.PlaybackLifecycleObserver
import app.rewind.ViewModelScreen
import app.ui.bind.ViewHelpers
import player.getItemCache

class RewindActivity : BaseActivity() {

    /**
     * Both lateinit fields must be assigned before onCreate runs, or the first access throws.
     */
    internal lateinit var zinAppNavigatorHandler: PlaybackLifecycleObserver

    lateinit var mediaSession: MediaSessionHolder

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FrameContainerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewHelpers.applyDefaultStyle(this)

        zinAppNavigatorHandler.onDestroyCallback = this
        lifecycle.addObserver(zinAppNavigatorHandler)

        mediaSession.current()?.getItemCache()?.pause()

        setContentView(binding.root)

        // Only on first creation: after recreation the fragment manager restores the fragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, ViewModelScreen())
            }
        }
    }
}
