/*
 * Delegate is one class that plays many unrelated roles: it builds media metadata in a Bundle,
 * runs measurement sessions, forwards RecyclerView and layout callbacks, handles menu and popup
 * events, looks up crypto engines across security providers, backs Gson construction and tree
 * deserialization, and keeps an initializer registry and per-table version counters. The shared
 * state is just target and kind, and each method casts target to the type its role needs. So the
 * constructor used must match the methods called later, or the cast throws. Within one role the
 * methods depend on each other, for example checkSession and beginSessionIfForeground both set the
 * startNewSession flag that startSession clears.
 */
package app.wrapper

import actions.ValueAction
import android.app.ActivityManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appcompat.DelegateImpl
import appcompat.ToolbarBar
import qualarel.com.zumbacommons.extensions.mapWith
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonElement
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken
import crypto.EnginePolicy
import crypto.EngineWrapper
import database.VersionCollector
import disk.DiskStore
import disk.SnapshotView
import disk.StoreEntry
import editor.StoreEditor
import emoji.EmojiSupport
import factories.Factory
import flows.FlowFactory
import flows.ValueFlow
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.NoSuchPaddingException
import kotlin.reflect.KClass
import lambdas.FunctionWrapper
import lambdas.SourceFunction
import loading.FixedFlagState
import loading.LoadCallback
import mappers.ValueMapper
import menus.CascadingPopup
import menus.MenuCallback
import menus.OptionsMenu
import menus.OptionsMenuItem
import menus.PresenterCallback
import menus.ShownMenuInfo
import recycler.AdapterUpdates
import recycler.BoundsCallback
import recycler.ChildLayoutParams
import recycler.LayoutController
import recycler.ListUpdateListener
import results.Outcome
import rx.RxObservable
import rxfunc.MapFunction
import state.ReadableState
import streams.CallFunction
import viewcompat.DeferredAction
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import viewmodel.Initializer
import viewmodel.InitializerFactory
import widget.ItemHoverListener

/**
 * Multi-purpose adapter: [kind] selects which of the implemented roles an instance serves,
 * and [target] holds the object that role works on.
 */
class Delegate(target: Any?, kind: Int) :
    ObjectConstructor<Any?>,
    ListUpdateListener,
    BoundsCallback,
    InsetsListener,
    PresenterCallback,
    MenuCallback,
    MapFunction,
    EnginePolicy,
    CallFunction,
    ItemHoverListener {

    /**
     * Of the shown methods, only call() reads kind after construction: 21 takes the Outcome branch
     * and any other value takes the observable branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Mutable and untyped. Every role method casts it again on each call, so reassigning it to an
     * object of another type makes later calls fail with a cast exception.
     */
    @JvmField
    var target: Any? = target

    constructor(function: ValueAction) : this(function, 24)

    constructor(runtime: MeasurementRuntime, context: MeasurementContext) : this(runtime, 1)

    /**
     * Checking here makes a null component fail at construction, not later at the first cast
     * inside a session method.
     */
    constructor(component: MeasurementComponent) : this(Objects.requireNonNull(component), 2)

    constructor(observable: RxObservable) : this(observable, 28)

    /**
     * The flag is wrapped in an AtomicBoolean, so the target is a mutable flag that other holders
     * of it can also see change.
     */
    constructor(initialValue: Boolean) : this(AtomicBoolean(initialValue), 6)

    constructor(factory: Factory) : this(factory, 26)

    // One version counter per table, all starting at zero.
    constructor(tableCount: Int) : this(FlowFactory.create(IntArray(tableCount)), 13)

    // The byte only distinguishes this constructor; the target is chosen by kind.
    constructor(marker: Byte, kind: Int) : this(
        when (kind) {
            // Kind 14 starts with an empty list; no method shown here reads it.
            14 -> ArrayList<Any?>()
            // The target is null, so any method that casts target to a non-null type throws.
            17 -> null
            // The insertion-ordered map for addInitializer and buildInitializers, so initializers
            // are built in the order they were added.
            27 -> LinkedHashMap<Any?, Any?>()
            else -> Bundle()
        },
        kind,
    )

    /**
     * Copies the source's mappings into a new Bundle, so later puts here do not change the source
     * metadata's own bundle.
     */
    constructor(source: MediaMetadataCompat) : this(Bundle(source.mBundle), 4) {
        android.support.v4.media.session.y_2.a(target as Bundle)
    }

    /**
     * Keys registered in METADATA_KEYS_TYPE must have type 3 here. Unregistered keys pass the
     * check, so custom keys can take a rating.
     */
    fun putRating(key: String, value: RatingCompat) {
        require(
            key !in MediaMetadataCompat.METADATA_KEYS_TYPE ||
            MediaMetadataCompat.METADATA_KEYS_TYPE[key] == 3
        ) { "The $key key cannot be used to put a Rating" }
        // The framework rating object is created once and cached on the rating.
        val parcelable: Parcelable?
        if (value.mRatingObj == null) {
            // This branch runs only when no framework object is cached yet. Once one is built it
            // is stored on the rating and reused by later calls.
            val rated = value.isRated()
            val style = value.mRatingStyle
            if (rated) {
                val ratingValue = value.mRatingValue
                when (style) {
                    1 -> {
                        // Inside this branch style is 1, so the argument is just ratingValue ==
                        // 1.0f. For example, 1.0f gives true and 0.0f gives false.
                        value.mRatingObj = android.support.v4.media.g_2.g(style == 1 && ratingValue == 1.0f)
                        parcelable = value.mRatingObj as Parcelable?
                    }
                    2 -> {
                        // Same reduction as style 1: the argument is true only when ratingValue is
                        // exactly 1.0f.
                        value.mRatingObj = android.support.v4.media.g_2.j(style == 2 && ratingValue == 1.0f)
                        parcelable = value.mRatingObj as Parcelable?
                    }
                    3, 4, 5 -> {
                        // Styles 3 to 5 share one factory call, which receives the style along
                        // with the star count.
                        value.mRatingObj = android.support.v4.media.g_2.i(style, value.getStarRating())
                        parcelable = value.mRatingObj as Parcelable?
                    }
                    6 -> {
                        // In this branch style is 6 and the rating is rated, so the condition
                        // always takes ratingValue. The -1.0f arm is never chosen here.
                        value.mRatingObj = android.support.v4.media.g_2.h(
                            if (style != 6 || !value.isRated()) -1.0f else ratingValue
                        )
                        parcelable = value.mRatingObj as Parcelable?
                    }
                    else -> parcelable = null
                }
            } else {
                // An unrated rating of any style is built from the style alone.
                value.mRatingObj = android.support.v4.media.g_2.k(style)
                parcelable = value.mRatingObj as Parcelable?
            }
        } else {
            parcelable = value.mRatingObj as Parcelable?
        }
        (target as Bundle).putParcelable(key, parcelable)
    }

    /**
     * Type 1 is the same check putCharSequence uses, and the value is stored as a CharSequence.
     * Both puts therefore fill the same kind of slot.
     */
    fun putString(key: String, value: String?) {
        require(
            key !in MediaMetadataCompat.METADATA_KEYS_TYPE ||
            MediaMetadataCompat.METADATA_KEYS_TYPE[key] == 1
        ) { "The $key key cannot be used to put a String" }
        (target as Bundle).putCharSequence(key, value)
    }

    /**
     * Same check and storage as putString, but the parameter order is swapped (value first, then
     * key).
     */
    fun putCharSequence(value: CharSequence?, key: String) {
        require(
            key !in MediaMetadataCompat.METADATA_KEYS_TYPE ||
            MediaMetadataCompat.METADATA_KEYS_TYPE[key] == 1
        ) { "The $key key cannot be used to put a CharSequence" }
        (target as Bundle).putCharSequence(key, value)
    }

    /**
     * The child is looked up before removal so its animation can be cleared while it is still
     * attached. A null child skips straight to removeViewAt.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.p(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * This acts only if the session has expired as of the current wall-clock time. Expiry always
     * sets startNewSession, but the session starts right away only for a foreground process.
     * Otherwise the flag stays set for the next checkSession.
     */
    fun beginSessionIfForeground() {
        val component = target as MeasurementComponent
        component.assertOnWorker()
        val runtime = component.service as MeasurementRuntime
        val prefs = runtime.prefs
        MeasurementRuntime.verifyPrefs(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val currentPrefs = runtime.prefs
            MeasurementRuntime.verifyPrefs(currentPrefs)
            currentPrefs.startNewSession.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = runtime.logger
                MeasurementRuntime.verifyLogger(logger)
                logger.debugLog.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns whether the platform log is set to emit DEBUG for the logger's tag. It does not
     * reflect any flag held by the runtime itself.
     */
    fun isDebugLoggable(): Boolean {
        val logger = (target as MeasurementRuntime).logger
        MeasurementRuntime.verifyLogger(logger)
        return Log.isLoggable(logger.getLogTag(), Log.DEBUG)
    }

    /**
     * Order matters. Expiry is judged against the given timestamp, then lastActiveTime is
     * recorded, then the flag is checked. A flag left by an earlier beginSessionIfForeground still
     * starts a session here even when this call finds no expiry.
     */
    fun checkSession(timestamp: Long) {
        val component = target as MeasurementComponent
        component.assertOnWorker()
        component.assertInitialized()
        val runtime = component.service as MeasurementRuntime
        val prefs = runtime.prefs
        MeasurementRuntime.verifyPrefs(prefs)
        val expired = prefs.isSessionExpired(timestamp)
        val currentPrefs = runtime.prefs
        if (expired) {
            MeasurementRuntime.verifyPrefs(currentPrefs)
            currentPrefs.startNewSession.set(true)
            // Session state is reset only on expiry; a call with a pending flag but no expiry
            // keeps the existing state.
            runtime.sessionState().reset()
        }
        MeasurementRuntime.verifyPrefs(currentPrefs)
        currentPrefs.lastActiveTime.set(timestamp)
        if (currentPrefs.startNewSession.get()) {
            startSession(timestamp)
        }
    }

    /**
     * If the runtime is disabled nothing happens, and startNewSession is not cleared. A later
     * checkSession will therefore try again.
     */
    fun startSession(timestamp: Long) {
        val component = target as MeasurementComponent
        component.assertOnWorker()
        val runtime = component.service as MeasurementRuntime
        if (runtime.isEnabled()) {
            val prefs = runtime.prefs
            MeasurementRuntime.verifyPrefs(prefs)
            prefs.lastActiveTime.set(timestamp)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = runtime.logger
            MeasurementRuntime.verifyLogger(logger)
            // The log records elapsed realtime, not the wall-clock timestamp that the id and the
            // events use.
            logger.debugLog.logValue(elapsedRealtime, "Session started, time")
            // The session id is the start time in seconds.
            val sessionId = timestamp / 1000L
            val eventRecorder = runtime.eventRecorder
            MeasurementRuntime.verifyEventRecorder(eventRecorder)
            // The user property, the stored id and the "_s" event all carry the same sessionId.
            // The flag is cleared between them, so a failure after that point does not repeat the
            // start.
            eventRecorder.setUserProperty(timestamp, sessionId, "auto", "_sid")
            MeasurementRuntime.verifyPrefs(prefs)
            prefs.sessionId.set(sessionId)
            prefs.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementRuntime.verifyEventRecorder(eventRecorder)
            eventRecorder.logEvent("auto", "_s", bundle, timestamp)
            // The referrer event is logged only when a non-empty referrer is stored; a null or
            // empty one skips it.
            val referrer = prefs.sessionReferrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                MeasurementRuntime.verifyEventRecorder(eventRecorder)
                eventRecorder.logEvent("auto", "_ssr", referrerBundle, timestamp)
            }
        }
    }

    /**
     * Returning false leaves the selection unhandled by this callback.
     */
    override fun onMenuItemSelected(menu: OptionsMenu, item: MenuItem): Boolean = false

    /**
     * Runs the action for its side effect and passes the same value on unchanged.
     */
    override fun apply(value: Any?): Any? {
        (target as ValueAction).invoke(value)
        return value
    }

    override fun onCloseMenu(menu: OptionsMenu, allMenusAreClosing: Boolean) {
        (target as DelegateImpl).checkCloseActionMenu(menu)
    }

    /**
     * This and the other list-update overrides forward their arguments to the adapter without
     * changing them.
     */
    override fun onChanged(payload: Any?, position: Int, count: Int) {
        (target as AdapterUpdates).adapter.notifyRangeChanged(payload, position, count)
    }

    /**
     * With kind 21 a failed Outcome is rebuilt from its error and never reaches the mapper, while
     * a success is mapped through the mapper's transformer. Any other kind expects an observable
     * and switch-maps it through a function that wraps this delegate.
     */
    override fun call(value: Any?): Any? {
        when (kind) {
            21 -> {
                val outcome = value as Outcome
                return if (outcome.isFailure()) {
                    Outcome.failure(outcome.error())
                } else {
                    val mapper = target as ValueMapper
                    Outcome.success(mapWith(mapper.transformer, outcome.value()))
                }
            }
            else -> {
                val observable = value as RxObservable
                val function = SourceFunction(this, 10)
                return observable.switchMap(FunctionWrapper(function, 28))
            }
        }
    }

    /**
     * While the overflow menu is showing, the panel is reported closed and nothing else happens.
     * Otherwise the menu is reported opened only if the window callback's prepare step for feature
     * 0 agrees.
     */
    override fun onMenuModeChange(menu: OptionsMenu) {
        val toolbarBar = target as ToolbarBar
        val overflowShowing = toolbarBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = toolbarBar.windowCallback
        // 108 is the support action bar panel feature.
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
            return
        }
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    override fun onInserted(position: Int, count: Int) {
        (target as AdapterUpdates).adapter.notifyRangeInserted(position, count)
    }

    /**
     * The left margin is subtracted from the decorated edge. For example, decorated left 40 with
     * margin 8 gives 32.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return LayoutController.decoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * Removes only the callbacks posted with this menu as the token, which matches the token used
     * in onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: OptionsMenu, item: OptionsMenuItem) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Tries each installed provider in order. A provider that throws is skipped, and its exception
     * is not rethrown. When none succeeds, or none is installed, the result comes from a final
     * call with a null provider, and any exception from that call is the one the caller sees.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        // Prefer the Google Play services provider, then the platform one.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        // The bound 2 matches the length of providerNames, and providers that are not installed
        // are simply left out.
        for (i in 0 until 2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val iterator = providers.iterator()
        var firstError: Exception? = null
        while (true) {
            val hasNext = iterator.hasNext()
            val wrapper = target as EngineWrapper
            if (!hasNext) {
                return wrapper.createInstance(algorithm, null)
            }
            val provider = iterator.next()
            try {
                return wrapper.createInstance(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
    }

    /**
     * Insets are kept only when the app bar fits system windows, otherwise null is stored. The
     * layout is redone only when the stored value changes. Drawing is turned on only when topInset
     * is positive and the other field checked is non-null. The insets are returned unconsumed in
     * every case.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBar = target as AppBarLayout
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.i, newInsets)) {
            appBar.i = newInsets
            appBar.setWillNotDraw(!(appBar.F != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun getParentStart(): Int = (target as LayoutController).leftPadding()

    override fun onRemoved(position: Int, count: Int) {
        (target as AdapterUpdates).adapter.notifyRangeRemoved(position, count)
    }

    /**
     * Width minus right padding. For example, width 1080 with padding 16 gives 1064.
     */
    override fun getParentEnd(): Int {
        val layout = target as LayoutController
        return layout.width - layout.rightPadding()
    }

    /**
     * Returns true even when the window has no callback, so the submenu counts as handled either
     * way.
     */
    override fun onOpenSubMenu(menu: OptionsMenu): Boolean {
        val callback = (target as DelegateImpl).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    override fun getChildAt(index: Int): View? = (target as LayoutController).childAt(index)

    /**
     * Adds the right margin to the decorated edge, mirroring getChildStart.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return LayoutController.decoratedRight(view) + layoutParams.rightMargin
    }

    /**
     * A null token clears every pending hover action, not just those for this menu. The hovered
     * menu is then located among the showing menus, and if it is not found nothing is posted. The
     * action gets the next deeper menu, or null when the hovered menu is the last one. For
     * example, with 3 menus showing, index 1 gets menu 2 and index 2 gets null.
     */
    override fun onItemHoverEnter(menu: OptionsMenu, item: OptionsMenuItem) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as ShownMenuInfo else null
        val action = DeferredAction(12, this, nextInfo, item, menu, false)
        // The action is delayed 200 ms and tokened by menu, so a hover exit on the same menu
        // within that time cancels it.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.hoverHandler.postAtTime(action, menu, uptime)
    }

    /**
     * Rejects a second initializer for the same class with IllegalArgumentException and leaves the
     * first in place.
     */
    fun addInitializer(clazz: KClass<*>, initializer: Function1<*, *>) {
        val initializers = target as LinkedHashMap<Any?, Any?>
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
        }
        initializers[clazz] = Initializer(clazz, initializer)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as AdapterUpdates).adapter.notifyMoved(fromPosition, toPosition)
    }

    fun buildInitializers(): InitializerFactory {
        val initializers = (target as LinkedHashMap<*, *>).values as Collection<Initializer>
        return InitializerFactory(*initializers.toTypedArray())
    }

    /**
     * Allocates the instance without running any constructor, so its fields keep their default
     * values. Any allocation failure is rethrown as a RuntimeException with guidance text.
     */
    override fun construct(): Any? {
        val type = target as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type." +
                " Registering an InstanceCreator or a TypeAdapter for this type," +
                " or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }

    // Suspends for as long as the collector keeps collecting; never completes normally.
    suspend fun collect(collector: VersionCollector): Nothing {
        (target as ValueFlow).collect(collector)
    }

    /**
     * The editor is completed and the snapshot taken under one lock. This way no other holder of
     * that lock can change the entry in between. Returns null when the store has no snapshot for
     * the key.
     */
    fun findCachedEntry(): SnapshotView? {
        val editor = target as StoreEditor
        val store = editor.store as DiskStore
        val snapshot = synchronized(store.lock) {
            editor.complete(true)
            store.snapshot((editor.entry as StoreEntry).key)
        }
        if (snapshot != null) {
            return SnapshotView(snapshot)
        }
        return null
    }

    /**
     * A null element gives null, but the type token is built first. The tree is read through Gson,
     * so any adapters registered with that Gson instance apply.
     */
    fun deserialize(json: JsonElement?, type: Type): Any? {
        val gson = (target as TreeTypeAdapter<*>).gson
        val typeToken = TypeToken.get(type)
        if (json == null) {
            return null
        }
        val reader = JsonTreeReader(json)
        return gson.fromJson(reader, typeToken)
    }

    /**
     * If loading is already done, a fixed true state is returned. Otherwise a state starting at
     * false is handed to the registered callback, and any later change to it depends on that
     * callback.
     */
    fun awaitReady(): ReadableState {
        val emoji = EmojiSupport.get()
        // 1: already loaded.
        if (emoji.getLoadState() == 1) {
            return FixedFlagState(true)
        }
        val loaded = androidx.compose.runtime.mutableStateOf(false)
        emoji.registerInitCallback(LoadCallback(loaded, this))
        return loaded
    }

    /**
     * Builds a fresh array on every attempt and retries until compareAndSet accepts it, so a
     * concurrent change forces a recount. Ids outside the array are ignored, and an empty set does
     * nothing. For example, versions [0,2,5] with ids {1,3} become [0,3,5].
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            var flow: ValueFlow
            var expected: Any?
            var updated: IntArray
            do {
                flow = target as ValueFlow
                val value = flow.value
                expected = value
                val versions = value as IntArray
                val length = versions.size
                updated = IntArray(length)
                for (index in 0 until length) {
                    updated[index] =
                        if (tableIds.contains(index))
                            versions[index] + 1
                        else
                            versions[index]
                }
            } while (!flow.compareAndSet(expected, updated))
        }
    }

    /**
     * Only keys registered as type 2, or not registered at all, accept a bitmap.
     */
    fun putBitmap(key: String, value: Bitmap?) {
        require(
            key !in MediaMetadataCompat.METADATA_KEYS_TYPE ||
            MediaMetadataCompat.METADATA_KEYS_TYPE[key] == 2
        ) { "The $key key cannot be used to put a Bitmap" }
        (target as Bundle).putParcelable(key, value)
    }

    /**
     * Only keys registered as type 0, or not registered at all, accept a long.
     */
    fun putLong(value: Long, key: String) {
        require(
            key !in MediaMetadataCompat.METADATA_KEYS_TYPE ||
            MediaMetadataCompat.METADATA_KEYS_TYPE[key] == 0
        ) { "The $key key cannot be used to put a long" }
        (target as Bundle).putLong(key, value)
    }
}
