/*
 * Handles the system back press for several screens, choosing behaviour by the integer id fixed at
 * construction and casting the untyped owner to the screen type that id expects. A mismatched
 * owner throws ClassCastException on the first back press. Several branches use a
 * double-press-to-exit pattern. The first press sets a flag on the activity and shows a toast. A
 * second press while the flag is still set closes the screen or task.
 */
package app.main

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.main2.BaseActivity
import app.dispatch.DispatchRunnable
import app.player.support.PictureInPictureHelper
import app.player.support.ProviderFactory
import app.ui3.setVisibilityOrHide
import com.qualarel.zumba.R
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.webview.WebViewActivity

class NavigationBackCallback : OnBackPressedCallback {

    /**
     * Any id without its own branch, such as 2, 5 or 9, falls to the last branch, which needs a
     * WebViewActivity owner.
     */
    val id: Int
    val owner: Any

    // The enabled flag is not used; this callback always starts disabled.
    constructor(id: Int, owner: Any, enabled: Boolean) : super(false) {
        this.id = id
        this.owner = owner
    }

    /**
     * Starts enabled, unlike the three-argument constructor.
     */
    constructor(owner: Any, id: Int) : super(true) {
        this.id = id
        this.owner = owner
    }

    /**
     * Fixes id 6, so this owner always reaches the video-player branch.
     */
    constructor(activity: VideoPlayerActivity, enabled: Boolean) : super(enabled) {
        this.id = 6
        this.owner = activity
    }

    override fun handleOnBackPressed() {
        when (id) {
            0 -> {
                val navigationActivity = owner as NavigationActivity
                // While a navigable fragment is active, this branch does nothing.
                if (!navigationActivity.hasActiveNavigableFragment()) {
                    // Fragment back stack entries, such as the RewindScreen added by
                    // NavigationCallbacks, are popped before any exit logic runs.
                    if (navigationActivity.supportFragmentManager.backStackEntryCount >= 1) {
                        navigationActivity.supportFragmentManager.popBackStack()
                    } else if (navigationActivity.wasPaused) {
                        navigationActivity.finish()
                    } else {
                        navigationActivity.wasPaused = true
                        Toast.makeText(navigationActivity, R.string.sniper_hero, Toast.LENGTH_SHORT).show()
                        // The DispatchRunnable is posted 2000 ms after the first press.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(1, navigationActivity),
                            2000
                        )
                    }
                }
            }

            1 -> (owner as BaseActivity).finish()
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (OnBackPressedCallback) -> Unit).invoke(this)
            }
            4 -> {
                val musicMigrationActivity = owner as MusicMigrationActivity
                // The flag is cleared 2000 ms after the first press. A second press inside that
                // window calls finishAffinity, which closes this activity and the ones below it
                // with the same affinity.
                if (!musicMigrationActivity.permissionPending) {
                    musicMigrationActivity.permissionPending = true
                    Toast.makeText(musicMigrationActivity, R.string.sniper_hero, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable { musicMigrationActivity.permissionPending = false },
                        2000
                    )
                } else {
                    musicMigrationActivity.finishAffinity()
                }
            }

            6 -> {
                val videoPlayerActivity = owner as VideoPlayerActivity
                val videoUI = videoPlayerActivity.videoUI
                // Only emits on the video subject. Whatever happens next is up to its subscribers.
                videoUI.videoSubject.onNext(Any())
            }

            7 -> {
                val maintenanceActivity = owner as MaintenanceActivity
                // Same double-press pattern as id 4, using pendingRetry as the flag.
                if (!maintenanceActivity.pendingRetry) {
                    maintenanceActivity.pendingRetry = true
                    Toast.makeText(maintenanceActivity, R.string.sniper_hero, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable { maintenanceActivity.pendingRetry = false },
                        2000
                    )
                } else {
                    maintenanceActivity.finishAffinity()
                }
            }

            8 -> {
                val createVideoPlaylistActivity = owner as CreateVideoPlaylistActivity
                // Delegates to the activity only when no navigable fragment is active.
                if (!createVideoPlaylistActivity.hasActiveNavigableFragment()) {
                    createVideoPlaylistActivity.handleBack()
                }
            }

            10 -> {
                val createMusicPlaylistActivity = owner as CreateMusicPlaylistActivity
                if (!createMusicPlaylistActivity.hasActiveNavigableFragment()) {
                    createMusicPlaylistActivity.navigateBack()
                }
            }

            else -> {
                val webViewActivity = owner as WebViewActivity
                // When the web view has no history, the press is consumed and nothing happens.
                if (webViewActivity.binding.webView.canGoBack()) {
                    webViewActivity.binding.webView.goBack()
                }
            }
        }
    }
}
