/*
 * Tracks the device's connectivity as a shared RxJava 1 stream of NetworkStatus values. The init
 * block wraps a broadcast receiver in an Observable that emits the current status on subscription
 * and again on each connectivity broadcast. It then drops repeated values, records the status in
 * Crashlytics keys, reports drops to analytics and shares the result with replay(1).refCount().
 * The offline stream built from it is connected at once, so the receiver stays registered for the
 * manager's whole lifetime and late subscribers get the last status immediately. Synchronous
 * checks read ConnectivityManager directly instead of using the stream.
 */
package com.qualarel.zumba.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.refreshWhen
import interop.toV3Observable
import javax.inject.Inject
import javax.inject.Singleton
import rx.Emitter
import rx.Observable
import rx.functions.Action1
import rx.observables.ConnectableObservable
import rx.subjects.PublishSubject

@Singleton
class NetworkStatusManager @Inject
constructor(@Dagger.ForApplication private val context: Context, analytics: Analytics) : qualarel.com.zumbacommons.audio.interfaces.NetworkStatus {
    private val connectivityManager: ConnectivityManager
    private val refreshSubject: PublishSubject<Any>
    private val networkStatusObservable: Observable<NetworkStatus>
    private val showOfflineModeObservable: ConnectableObservable<Boolean>

    init {
        this.connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        this.refreshSubject = PublishSubject.create()

        // LATEST keeps only the newest status when a subscriber is slower than the broadcasts.
        val basicNetworkObservable = Observable.create<NetworkStatus>(Action1<Emitter<NetworkStatus>> { emitter ->
            emitter.onNext(activeNetworkStatus())
            val networkCallback = NetworkBroadcastReceiver(emitter)
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(networkCallback, intentFilter)
            // Cancellation runs when the shared upstream loses its last subscriber, and it
            // unregisters the receiver.
            emitter.setCancellation { context.unregisterReceiver(networkCallback) }
        }, Emitter.BackpressureMode.LATEST)

        // The side effects sit before replay(1), so they run once per distinct status change no
        // matter how many subscribers there are.
        this.networkStatusObservable = basicNetworkObservable
                .refreshWhen(refreshSubject)
                .distinctUntilChanged()
                .doOnNext {
                    crashlyticsSetNetworkStatus()
                    if (!it.hasNetwork()) {
                        analytics.sendOnConnectivityDown()
                    }
                }
                .replay(1)
                .refCount()

        this.showOfflineModeObservable = this.networkStatusObservable
                .map { !it.hasNetwork() }
                .replay(1)

        // connect() subscribes permanently and is never undone here, so refCount never drops to
        // zero.
        this.showOfflineModeObservable.connect()
    }

    // Returns true for any connected Wi-Fi network, and for other connected types only when the
    // subtype is LTE or HSPA+. For example, a mobile network on UMTS returns false, and so does no
    // network.
    val isGoodNetworkQuality: Boolean
        get() {
            var isGood = false

            val activeNetwork = this.connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {

                if (ConnectivityManager.TYPE_WIFI != activeNetwork.type) {
                    LogHelper.logIfDebug(TAG, "Network subtype: " + activeNetwork.subtypeName)
                    val subtype = activeNetwork.subtype
                    // only LTE and HSPA+ count as a good mobile network
                    if (subtype != TelephonyManager.NETWORK_TYPE_LTE && subtype != TelephonyManager.NETWORK_TYPE_HSPAP) {
                        return isGood
                    }
                }
                isGood = true
            }

            return isGood
        }

    val isOfflineModeObservable: Observable<Boolean>
        get() = this.showOfflineModeObservable

    fun hasInternetConnection(): Boolean {
        return NetworkUtils.hasInternetConnection(context)
    }

    fun hasInternetConnectionObservable(): Observable<Boolean> {
        return networkStatusObservable.map { it.hasNetwork() }
    }

    /**
     * The names the playlist details screen (RxJava 3) reads: [hasInternetConnection] and
     * [hasInternetConnectionObservable].
     */
    fun isConnected(): Boolean = hasInternetConnection()

    // Bridges the RxJava 1 stream into RxJava 3 for callers that use that library.
    fun observeIsConnected(): io.reactivex.rxjava3.core.Observable<Boolean> =
        hasInternetConnectionObservable().toV3Observable()

    fun refreshReceiver() {
        this.refreshSubject.onNext(Any())
    }

    override fun isOfflineObservable(): Observable<Boolean> {
        return this.showOfflineModeObservable
    }

    private fun crashlyticsSetNetworkStatus() {
        // Reads the status again from ConnectivityManager instead of using the emitted value.
        CrashlyticsHelper.setKeys("Network status" to "status=${activeNetworkStatus()}, is_good=${isGoodNetworkQuality}")
    }

    // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, map to OTHER.
    internal fun activeNetworkStatus(): NetworkStatus {
        val activeNetwork = this.connectivityManager.activeNetworkInfo

        return if (activeNetwork != null && activeNetwork.isConnected) {
            if (ConnectivityManager.TYPE_WIFI == activeNetwork.type) {
                NetworkStatus.WIFI
            } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                NetworkStatus.CELLULAR
            } else {
                NetworkStatus.OTHER
            }
        } else {
            NetworkStatus.NO_NETWORK
        }
    }

    internal inner class NetworkBroadcastReceiver(private val emitter: Emitter<in NetworkStatus>) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            emitter.onNext(this@NetworkStatusManager.activeNetworkStatus())
        }
    }

    // pos orders the constants, so hasNetwork is true for every value except NO_NETWORK.
    enum class NetworkStatus private constructor(private val pos: Int) {
        NO_NETWORK(0),
        CELLULAR(1),
        WIFI(2),
        OTHER(3);

        val isCellular: Boolean
            get() = pos == 1

        val isWifi: Boolean
            get() = pos == 2

        fun hasNetwork(): Boolean = pos > 0
    }

    companion object {
        private const val TAG = "NetworkStatusManager"
    }
}
