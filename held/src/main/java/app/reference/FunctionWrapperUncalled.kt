// An R8 merge of ~20 adapters; referenced only by KeyboardVisibilityListener (only this file builds it) and by
// billing.prompt.LoginAuthControllerUncalled. Out of the build.
package app.reference

import ai.telvelio.DispatchingFunction2
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.ViewGroup
import android.view.WindowManager
import app.actions.CancelAction
import app.callbacks.UnaryCall
import app.callbacks.ValueCallback
import app.core3.TaggedHolder
import app.obtatra.AppInfo
import com.qualarel.zumba.dao.LocalMusicBpmDao
import app.dispatch8.MappedFunction
import app.dispatch8.MultiFunction
import app.either.NoDeviceOption
import app.keyboard.KeyboardLifecycleCallbacks
import app.keyboard.KeyboardVisibilityListener
import app.music.sheet.TrackActionHandler
import app.network.NetworkCallback
import app.network.NetworkCallbackFunction
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlist.sheet2.PlaylistIdProperty
import app.playlist.sheet2.PlaylistInfoSelector
import app.playlists2.PlaylistsFunctions
import app.remote.CrossAppTokenRequest
import app.rx.callback.CallbackEmitter
import app.rx.emitter.SubscriptionEmitter
import app.rx.functions.Combiner
import app.rx.functions.Filter
import app.rx.functions.Mapper
import app.rx.functions.Transformer
import app.threads.ThreadChecks
import app.util.EmitterCallback
import app.util.ObservableResult
import app.util.SingleSource
import app.video4.VideoFunction
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import auth.NetworkMapFunction
import billing.prompt.LoginAuthController
import com.qualarel.zumba.view.navigation.NavigationActivity
import java.lang.ref.WeakReference
import playlists.PlaylistActionHandler

/**
 * type chooses which callable function is cast to inside each interface method. Methods that do
 * not branch ignore type and cast function directly.
 */
class FunctionWrapper(val function: Any, private val type: Int) : ValueCallback, Transformer, Mapper, Filter, EmitterCallback, Combiner, UnaryCall, ObservableResult, SingleSource {




    override fun test(t: Any): Boolean {
        // Both branches cast to MultiFunction and require a Boolean result.
        return when(type){
            5 ->  (function as MultiFunction).invoke(t) as Boolean
            else -> (function as MultiFunction).invoke(t) as Boolean
        }
    }

    override fun apply(t: Any): Any? {

        // Each type selects a callable and returns its result. Type 24 instead runs the
        // MultiFunction for its effect and always returns NoDeviceOption, and any unlisted type
        // goes to MultiFunction.
        return when (type) {
            10 -> {
                (function as PlaylistIdProperty).invoke(t)
            }
            7 -> {
                (function as PlaylistInfoSelector).invoke(t)
            }
            22 -> {
                (function as PlaylistActionHandler).invoke(t)
            }
            6 -> {
                (function as PlaylistInfoSelector).invoke(t)
            }
            23 -> {
                (function as  VideoFunction).invoke(t)
             }
            11 -> {
                (function as PlaylistInfoSelector).invoke(t)
            }
            8 -> {
                (function as PlaylistInfoSelector).invoke(t)
            }
            4 -> {
                (function as MultiFunction).invoke(t)
            }
            9 ->{
                (function as LambdaDispatcher).invoke(t)
            }
            12 ->{
                (function as PlaylistInfoSelector).invoke(t)
            }
            14 -> {
                (function as NetworkMapFunction).invoke(t)
            }
            15 -> {
                (function as NetworkMapFunction).invoke(t)
            }
            16 -> {
                (function as MultiFunction).invoke(t)
            }
            20 -> {
                (function as NetworkCallbackFunction).invoke(t)
            }
            24 -> {
                (function as MultiFunction).invoke(t)
                NoDeviceOption
            }
            26 -> {
                (function as MappedFunction).invoke(t)
            }
            else -> (function as MultiFunction).invoke(t)
        }
    }

    override fun call(t: Any?) {
        when (type) {
            // Only type 1 goes to JavascriptSource; type 28 and all others go to
            // TrackActionHandler.
            1 -> (function as JavascriptSource).invoke(t)
            28 -> (function as TrackActionHandler).invoke(t)
            else -> (function as TrackActionHandler).invoke(t)
        }
    }



    override fun subscribe(emitter: LocalMusicBpmDao) {
        // The main-thread check comes first, before any window or view access.
        ThreadChecks.checkMainThread()
        // The emitter is wrapped as a type 3 FunctionWrapper, which KeyboardVisibilityListener
        // receives as its listener.
        val listener = FunctionWrapper(emitter, 3)
        val navigationActivity = function as NavigationActivity
        // Masking with 0x30 keeps only the adjust bits of the soft input mode. With ADJUST_NOTHING
        // the window never resizes, so the layout-based detection below cannot work and the call
        // throws instead.
        if (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING == 0x00000030 and navigationActivity.window.attributes.softInputMode) {
            throw IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized")
        }
        val contentViewGroup = navigationActivity.findViewById<ViewGroup>(android.R.id.content)
        // The first child of the content frame is the view whose global layouts are watched.
        val decorView = contentViewGroup.getChildAt(0)
        val localListener = KeyboardVisibilityListener(decorView, listener)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(localListener)
        val tTaggedHolder = TaggedHolder(16)
        // Weak references let the lifecycle callbacks reach the activity and the listener without
        // keeping either alive.
        tTaggedHolder.first = WeakReference(navigationActivity)
        tTaggedHolder.second = WeakReference(localListener)
        navigationActivity.application.registerActivityLifecycleCallbacks(KeyboardLifecycleCallbacks(navigationActivity, tTaggedHolder))
    }

    override fun callForResult(t: Any?): Any? = (function as LambdaDispatcher).invoke(t)


    override fun combine(t1: Any, t2: Any): Any? {
        return when(type){
            // Type 13 requires t1 to be a Map and every other type a List; a mismatched t1 throws
            // ClassCastException.
            13 -> (function as DispatchingFunction2).invoke(t1 as Map<*, *>, t2)
            else ->  (function as DispatchingFunction2).invoke(t1 as List<*>, t2)
        }
    }


    // NETWORK CALLBACK
    override fun subscribe(emitter: SubscriptionEmitter) {

        val manager = function as NetworkStatusManager
        val networkCallback = NetworkCallback(emitter, manager)
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // A subscription disposed before this point returns without registering, so no callback is
        // left behind. A null ConnectivityManager also skips registration but still sets the
        // cancellable.
        if (emitter.isDisposed()) return
        val connectivityManager = manager.connectivityManager
        connectivityManager?.registerNetworkCallback(request, networkCallback)
        val networkCallbackDispose = CancelAction(8, manager, networkCallback)
        // Disposing the emitter runs the CancelAction built from the manager and this callback.
        emitter.setCancellable(networkCallbackDispose)
    }

    override fun subscribe(emitter: CallbackEmitter) {
        val loginAuth = function as LoginAuthController
        val getLoginCodeManager = loginAuth.authIpcClientManager
        // The listener is set before any query, so replies from the first app queried reach the
        // emitter.
        getLoginCodeManager.setListener(CrossAppTokenRequest(loginAuth, emitter, false))
        val filteredAppsToQuery = ArrayList<Any?>()
        // Skip this app's own package when querying other apps
        getLoginCodeManager.appsToQuery.forEach { obj ->
            if ((obj as AppInfo).packageName != getLoginCodeManager.context.packageName) {
                filteredAppsToQuery.add(obj)
            }
        }
        getLoginCodeManager.appsToQueryIterator = filteredAppsToQuery.iterator()
        getLoginCodeManager.queryNextApp()
    }

    override fun apply(left: Any, middle: Any, right: Any): Any? {
        return (function as PlaylistsFunctions).invoke(left, middle,right)
    }

}
