/*
 * Tells the user that another device is playing and lets them switch playback or continue. Device
 * events and currently-playing updates come from FirebaseAudioSessionManager. Those updates and
 * both button clicks go to OtherDevicePlayingFunction, each with its own integer argument.
 */
package com.qualarel.zumba.view.base

import activities.BackPressCallback
import app.main2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.player.PlayerSessionController
import databinding.OtherDevicePlayingBinding
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import javax.inject.Inject
import app.style.applyDefaultStyle
import util.subscribeTo
import com.jakewharton.rxbinding4.view.clicks
import app.main2.OtherDevicePlayingFunction
import interop.toV3Observable

class OtherDevicePlayingActivity : BaseActivity() {

    @Inject
    lateinit var switchDevicesManager: FirebaseAudioSessionManager
    @Inject
    lateinit var audioSession: PlayerSessionController

    /**
     * NONE locking is enough because the binding is only touched from lifecycle code on the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        OtherDevicePlayingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))

        // Any device event closes the screen, whatever its value.
        subscribeTo(this, switchDevicesManager.deviceEvents) { finish() }
        // A null currently-playing value throws inside map.
        subscribeTo(this, switchDevicesManager.currentlyPlayingDeviceObservableUI.map { it!! }.toV3Observable()) { OtherDevicePlayingFunction(this, 0).invoke(it) }
        subscribeTo(this, binding.otherDeviceDialogSwitchBtn.clicks()) { OtherDevicePlayingFunction(this, 1).invoke(it) }
        subscribeTo(this, binding.otherDeviceDialogContinueBtn.clicks()) { OtherDevicePlayingFunction(this, 2).invoke(it) }
    }

    /**
     * Passing zero for both animations turns off the closing transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, OtherDevicePlayingActivity::class.java)
    }
}
