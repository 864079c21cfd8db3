package com.qualarel.zumba.view.video.player

import a.a.a.a.d.a.DisplayController
import a.g.a.c.e.d
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager

/**
 * Holds a CPU wake lock and a Wi-Fi lock for as long as the service is alive.
 */
class CastRemoteDisplayService : d() {

    private var cpuWakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var displayController: DisplayController? = null

    override fun onCreate() {
        super.onCreate()
        a.p.b.d.a(this)

        val tag = packageName + ":CastRemoteDisplayService"
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        // The timeout is 2 * 60 * 60 * 1000 = 7,200,000 ms (two hours), so the CPU lock frees
        // itself even if onDestroy never runs.
        cpuWakeLock?.acquire(2 * 60 * 60 * 1000L)

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, tag)
        wifiLock?.acquire()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isHeld check skips a lock the timeout already released, since releasing an unheld
        // wake lock throws.
        cpuWakeLock?.takeIf { it.isHeld }?.release()
        wifiLock?.takeIf { it.isHeld }?.release()
    }

}
