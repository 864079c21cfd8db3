/*
 * Shows and hides the mini player fragment inside the wrapper activity's container, driven by the
 * audio session and a shared visibility state. The manager registers itself on the activity
 * lifecycle when it is built. On resume it subscribes to observeActive, drops values while the
 * activity is finishing or the mini player is not allowed, and combines each value through V with
 * the visibility state stream into a (show, animate) pair. O then passes that pair to
 * setMiniPlayerVisible, and the chain is added to subscriptions. On pause it calls c on
 * subscriptions and hides the player without writing the stored state.
 */
package com.qualarel.zumba.view.base

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import qualarel.com.zumbacommons.extensions.addTo
import audio.AudioSession
import com.meldetor.zinplay.R
import com.qualarel.zumba.miniplayer.MiniPlayerFragment
import miniplayer.VisibilityManager
import ui.FragmentUtils
import wrapper.WrapperActivity
import yw.b_2

class MiniPlayerManager(
    visibilityManager: VisibilityManager,
    private val audioSession: AudioSession,
    private val wrapperActivity: WrapperActivity
) : DefaultLifecycleObserver {

    val fragmentManager: FragmentManager = wrapperActivity.supportFragmentManager

    private val miniPlayerVisibilityManager = visibilityManager
    private val subscriptions = b_2()

    init {
        // Because the manager registers here, onResume and onPause run with the activity's
        // lifecycle without any further wiring by callers.
        wrapperActivity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        audioSession
            .observeActive()
            .filter {
                !wrapperActivity.isFinishing
            }
            .filter {
                // When the activity has the mini player disabled, the value is dropped and the
                // current visibility is left as it is.
                return@filter if (!wrapperActivity.isMiniPlayerEnabled()) {
                    false
                } else {
                    // If no current screen is found, the elvis branch compares null to null and
                    // yields true. If a screen exists but isMiniPlayerAllowed returns null, the
                    // comparison yields false and the mini player is blocked.
                    val result = FragmentUtils.findCurrentScreen(wrapperActivity.supportFragmentManager)?.isMiniPlayerAllowed()
                        ?: (FragmentUtils.findCurrentScreen(wrapperActivity.supportFragmentManager) == null)
                    result
                }
            }
            .V(miniPlayerVisibilityManager.state.observe()) { show, animate -> Pair(show, animate) }
            .O {
                setMiniPlayerVisible(it.first, it.second, true)
            }
            .addTo(subscriptions)
    }

    override fun onPause(owner: LifecycleOwner) {
        subscriptions.c()
        // Passing false for updateState leaves the stored state untouched, so the next onResume
        // can show the player again. The state must hold a value by now, or the !! throws.
        setMiniPlayerVisible(false, miniPlayerVisibilityManager.state.value!!, false)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // no impl
    }

    override fun onStart(owner: LifecycleOwner) {
        // no impl
    }

    override fun onStop(owner: LifecycleOwner) {
        // no impl
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no impl
    }

    class Dependencies(
        val visibilityManager: VisibilityManager,
        val audioSession: AudioSession,
    )

    private fun setMiniPlayerVisible(show: Boolean, animate: Boolean, updateState: Boolean) {
        /**
         * The tag lookup makes repeat calls harmless. Showing while the fragment exists adds
         * nothing, and hiding with no fragment only sets the container visibility.
         */
        val fragment = fragmentManager.findFragmentByTag("MiniPlayerFragment")
        val miniPlayerContainer = wrapperActivity.wrapperBinding.wrapperMiniplayerContainer
        /**
         * The container visibility is set on every call, even when no fragment transaction
         * follows.
         */
        FragmentUtils.setVisible(miniPlayerContainer, show)
        if (show) {
            if (fragment == null) {
                val transaction = fragmentManager.beginTransaction()
                if (!animate) {
                    transaction.setCustomAnimations(
                        R.anim.slide_up_mini_player,
                        R.anim.slide_down_mini_player,
                        0,
                        0
                    )
                }
                transaction.add(
                    R.id.wrapper_miniplayer_container,
                    MiniPlayerFragment(),
                    "MiniPlayerFragment"
                )
                transaction.commit()
                // The state becomes true only when a fragment is actually added, whatever
                // updateState says.
                miniPlayerVisibilityManager.state.update(true)
            }
        } else if (fragment != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_up_mini_player,
                R.anim.slide_down_mini_player,
                0,
                0
            )
            transaction.remove(fragment)
            transaction.commit()
            if (updateState) {
                miniPlayerVisibilityManager.state.update(false)
            }
        }
    }
}
