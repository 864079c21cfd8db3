/*
 * Runs a Cast remote-display session whose content is drawn by a DisplayController on the remote
 * display. startSessionService builds a notification that relaunches the app and starts this
 * service for the given device with chromecastAppId. stopSessionService or a session error stops
 * it again.
 */
package com.qualarel.zumba.view.video.player

import android.app.PendingIntent
import android.content.Context
import android.view.Display
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastRemoteDisplayLocalService
import com.google.android.gms.common.api.Status
import com.qualarel.zumba.AppConstants
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.log
import dagger.android.AndroidInjection
import android.net.wifi.WifiManager
import android.os.PowerManager

/**
 * Holds a CPU wake lock and a Wi-Fi lock for as long as the service is alive.
 */
class CastRemoteDisplayService : CastRemoteDisplayLocalService() {

    private var cpuWakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var displayController: DisplayController? = null

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)

        val tag = packageName + ":CastRemoteDisplayService"
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        // The timeout caps the wake lock at 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours, after
        // which it is released even without onDestroy.
        cpuWakeLock?.acquire(2 * 60 * 60 * 1000L)

        // The Wi-Fi service is fetched from the application context, and one package-scoped tag
        // labels both locks.
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, tag)
        wifiLock?.acquire()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isHeld guards each release, since the CPU lock may already have timed out and releasing
        // a lock no longer held throws.
        cpuWakeLock?.takeIf { it.isHeld }?.release()
        wifiLock?.takeIf { it.isHeld }?.release()
    }

    override fun onCreatePresentation(display: Display) {
        // Any earlier presentation is dismissed first so only one DisplayController is shown at a
        // time.
        displayController?.dismiss()
        displayController = DisplayController(this, display).also { it.show() }
    }

    override fun onDismissPresentation() {
        displayController?.dismiss()
        displayController = null
    }

    companion object {
        private const val TAG = "CastRemoteDisplayService"

        /** Starts the remote display service for the connected cast device. */
        fun startSessionService(context: Context, castDevice: CastDevice) {
            // Tapping the notification opens the app's launch activity; FLAG_UPDATE_CURRENT
            // updates an existing pending intent with request code 0 instead of creating another.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val settings = NotificationSettings.Builder()
                .setNotificationPendingIntent(pendingIntent)
                .setNotificationTitle(context.getString(R.string.video_player_cast_info, castDevice.friendlyName))
                .build()
            startService(context, CastRemoteDisplayService::class.java, AppConstants.chromecastAppId.value,
                castDevice, settings, object : Callbacks {
                    override fun onServiceCreated(service: CastRemoteDisplayLocalService) {
                        log(TAG, "onServiceCreated")
                    }

                    override fun onRemoteDisplaySessionStarted(service: CastRemoteDisplayLocalService) {
                        log(TAG, "onRemoteDisplaySessionStarted")
                    }

                    // A failed session stops the service; the other callbacks only log.
                    override fun onRemoteDisplaySessionError(status: Status) {
                        log(TAG, "onRemoteDisplaySessionError: ${status.statusMessage}")
                        stopService()
                    }

                    override fun onRemoteDisplaySessionEnded(service: CastRemoteDisplayLocalService) {
                        log(TAG, "onRemoteDisplaySessionEnded")
                    }

                    override fun onRemoteDisplayMuteStateChanged(muted: Boolean) {
                    }
                })
        }

        /**
         * Stops the running session service; no context or device is needed.
         */
        fun stopSessionService() {
            stopService()
        }
    }
}
