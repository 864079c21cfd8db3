package com.qualarel.zumba.view.base

import activities.BackPressCallback
import activities.BaseActivity
import android.os.Bundle
import audio.AudioSession
import databinding.OtherDevicePlayingBinding
import devices.SwitchDevicesManager
import javax.inject.Inject
import screen.setupScreen
import subscriptions.subscribeWithLifecycle
import com.jakewharton.rxbinding4.view.clicks

class OtherDevicePlayingActivity : BaseActivity() {

    @Inject
    lateinit var switchDevicesManager: SwitchDevicesManager
    @Inject
    lateinit var audioSession: AudioSession

    /**
     * The binding is created on first access. No lock is used, so it must be accessed only from
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OtherDevicePlayingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen(this)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))

        // The screen closes on any device event and on either button press.
        subscribeWithLifecycle(this, switchDevicesManager.deviceEvents) { finish() }
        subscribeWithLifecycle(this, binding.otherDeviceDialogSwitchBtn.clicks()) { finish() }
        subscribeWithLifecycle(this, binding.otherDeviceDialogContinueBtn.clicks()) { finish() }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the exit transition.
        overridePendingTransition(0, 0)
    }
}
