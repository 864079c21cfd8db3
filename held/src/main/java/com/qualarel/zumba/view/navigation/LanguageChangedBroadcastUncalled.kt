/*
 * Refreshes three data sources whenever the system locale changes. The receiver registers itself
 * for the locale-changed broadcast while its lifecycle owner is started, and unregisters when the
 * owner stops. It receives nothing until it is added as an observer of a lifecycle. On each
 * broadcast it logs the new default locale, then reloads each dao and pushes the loaded value into
 * that dao's source.
 */
package com.qualarel.zumba.view.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import featured.FeaturedManager
import logging.DebugLog as Logger
import java.util.Locale

class LanguageChangedBroadcast(
    private val featuredManager: FeaturedManager,
    private val context: Context
) : BroadcastReceiver(),
    DefaultLifecycleObserver {
    private val intentFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)

    override fun onStart(owner: LifecycleOwner) {
        context.registerReceiver(this, intentFilter)
    }

    override fun onStop(owner: LifecycleOwner) {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            // the receiver may not be registered
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("LanguageChanged", Locale.getDefault().toString())

        // A receiver registered without a handler gets onReceive on the main thread, so these
        // three loads run there, one after another.
        featuredManager.component.daos.run {
            firstDao.source.push(firstDao.load())
            secondDao.source.push(secondDao.load())
            thirdDao.source.push(thirdDao.load())
        }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
}
