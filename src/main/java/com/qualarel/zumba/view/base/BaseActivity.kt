/*
 * Common activity base that, once Dagger has injected its fields, listens for the device-switch
 * manager's signal to open OtherDevicePlayingActivity. It also forwards activity and permission
 * results to the shared ActivityCallbacks. The pause flag gates the device-switch signal, and the
 * media content observer is registered only between onResume and onPause. The subscription lives
 * until onDestroy.
 */
package com.qualarel.zumba.view.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.qualarel.zumba.extensions.lastVisibleBaseFragment
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import com.qualarel.zumba.shared.activitycallbacks.RequestedPermissions
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

@SuppressLint("Registered")
open class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var sessionHolder: MediaSessionHolder
    @Inject
    lateinit var songsContentObserver: MediaStoreUriChangesWatcher

    @Inject
    lateinit var switchDevicesManager: FirebaseAudioSessionManager

    @Inject
    lateinit var activityCallbacks: ActivityCallbacks

    private val subscriptions = CompositeSubscription()

    private var isPaused: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DaggerAppCompatActivity injects inside its onCreate, so the manager is usable only after
        // the super call.
        subscriptions.addAll(

                switchDevicesManager.showOtherDevicePlayingDialog
                        .filter { !isPaused }
                        .subscribe { showOtherDevicePlayingActivity() }
        )
    }

    private fun showOtherDevicePlayingActivity() {
        startActivity(OtherDevicePlayingActivity.newIntent(this))
    }

    open fun popFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping after the state is saved would throw, so in that case nothing happens.
            if (!supportFragmentManager.isStateSaved)
                supportFragmentManager.popBackStack()
        } else {
            // With an empty back stack, popping means closing the activity.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the framework's own dispatch to fragments.
        activityCallbacks.propagateOnActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activityCallbacks.propagateOnRequestPermissionResult(RequestedPermissions(
                requestCode, permissions.asList(), grantResults.asList()))
    }

    protected open fun canActivityShowWootric() = true

    /**
     * With no visible base fragment, the fragment side allows it.
     */
    private fun canFragmentShowWootric(): Boolean = supportFragmentManager.lastVisibleBaseFragment()?.canShowWootric() ?: true

    private fun canShowWootric(): Boolean = canActivityShowWootric() && canFragmentShowWootric()

    override fun onResume() {
        super.onResume()
        isPaused = false
        // notifyForDescendants is true, so changes to any item URI under external audio media also
        // reach the observer.
        contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, songsContentObserver)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Matches the registration in onResume; changes made while paused are not observed.
        contentResolver.unregisterContentObserver(songsContentObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the device-switch subscription so the stream no longer holds this activity.
        subscriptions.unsubscribe()
    }

    open fun isFullScreenActivity(): Boolean = false
}
