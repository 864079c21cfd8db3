package app.media

// Members of Adapter that no caller builds (moved verbatim; out of the build).

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.work.impl.WorkDatabase
import app.callbacks.ValueCallback2
import app.context.ContextHolder
import app.datasource.DataSource
import app.dispatch.DispatchRunnable
import app.dispatching.Dispatcher2
import app.errors.ErrorReporter
import app.factory.SoundEffectsActionHandler
import kotlinx.coroutines.flow.Flow
import app.functions.Transformer
import app.helpers.ContextHelper
import app.home.SongRatingTracker
import app.injection3.AppFactory
import app.inputcontent.InputContentInfoApi25
import app.internal.ObjectChecks
import app.mediacommon.MediaLog
import app.mediacommon.PlaybackUtil
import com.qualarel.zumba.session.MediaSessionHolder
import app.nodes.NodeOwner
import app.operators.ZipOperator
import app.prefs.PrefDelegate
import app.progress.CombinedFlow
import app.provider.TaggedDelegate
import app.providers.ComponentFactory
import app.reflect.ContentInfoHolder
import app.reflect.SimpleWildcardType
import app.reflect.TypeFactory
import app.reflect.VariableLookup
import app.repository.Repository
import app.repository.RepositoryConfig
import app.rewind.ui.BaseActivity
import app.service.ResumptionItems
import app.service.SessionImpl
import app.service.SessionItems
import app.subscriptions.Subscription
import app.suppliers.ValueSupplier
import app.sync.SyncHandle
import com.userleap.internal.sessionreplay.ViewRedactor
import java.lang.ref.WeakReference
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Every method casts target to the type one constructor stores, so a method is only usable on an
 * instance built for the matching kind. Any other pairing throws ClassCastException.
 */
    ComponentFactory, ValueCallback2, BaseActivity,
    ValueSupplier, Transformer, SyncHandle,
    ViewRedactor {

    constructor(function: SoundEffectsActionHandler) : this(function, 18)

    constructor(function: SongRatingTracker) : this(function, 17)

    constructor(errorReporter: ErrorReporter) : this(errorReporter, 24)

    constructor(classNames: List<String>) : this(classNames, 27)


    constructor(mediaSessionHolder: MediaSessionHolder) : this(mediaSessionHolder, 5)

    constructor(context: Context) : this(ContextHelper(context, false), 19)

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 11)

    /**
     * Picks the holder from kind: 26 gives a HashMap, 28 gives a state starting at false, 29 gives
     * Dispatcher2(20), and any other value gives a SparseArray.
     */
    constructor(kind: Int) : this(
        when (kind) {
            26 -> HashMap<Any?, Any?>()
            28 -> mutableStateOf(false)
            29 -> Dispatcher2(20)
            else -> SparseArray<Any?>()
        }, kind)

    /**
     * The owner is held weakly, so this adapter does not keep it alive.
     */
    constructor(owner: NodeOwner) : this(WeakReference(owner), 25)

    /**
     * Collects each handle's flow, in array order, into one CombinedFlow.
     */
    constructor(progressObservables: Array<SyncHandle>) : this(
        CombinedFlow(progressObservables.map { it.getFlow() }.toList().toTypedArray(), 1), 20)

    // Picks the platform content info on API 25+ and the fallback holder below it.
    constructor(uri: Uri, description: ClipDescription, uri1: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) InputContentInfoApi25(uri, description, uri1)
        else ContentInfoHolder(uri, description, uri1, 23), 6)

    /**
     * A text editor, or a view in edit mode, takes focus itself. Otherwise the currently focused
     * view in its window is used, falling back to the content root. Nothing is posted unless that
     * view's window has focus.
     */
    fun requestFocus() {
        var target = target as View?
        if (target != null) {
            var view = if (target.isInEditMode || target.onCheckIsTextEditor()) {
                target.requestFocus()
                target
            } else {
                target.rootView.findFocus()
            }
            // findFocus returns null when nothing in the window is focused.
            if (view == null) {
                val id = android.R.id.content
                view = target.rootView.findViewById(id)
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(DispatchRunnable(13, view))
            }
        }
    }
    override fun getFlow(): Flow<Any?> {
        val callback = target as CombinedFlow
        return callback
    }
    override fun onFailure(throwable: Throwable)
    {
        val TAG = "MSImplBase"
        if ( throwable is UnsupportedOperationException) {
            MediaLog.warn(
                TAG,
                "UnsupportedOperationException: Make " +
                        "sure to implement MediaSession.Call" + "back.onPlaybackResumption() if you " +
                        "add a media button receiver to your manifest or if " +
                        "you implement the recent media item contract with " +
                        "your MediaLibraryService.", throwable)
        }
        else {
            val suffix = throwable.message
            val msg = "Failure calling" +
                    " MediaSession.Callback.onPlaybackResumption(): "
            MediaLog.error(
                TAG,
                msg + suffix, throwable
            )
        }
        // Playback is started even after a failure.
        val mediaService = (target as SessionImpl).player
        PlaybackUtil.handlePlay(mediaService)
    }
    override fun onSuccess(result: Any?)
    {
        val mediaItemsWithStartPosition = result as ResumptionItems
        val activity = target  as SessionImpl
        val mediaService = activity.player
        // Items must be set before play, so playback starts on the resumed list.
        SessionItems.setMediaItems(mediaService, mediaItemsWithStartPosition)
        PlaybackUtil.handlePlay(mediaService)
    }
    override fun call(param: Any?) {
        val sub = param as Subscription
        val array = target as Array<Subscription>
        // Only slot 0 is written, so the array needs at least one element.
        array[0] = sub
    }
    /**
     * Case-sensitive substring match on the fully qualified class name. An empty list never
     * redacts.
     */
    override fun shouldRedact(view: View): Boolean {
        val list = target as List<String>
        if (list.isNotEmpty()) {
            for (element in list) {
                val name = view.javaClass.name
                if (name.contains(element, false)) {
                    return true
                }
            }
        }
        return false
    }
    override fun apply(param: Any?)
    : Any?
    {
        // Kind 16 passes param to the zipper wrapped as a one-element array.
        if (kind == 16)
        {
            val zipper = (target as ZipOperator).zipper

            val ie: Transformer = zipper as Transformer
            val varargs : Array<Any?>
                = arrayOf(param)
            val result = ie.apply(varargs)
            ObjectChecks.requireNonNull(result, "The zipper returned a null value")
            return result

        }
        else if (kind == 17) {
            val arg = param 

            val ie: SongRatingTracker = target  as SongRatingTracker

            ie.invoke(arg)
            return arg

        }

        // Any kind other than 16 or 17 is treated as a SoundEffectsActionHandler. param is
        // returned unchanged.
        val ie3: SoundEffectsActionHandler = target  as SoundEffectsActionHandler

        ie3.invoke(param)
        return param

    }
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val service = view.context.getSystemService(
                "input_method") as InputMethodManager
            // Flag 0 requests no special hide behaviour.
            service.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Rebuilds a type recursively. Type variables are resolved through the stored Dispatcher2,
     * parameterized types get a canonical owner, raw type and arguments, and arrays and wildcards
     * are rebuilt from their parts. Anything else, such as a plain Class, is returned as is.
     */
    fun canonicalize(type: Type): Type {
        if (type is TypeVariable<*>) {
            val lookup = VariableLookup(
                type,
                target as Dispatcher2
            )
            return (target as Dispatcher2).resolveTypeVariable(
                type, lookup)
        }
        if (type is ParameterizedType) {
            var ownerType = type.ownerType
            val ownerType2 = if (ownerType !=null)
            {
                canonicalize(ownerType)
            }
            else null

            return TypeFactory.parameterizedType(ownerType2,
                    canonicalize(type.rawType) as Class<*>,
                    canonicalizeAll(type.actualTypeArguments)
                )
        }
        if (type is GenericArrayType) {
            return TypeFactory.arrayType(canonicalize(type.genericComponentType))
        }
        if (type is WildcardType) {
            val lowerBounds = type.lowerBounds
            val upperBounds = type.upperBounds
            return SimpleWildcardType(
                canonicalizeAll(lowerBounds),
                canonicalizeAll(upperBounds),
                0
            )
        }
        return type
    }
    /**
     * Keeps order and size. An empty array gives an empty array.
     */
    fun canonicalizeAll(types: Array<Type>): Array<Type> {
        return Array<Type>(types.size)
        { canonicalize(types[it]) }
    }
    override
    /**
     * All seven arguments come from the AppFactory held in target, cast in constructor order.
     */
    fun create(): Any
    {
        val defaults = Repository.DEFAULT
        return Repository(
            (target  as AppFactory).dependency as DataSource,
            (target  as AppFactory).holder as DataSource,
            (target  as AppFactory).source as DataSource,
            (target  as AppFactory).cache as DataSource,
            (target  as AppFactory).delegate as RepositoryConfig,
            (target  as AppFactory).result as RepositoryConfig,
            (target  as AppFactory).config as PrefDelegate
        )
    }
    override
    /**
     * Expects a TaggedDelegate whose target is an Adapter wrapping a Context.
     */
    fun createProvider(): Any
    {
        val dispaFragment2 = (target as TaggedDelegate)
            .target as Adapter

        val fragment = dispaFragment2.target as Context

        return ContextHolder(fragment)

    }
    companion object {

        @JvmStatic
        fun obtainCollectionItem(
            selected: Boolean, rowIndex: Int, rowSpan: Int,
            columnIndex: Int, columnSpan: Int)
        : Adapter
        {

        return Adapter(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan,
                    columnIndex, columnSpan, false, selected ),
                4) }
    }
