/*
 * Runs one of many unrelated small jobs, chosen by an integer kind, and casts its two untyped
 * arguments to the types that job expects. An instance carries a kind constant from the companion
 * object and the matching pair of arguments, and all the work happens in run(). Several branches
 * share one guard: they do nothing when ErrorTracker already tracks the owning class, and they
 * report any Throwable to it instead of letting it escape. Other branches change shared static
 * state, such as the event collection, the processed-event cache, indexing timers and provider
 * holders, so they lock where that state is shared.
 */
package app.tasks

import android.os.Bundle
import android.content.Context
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.view.View
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import app.billing.PurchaseQueryManager
import app.callback.CallbackWrapper
import app.codeless.EditTextWatcher
import app.crash2.ErrorTracker
import app.db.util.EventLogger
import app.db.util.IndexingManager
import app.dispatch.TaskHolder
import app.either.ObservableExtensions
import app.events.ProcessedEventCache
import app.executor.PriorityRunnable
import app.executor.TaskResultSetter
import app.feature.config.DigestUtils
import app.feed.SwipeDismissTouchListener
import app.firetv.IndexingTask
import app.graph.AppContextHolder
import app.graph.GraphResponse
import app.graph.RefreshRequest
import app.graph.RequestBatch
import app.graph.RequestHelper
import app.graph.ResponseCallback
import app.inject.ProviderDeferred
import app.inject.ProviderResult
import app.metrics.ProcessState
import app.metrics.ResultWrapper
import app.metrics.TaskSource
import app.miniplayer.FeatureCheck
import app.network2.AccessTokenManager
import app.profile.ProfileStore
import app.provider.PendingCollection
import app.provider.ProviderHolder
import app.purchases.QueryPurchaseHistoryRunnable
import app.referrer.ReferrerData
import app.referrer.ReferrerHandler
import app.registry.ActivityRegistry
import app.search4.AccessTokenAppIdPair
import app.search4.AppEvent
import app.search4.AppEventLogger
import app.search4.AppEventsLogger
import app.search4.AppEventsSession
import app.search4.ComposeUtils
import app.search4.FlushBehavior
import app.search4.FlushReason
import app.ui.binding.CredentialsLoginBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.PlayerScreenBinding
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.facebook.AccessToken
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.Date
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * firstArg and secondArg have no fixed type; each branch casts them, so passing arguments that do
 * not match the kind throws ClassCastException when run() executes.
 */
class TaskRunnableUncalled(val taskKind: Int,
                   val firstArg: Any?,
                   val secondArg: Any?
) : Runnable {
    override fun run() {
        when (taskKind) {
            // Invokes the optional callback with the fragment, then dismisses the optional dialog;
            // either may be null and is then skipped.
            CALLBACK_DIALOG -> {
                val sure = firstArg as CallbackDialog
                sure.callback?.invoke(secondArg as AnimatedFragment)
                sure.dialog?.dismiss()
            }
            JS_SOURCE -> {
                // Wraps the source in an immediately invoked function so it runs as one
                // javascript: URL; e.g. "a()" becomes "javascript: (function() { a() } ) ()".
                val code = "javascript: (function() { " + (firstArg as JavascriptSource).jsCode + " } ) ()"
                (secondArg as WebView).loadUrl(code)
            }
            // Makes the video player's main view swipe-dismissable; the TaskHolder of kind 4
            // carries the activity and root view into the listener.
            VIDEO_PLAYER -> {
                val swipeEnabled = VideoPlayerActivity.INITIAL_FLAGS
                val screen = secondArg as MainScreenBinding
                val swipableView = screen.videoPlayerMain
                var rootView = screen.videoPlayerRoot

                val params = TaskHolder(4, firstArg as VideoPlayerActivity, rootView)

                val listener = SwipeDismissTouchListener(swipableView, "VideoPlayerActivity", params)
                swipableView.setOnTouchListener(listener)
            }
            TASK_SELECT_TAG -> {
                val UI = VideoPlayerActivity.INITIAL_FLAGS

                val ui = firstArg as MainScreenBinding
                // The position of the checked tag among infoPanel's children picks the divider
                // offset: index 2 with a 120 px wide divider slides it to 240 px over 300 ms.
                val ix = ui.infoPanel.indexOfChild(secondArg as CheckedTextView)

                ui.divider.animate().translationX(ix.toFloat() * ui.divider.width).setDuration(300)
            }
            // Same setup as the video player branch, using the audio player's swipable and root
            // views.
            AUDIO_PLAYER -> {
                val isShowing = AudioPlayerActivity.initialValue

                val ui = secondArg as PlayerScreenBinding
                val swipableView = ui.playerSwipableView
                val rootView = ui.playerRootView

                val params = TaskHolder(4, firstArg as AudioPlayerActivity, rootView)

                val listener = SwipeDismissTouchListener(swipableView,
                        "AudioPlayerActivity",
                        params)

                swipableView.setOnTouchListener(listener)
            }
            FOREGROUND_BACKGROUND -> {
                // Builds a ResultWrapper from the TaskSource and passes it, with the
                // FOREGROUND_BACKGROUND process state, to trace.b.c.
                val trace = firstArg as AppStartTrace
                var duration = ((secondArg as TaskSource).build() as ResultWrapper)

                val state = ProcessState.FOREGROUND_BACKGROUND
                trace.b.c(duration, state)
            }
            REQUEST_TASK -> {
                // Each response is delivered to its own callback first, in list order, before any
                // token refresh below is applied.
                val callbacks = firstArg as ArrayList<Pair<ResponseCallback, GraphResponse>>
                val requests = secondArg as RequestBatch
                for (pair in callbacks) {
                    pair.first.onResponse(pair.second)
                }
                // Each refresh request applies its result to the current access token; the finally
                // block clears the owner's tokenRefreshInProgress flag on every path, including
                // the continue below and any exception.
                for (field in (requests.refreshRequests as ArrayList<RefreshRequest>)) {
                    var token = field.accessToken

                    var refreshResult = field.refreshResult

                    var permissionsCallSucceeded = field.permissionsCallSucceeded

                    var permissions = field.permissions

                    var declinedPermissions = field.declinedPermissions

                    var expiredPermissions = field.expiredPermissions

                    var refreshState = field.owner

                    var accessTokenString = refreshResult.accessToken as String?

                    var expiresInSeconds = refreshResult.expiresAt

                    var dataAccessExpirationSeconds = refreshResult.dataAccessExpirationTime as Long?

                    var graphDomain = refreshResult.graphDomain as String?


                    try {
                        val holder = RequestHelper.instanceHolder
                        // A refresh result is applied only while a current token exists and still
                        // matches the token this refresh started from.
                        if (holder.getInstance().currentAccessToken == null || holder.getInstance().currentAccessToken?.w != token.w) {
                            // So we don't update the wrong access token..
                            continue
                        }

                        // A new token is built only if the permissions call succeeded, a token
                        // string came back or an absolute expiry is set; otherwise the current
                        // token stays as it is.
                        if (permissionsCallSucceeded.get() || accessTokenString != null || expiresInSeconds != 0) {
                            var expiresAtDate = field.accessToken.a

                            // An absolute expiry in seconds wins over a relative one; e.g.
                            // expiresIn 3600 with no expiresAt gives now plus 3,600,000 ms. With
                            // neither set, the old expiry is kept.
                            if (refreshResult.expiresAt != 0) {
                                expiresAtDate = Date(refreshResult.expiresAt * 1000L)
                            } else if (refreshResult.expiresIn != 0) {
                                expiresAtDate = Date((Date().getTime()) + refreshResult.expiresIn * 1000L)
                            }

                            var callWasSuccessful = AccessToken.z
                            var newAccessToken = accessTokenString ?: token.e

                            var applicationId = token.v
                            var userId = token.w


                            // The fresh permission sets replace the token's own only when the
                            // permissions call succeeded; otherwise all three sets are carried
                            // over unchanged.
                            val grantedPermissions = if (permissionsCallSucceeded.get()) permissions else token.b
                            val declinedPermissionToSet = if (permissionsCallSucceeded.get()) declinedPermissions else token.c
                            val expiredPermissionToSet = if (permissionsCallSucceeded.get()) expiredPermissions else token.d

                            var currentTokenSource = token.f
                            var newLastRefreshDate = Date()
                            var newDataAccessExpirationDate = token.x

                            // The data-access expiry comes in seconds and is scaled to
                            // milliseconds; a missing value keeps the old token's date, just as a
                            // missing graph domain keeps the old domain below.
                            if (dataAccessExpirationSeconds != null) {
                                newDataAccessExpirationDate = Date(dataAccessExpirationSeconds * 1000)
                            }
                            if (graphDomain == null) {
                                graphDomain = token.y
                            }
                            val renewedToken = AccessToken(newAccessToken, applicationId, userId, grantedPermissions, declinedPermissionToSet, expiredPermissionToSet, currentTokenSource, expiresAtDate, newLastRefreshDate, newDataAccessExpirationDate, graphDomain)
                            // The renewed token replaces the current one in the shared instance.
                            holder.getInstance().setCurrentAccessToken(renewedToken, true)
                        }

                    } finally {
                        refreshState.tokenRefreshInProgress.set(false)
                    }
                }
            }
            REGISTER -> ActivityRegistry.registerCurrentActivity(firstArg as ProfileStore, secondArg as LongSparseArray<*>)
            // Adds the event under its token and app pair, then either flushes at once or makes
            // sure a delayed flush is pending.
            ACCESS_TOKEN_APP_ID_PAIR -> {
                val accessTokenAppId = firstArg as AccessTokenAppIdPair
                val appEvent = secondArg as AppEvent
                 if (!ErrorTracker.isTracked(AppEventLogger::class.java)) {
                    try {
                        val eventCollection = AppEventLogger.eventCollection
                        // The shared event collection is locked so concurrent adds do not
                        // interleave.
                        synchronized(eventCollection) {
                            eventCollection.getOrCreate(accessTokenAppId)?.addEvent(appEvent)
                        }

                        val backgroundExecutor = AppEventsLogger.backgroundExecutor

                        // With more than 100 events (e.g. 101) and a flush behavior other than
                        // EXPLICIT_ONLY, a flush runs now; otherwise a flush is scheduled 15
                        // seconds out unless one is already pending.
                        if (FeatureCheck.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY && AppEventLogger.eventCollection.eventCount() > 100) {
                            AppEventLogger.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventLogger.scheduledFlush == null) {
                            AppEventLogger.scheduledFlush = AppEventLogger.scheduler.schedule(AppEventLogger.flushRunnable, 15L, TimeUnit.SECONDS)
                        }

                    } catch (th: Throwable) {
                        ErrorTracker.reportError(AppEventLogger::class.java, th)
                    }
                }
            }
            ACCESS_TOKEN_APP_ACCOUNT_ID_PAIR -> {
                val accessTokenAppId = firstArg as AccessTokenAppIdPair
                val appEvents = secondArg as AppEventsSession
                if (!ErrorTracker.isTracked(AppEventLogger::class.java)) {
                    try {
                        // Persists the session's events for the pair, under the same tracked-class
                        // guard and error reporting as the branch above.
                        ComposeUtils.persistAppEvent(accessTokenAppId, appEvents)
                    } catch (th: Throwable) {
                        ErrorTracker.reportError(AppEventLogger::class.java, th)
                    }
                }
            }
            CORE_KIT_INITIALIZED -> {
                val context = firstArg as Context
                val logger = secondArg as AppEventsLogger
                val params = Bundle()
                // classNames and keys are paired by index and bit i of the bitmask stands for
                // classNames[i], so both arrays must keep the same length and order.
                val classNames = arrayOf("com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService")
                val keys = arrayOf("core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included")
                var bitmask = 0
                for (i in classNames.indices) {
                    val className = classNames[i]
                    val key = keys[i]
                    try {
                        // A class that loads sets its key to 1 and its bit; e.g. only indexes 0
                        // and 9 present gives 1 + 512 = 513.
                        Class.forName(className)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        // Class not found, nothing to do
                    }
                }
                val sharedPrefs = context.getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE)
                // The internal event is logged only when the set of loaded classes differs from
                // the stored one; since the default is 0, a first run where none load logs
                // nothing.
                val prevBitmask = sharedPrefs.getInt("kitsBitmask", 0)

                if (prevBitmask != bitmask) {
                    sharedPrefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logInternalEvent(params, "fb_sdk_initialize")
                }
            }
            CLIENT_STATE_ON -> {
                (firstArg as ReferrerHandler).handle((secondArg as ReferrerData).first, (secondArg as ReferrerData).second)
            }
            CLIENT_STATE2 -> {
                val view = firstArg as View
                val inspector = secondArg as EditTextWatcher
                if (!ErrorTracker.isTracked(EditTextWatcher::class.java)) {
                    try {
                        // Only EditText views are watched; any other view is ignored without
                        // error.
                        if (view is EditText) {
                            inspector.watch(view)
                        }
                    } catch (th: Throwable) {
                        ErrorTracker.reportError(EditTextWatcher::class.java, th)
                    }
                }
            }
            PROCESSED_EVENT -> {
                // Prepends the batch to the pending events only for an event that is tracked and
                // not excluded.
                val processedEvents = secondArg as List<*>
                val event = firstArg as Int
                if (ProcessedEventCache.excludedEvents.contains(event) || !ProcessedEventCache.trackedEvents.contains(event)) {
                    return
                }

                // After five prepends the sixth call clears the pending list, resets the counter
                // and drops its own batch; counts 0 to 4 prepend and count up.
                if (ProcessedEventCache.appendCount >= 5) {
                    ProcessedEventCache.getPendingEvents().clear()
                    ProcessedEventCache.appendCount = 0
                    return
                }

                ProcessedEventCache.getPendingEvents().addAll(0, processedEvents)
                    ProcessedEventCache.appendCount += 1
                  }
            LOG_EVENT -> {
                val eventName = firstArg as String
                val parameters = secondArg as Bundle
                if (!ErrorTracker.isTracked(EventLogger::class.java)) {
                    try {
                        // A fresh logger bound to the application context is made for every event.
                        val loggerInstance = AppEventsLogger(AppContextHolder.getApplicationContext(), null)
                        loggerInstance.logEvent(eventName, parameters)
                    } catch (th: Throwable) {
                        ErrorTracker.reportError(EventLogger::class.java, th)
                    }
                }
            }
            SCHEDULE_INDEXING -> {
                val indexingManager = firstArg as IndexingManager
                val indexingTask = secondArg as IndexingTask
                if (!ErrorTracker.isTracked(IndexingManager::class.java)) {
                    try {
                        try {
                            // Cancelling the old timer keeps only one indexing job running;
                            // clearing lastTreeHash makes the next tree count as changed, so it is
                            // sent.
                            indexingManager.indexingTimer?.cancel()
                            indexingManager.lastTreeHash = null
                            val newTimer = Timer()
                            // The task runs at once and then every 1000 ms on the new timer.
                            newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexingManager.indexingTimer = newTimer
                        } catch (e: Exception) {
                            // Ordinary exceptions are only logged here; only other throwables
                            // reach the outer reportError.
                            Log.e(IndexingManager.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        ErrorTracker.reportError(IndexingManager::class.java, th)
                    }
                }
            }
            TASK_HAS_FINISHED -> {
                val tree = firstArg as String
                val indexingManager = secondArg as IndexingManager
                if (!ErrorTracker.isTracked(IndexingManager::class.java)) {
                    try {
                        // MD5 hash of the view tree, compared with the last one sent
                        val newHash = DigestUtils.digest("MD5", tree.toByteArray())
                        val accessToken = AccessToken.z
                        val currentAccessToken = AccessTokenManager.getCurrentAccessToken()
                        if (newHash == null || newHash != indexingManager.lastTreeHash) {
                            val appId = AppContextHolder.getAppId()
                            val call = ObservableExtensions.buildIndexRequest(tree,
                                    currentAccessToken,
                                    appId)
                            // The new hash goes along with the request to processRequest.
                            indexingManager.processRequest(call, newHash)
                        }
                    } catch (th: Throwable) {
                        ErrorTracker.reportError(IndexingManager::class.java, th)
                    }
                }
            }
            FINISH_PROVIDER -> {
                val source = firstArg as ProviderHolder
                val result = secondArg as ProviderResult
                // A provider may be set only once; a holder whose provider is no longer EMPTY
                // throws.
                if (source.provider !== ProviderHolder.EMPTY) {
                    throw IllegalStateException(
                            "provide() can be called only once.")
                }
                val continuation: ProviderDeferred?
                synchronized(source) {
                    continuation = source.deferred
                    source.deferred = null
                    source.provider = result
                }
                continuation!!.onAvailable(result)
            }
            RESULT_OBTAINED -> {
                val target = firstArg as PendingCollection
                val item = secondArg as ProviderResult
                // Until values exist the provider is queued in pendingProviders; afterwards its
                // value is fetched and added straight away. Both happen under the target's lock.
                synchronized(target) {
                    val values = target.values
                    if (values == null) {
                        target.pendingProviders.add(item)
                    } else {
                        values.add(item.get())
                    }
                }
            }
            QUERY_PURCHASE_HISTORY -> {
                val queryManager = firstArg as PurchaseQueryManager
                val queryPurchaseHistoryRunnable = secondArg as QueryPurchaseHistoryRunnable
                if (!ErrorTracker.isTracked(PurchaseQueryManager::class.java)) {
                    try {
                        val queryItems = queryManager.queryItems
                        // runQuery gets a copy of queryItems, so later changes to the manager's
                        // list do not reach this query.
                        queryManager.runQuery(ArrayList(queryItems), queryPurchaseHistoryRunnable)
                    } catch (th: Throwable) {
                        ErrorTracker.reportError(PurchaseQueryManager::class.java, th)
                    }
                }
            }
            PRIORITY_FUTURE -> {
                val runnable = firstArg as PriorityRunnable
                // Thread priority and the optional StrictMode policy are set on the current thread
                // before the wrapped runnable runs, and they remain set after it returns.
                Process.setThreadPriority(runnable.threadPriority)
                runnable.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (secondArg as Runnable).run()
            }
            else -> {
                // Any other kind runs the callable and hands its result, or the Exception it
                // threw, to the result setter; Errors are not caught.
                val callable = firstArg as Callable<*>
                val resultSetter = (secondArg as CallbackWrapper).target as TaskResultSetter
                try {
                    resultSetter.setResult(callable.call())
                } catch (e: Exception) {
                    resultSetter.setException(e)
                }
            }
        }
    }

    /**
     * Values for taskKind; each one selects the run() branch of the same name and fixes the
     * argument types that branch casts to.
     */
    companion object {

        private const val CALLBACK_DIALOG = 0
        private const val JS_SOURCE = 1
        private const val FACEBOOK_LOGO = 2
        private const val VIDEO_PLAYER = 3
        private const val TASK_SELECT_TAG = 4
        private const val AUDIO_PLAYER = 5
        private const val FOREGROUND_BACKGROUND = 6
        private const val REQUEST_TASK = 7
        private const val REGISTER = 8
        private const val ACCESS_TOKEN_APP_ID_PAIR = 9
        private const val ACCESS_TOKEN_APP_ACCOUNT_ID_PAIR = 10
        private const val CORE_KIT_INITIALIZED = 11
        private const val CLIENT_STATE_ON = 12
        private const val CLIENT_STATE2 = 13
        private const val PROCESSED_EVENT = 14
        private const val LOG_EVENT = 15
        private const val SCHEDULE_INDEXING = 16
        private const val TASK_HAS_FINISHED = 17
        private const val FINISH_PROVIDER = 18
        private const val RESULT_OBTAINED = 19
        private const val QUERY_PURCHASE_HISTORY = 20
        private const val PRIORITY_FUTURE = 21
    }
}
