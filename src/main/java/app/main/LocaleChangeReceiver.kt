/*
 * Ties a receiver for system locale changes to a lifecycle. It registers itself in onCreate and
 * unregisters in onDestroy, so it hears broadcasts only between those two callbacks. On each
 * change it logs the new default locale. It then reaches the home, video and music caches through
 * the featured binder's presenter, computes a cache key for each and sends that key on the cache's
 * invalidation channel. The other lifecycle callbacks do nothing.
 */
package app.main

import logging.DebugLog
import app.featured.FeaturedViewBinder
import app.invalidation.InvalidationChannel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.util.Locale
import androidx.core.content.ContextCompat

class LocaleChangeReceiver : BroadcastReceiver, DefaultLifecycleObserver {

    @JvmField
    val context: Context
    @JvmField
    val intentFilter: IntentFilter
    @JvmField
    val featuredViewBinder: FeaturedViewBinder

    constructor(featuredManager: FeaturedViewBinder, context: Context) {
        this.featuredViewBinder = featuredManager
        this.context = context
        // The filter matches only the locale-changed action and is built once, then reused for
        // registration.
        this.intentFilter = IntentFilter("android.intent.action.LOCALE_CHANGED")
    }

    public override fun onCreate(owner: LifecycleOwner) {
        // Registers with the stored context rather than the lifecycle owner, so that same context
        // is the one unregistered in onDestroy.
        ContextCompat.registerReceiver(this.context, this, this.intentFilter, 4)
    }

    public override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering fails when the receiver was never registered; that is ignored.
        try { this.context.unregisterReceiver(this) } catch (e: Exception) {}
    }

    public override fun onPause(owner: LifecycleOwner) {}

    public override fun onResume(owner: LifecycleOwner) {}

    public override fun onStart(owner: LifecycleOwner) {}

    public override fun onStop(owner: LifecycleOwner) {}

    /**
     * Both parameters are ignored; the locale comes from Locale.getDefault() and the caches come
     * from the binder. The three sends run in home, video, music order on every broadcast.
     */
    public override fun onReceive(context: Context?, intent: Intent?) {
        val locale: Locale? = Locale.getDefault()
        DebugLog.log("LanguageChanged", locale.toString())
        val repository = this.featuredViewBinder.presenter.featuredDao
        // Each tertiary is cast to InvalidationChannel. If a cache's tertiary has another type,
        // ClassCastException is thrown there and the caches after it are not invalidated.
        val homeCache = repository.homeCache
        val cacheKey = homeCache.cacheKeyForLocale()
        (homeCache.tertiary as InvalidationChannel).send(cacheKey)
        val videoCache = repository.videoCache
        val cacheKey1 = videoCache.cacheKeyForLocale()
        (videoCache.tertiary as InvalidationChannel).send(cacheKey1)
        val musicCache = repository.musicCache
        val cacheKey2 = musicCache.cacheKeyForLocale()
        (musicCache.tertiary as InvalidationChannel).send(cacheKey2)
    }
}
