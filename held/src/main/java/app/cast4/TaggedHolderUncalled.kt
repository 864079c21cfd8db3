/*
 * Packs many unrelated roles into one class: the constructor fixes a kind code and fills the two
 * untyped slots, first and second, with what that role needs. The roles include an atomic linked
 * queue, an encrypted preferences store, a media controller wrapper, word navigation over a
 * boundary navigator, type and key registries, caches and a temporary file list. Every method
 * casts the slots to its own role's types on each call, so only methods matching the kind chosen
 * at construction can be used; others fail at the cast. Roles share no state with each other.
 * Within a role, some calls must be balanced, such as getToBeRemoved with unblock, and
 * setCallbacks with consumeCallback.
 */
package app.cast4

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.f_2
import android.support.v4.media.session.g_2
import android.support.v4.media.session.h_2
import android.support.v4.media.session.i_2
import android.support.v4.media.session.m_2
import android.support.v4.media.session.n_2
import android.support.v4.media.session.o_2
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.SparseArray

import com.bumptech.glide.load.data.d_2
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.api.internal.G_2
import com.google.android.gms.internal.firebase_auth_api.zzaem
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.q_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.internal.t_2
import com.google.firebase.auth.internal.GenericIdpActivity

import app.actions.Action
import app.account.PlaybackDispatcher
import app.android.compat.TextNavigator
import app.benchmark.FpsBenchmarkThread
import app.compat.ContextHelper
import app.core2.ComponentHolder
import app.core4.Encryptor
import app.crypto.PrimitiveKey
import app.emoji.EmojiCallback
import app.emoji.EmojiMetadataInfo
import app.emoji.EmojiSpanWrapper
import app.emoji.EmojiSpannable
import app.imaging.EncodeMode
import app.imaging.LoadOptions
import app.imaging.ResourceWriter
import app.imaging.decode.HeaderListener
import app.imaging.engine.EventType
import app.imaging.engine.LoadRequest
import app.imaging.engine.ResourceHandle
import app.imaging.model.ImageRequest
import app.imaging.pool.BitmapStore
import app.imaging.resource.BitmapWriter
import app.imaging.resource.DrawableResource
import app.imaging.resource.PooledBitmap
import app.media2.MediaItemConverter
import app.pipeline.actions.PipelineAction
import app.pipeline.functions.PipelineFunction
import app.pipeline.handlers.PipelineHandler
import app.recycler.ViewHolderState
import app.registry.ClassPair
import app.rx.disposable.Cancelable
import app.rx.function.Callback1
import app.rx.function.EmptyCallbacks
import app.rx.function.StreamTransform
import app.rx.helper.CancelableHelper
import app.rx.node.QueueNode
import app.rx.observer.CallbackObserver
import app.rx.operator.ReceiverHolder
import app.rx.operator.StageOperator
import app.rx.operator.TapSource
import app.rx.queue.ElementQueue
import app.rx.sequential.SequentialCancelable
import app.rx.source.ClickObservable
import app.rx.stream.EventStream
import app.serialization.CacheEntry
import app.serialization.TypeArgumentCache
import app.serialization.TypeWrapper
import app.tempfiles.Cleaner
import app.tempfiles.TempFile
import app.text.BoundaryFinder
import app.ui.layout.LayoutUtils
import app.util.AppUtils
import app.util.LocalMusicBpmDao
import app.wrapper.ConfigStore
import app.wrapper.Handler2
import app.wrapper.SpanFactory
import cache2.DispatchFunction
import replay.ThresholdCallback
import ui.accessibility.ViewPosition
import e4.m0_2
import y.h0_2
import y.y_2
import y.z_2
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.reflect.KClass
import kotlin.reflect.KType
import androidx.media3.common.MediaItem

/**
 * Implements many interfaces at once. Each override assumes the slot layout set up by the
 * constructor of its matching kind, and the other overrides are not meant to be called on that
 * instance.
 */
class TaggedHolder : d_2<Any?>, LocalMusicBpmDao<Any?>, ElementQueue<Any?>, ResourceWriter<Any?>, zzo,
    BoundaryFinder, TypeArgumentCache, EmojiCallback<Any?>, Callback1<Any?>, StreamTransform<Any?, Any?>,
    OnCompleteListener<Any?> {

    // Selects which of the merged roles this instance plays.
    val kind: Int

    /**
     * Untyped slots whose contents depend on kind. Methods cast them on every access, so a
     * mismatched kind only shows up at the first call, not at construction.
     */
    var first: Any? = null
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.second = first
        this.first = second
    }

    constructor(kind: Int, boolean: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, marker: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 24 form: only first is set, and second stays null.
     */
    constructor(first: Any?) {
        this.kind = 24
        this.first = first
    }

    /**
     * Sets up the slots from the kind alone. Kinds 13, 15, 16 and 25 get their own collections,
     * and every other kind becomes an empty linked queue used by offer, poll and isEmpty.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            13 -> {
                second = HashMap<Any?, Any?>()
                first = HashMap<Any?, Any?>()
            }
            15 -> {
                first = h0_2<m0_2, ViewHolderState>(0)
                second = y_2<m0_2>(null)
            }
            16 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            25 -> {
                // Uses the JVM temporary directory and creates it when missing. second collects
                // the TempFile entries that clear later deletes.
                first = File(System.getProperty("java.io.tmpdir"))
                if (!(first as File).exists()) (first as File).mkdirs()
                second = ArrayList<TempFile>()
            }
            else -> {
                // first is the producer end (tail) and second is the consumer end (head) of a
                // linked queue.
                first = AtomicReference<QueueNode<Any?>?>()
                second = AtomicReference<QueueNode<Any?>?>()

                // Both ends start on one shared empty stub node, so head === tail means empty. The
                // stub's value is never returned, because poll reads the node after head.
                val node = QueueNode<Any?>()
                (second as AtomicReference<QueueNode<Any?>>).lazySet(node)
                (first as AtomicReference<QueueNode<Any?>>).getAndSet(node)
            }
        }

    }

    /**
     * Kind 17: a count of active holders plus a flag. getToBeRemoved and unblock change them only
     * under this object's lock.
     */
    constructor(closeAction: PlaybackDispatcher) {
        this.kind = 17
        first = AtomicInteger(0)
        second = AtomicBoolean(false)
    }

    /**
     * Copies both maps from the config, so registrations here do not write into the config's maps.
     * second, copied from a, is filled by registerPrimitiveConstructor; first, copied from b, is
     * filled by registerPrimitiveWrapper.
     */
    constructor(config: t_2) {
        this.kind = 13
        second = HashMap(config.a)
        first = HashMap(config.b)
    }

    /**
     * Kind 0: first maps integer ids to CastItemInfo for updateMediaState, and second maps
     * queue-item keys to MediaItem for indexItems.
     */
    constructor(mediaQueueItems: MediaItemConverter) {
        this.kind = 0
        first = SparseArray<CastItemInfo>()
        second = HashMap<Any?, Any?>()
    }

    /**
     * Kind 12: compute builds a result from a class and its type arguments, and second is the
     * per-class cache that get fills.
     */
    constructor(compute: Function2<*, *, *>) {
        this.kind = 12
        first = compute
        second = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 10: rejects a null token up front and keeps a synchronized set of registered callbacks
     * in second. It builds i_2 on API 29 and above, and h_2 below that.
     */
    constructor(context: Context, token: MediaSessionCompat.Token?) {
        this.kind = 10
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        second = LayoutUtils.newSynchronizedSet()
        if (Build.VERSION.SDK_INT >= 29) {
            first = i_2(context, token)
        } else {
            first = h_2(context, token)
        }
    }

    /**
     * Kind 7: name selects which entry of the config store zza reads. A null store fails at once
     * with NullPointerException.
     */
    constructor(primitiveSetBuilder: ConfigStore?, name: String?) {
        this.kind = 7
        this.first = name
        this.second = Objects.requireNonNull(primitiveSetBuilder)
    }

    constructor(libraries: List<Any?>, licenses: List<Any?>) {
        this.kind = 22
        first = libraries
        second = licenses
    }

    constructor(onThresholdExceeded: ThresholdCallback) {
        this.kind = 5
        first = onThresholdExceeded
        second = LinkedHashMap<Any?, Any?>()
    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    constructor(context: Context) {
        // Kind 9: first is the private preferences file and second the encryptor. A key is
        // generated only when the keystore alias is missing, so an existing key is reused.
        this.kind = 9

        val entryPoint = context.getSharedPreferences("com.iterable.iterableapi", Context.MODE_PRIVATE)
        first = entryPoint

        val wrapper = Encryptor()

        if (!Handler2.getKeyStore().containsAlias("iterable_encryption_key")) {
            Encryptor.regenerateKey()
        }

        second = wrapper

        AppUtils.logInfo("IterableKeychain", "SharedPreferences being used with encryption")

        // this is handed to ComponentHolder and Action while still in its constructor; both slots
        // are already set by then. Migration is skipped once the completion flag reads true. Any
        // exception during it wipes the stored credentials and key through resetEncryptedData
        // instead of failing construction.
        try {
            val manager = ComponentHolder(context, entryPoint, this)

            if (!entryPoint.getBoolean("iterable-encrypted-migration-completed", false)) {
                manager.quaternary = Action(this, 8)
                manager.migrateEncryptedData()

                AppUtils.logInfo("IterableKeychain", "Migration completed")
            }
        } catch (exception: Exception) {
            AppUtils.logWarningWithCause("IterableKeychain", "Migration failed, clearing data", exception)

            this.resetEncryptedData()
        }
    }

    /**
     * Kind 4: first keeps the benchmark thread. The dispatch function is built around this
     * instance and feeds the ClickObservable stored in second.
     */
    constructor(benchmark: FpsBenchmarkThread) {
        this.kind = 4
        first = benchmark

        val entryPoint = DispatchFunction(this, 17)

        second = ClickObservable(entryPoint, 1)
    }

    /**
     * Kind 15. Scans the y_2 list from the end for this exact holder instance and marks only the
     * first match found. Marking writes z_2.a into its c array at that slot and sets its a to
     * true, rather than shifting entries. It then takes the holder's state out of the h0_2 map,
     * resets its flags, pre and post, and returns it to the shared pool for reuse.
     */
    fun removeEntry(viewHolder: m0_2) {
        val removalViewHolder = second as y_2<m0_2>
        val layoutIndex = viewHolder

        for (i in removalViewHolder.k() - 1 downTo 0) {
            if (layoutIndex === removalViewHolder.l(i)) {
                val deletedValues = removalViewHolder.c

                if (deletedValues[i] !== z_2.a) {
                    deletedValues[i] = z_2.a
                    removalViewHolder.a = true
                }

                break
            }
        }

        val viewHolderState = (first as h0_2<m0_2, ViewHolderState>).remove(viewHolder)

        if (viewHolderState != null) {
            viewHolderState.flags = 0
            viewHolderState.pre = null
            viewHolderState.post = null

            ViewHolderState.pool.release(viewHolderState)
        }
    }

    /**
     * Pairs items by position: launchAt[i] supplies the key, through its a.c(), for
     * mediaQueueItems[i]. A repeated key overwrites the earlier item. A launchAt array shorter
     * than the list throws ArrayIndexOutOfBoundsException.
     */
    fun indexItems(mediaQueueItems: List<Any?>, launchAt: Array<MediaQueueItem>) {
        for (i in mediaQueueItems.indices) {
            (second as HashMap<Any?, Any?>)[launchAt[i].a.c()] = mediaQueueItems[i] as MediaItem?
        }

    }

    /**
     * Here first is the text and second is its TextNavigator. This moves forward to the next
     * boundary that starts a word: boundaries sitting on whitespace are skipped, and running out
     * of boundaries or reaching the text's end gives -1. Example: "ab  cd" with boundaries at 0,
     * 2, 4 and 6. From 0 it sees 2, a space, then 4, which is 'c', and returns 4. From 4 it
     * reaches 6, the length, and returns -1.
     */
    override fun getLabelElement(localPointer: Int): Int {
        var localPointer = localPointer

        while (true) {
            localPointer = (second as TextNavigator).nextBoundary(localPointer)

            if (localPointer == -1) {
                return -1
            }

            if (localPointer == (first as CharSequence).length) {
                return -1
            }

            if (!Character.isWhitespace((first as CharSequence)[localPointer])) {
                break
            }
        }

        return localPointer
    }

    /**
     * Forward search for a word end: it accepts the first boundary whose preceding character is
     * not whitespace. In "ab  cd" with boundaries 0, 2, 4 and 6, starting at 2 it rejects 4
     * because char 3 is a space, then returns 6 because char 5 is 'd'. The check reads index - 1,
     * so it assumes forward boundaries are always above 0.
     */
    override fun getEmptyFileBySize(index: Int): Int {
        var index = index

        do {
            index = (second as TextNavigator).nextBoundary(index)

            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))

        return index
    }

    /**
     * Backward search for a word start: it accepts the first earlier boundary whose own character
     * is not whitespace. In the same text, from 6 it returns 4 ('c'). From 4 it steps to 2, a
     * space, then to 0 ('a'), and returns 0.
     */
    override fun getPageText(textLineMetrics: Int): Int {
        var textLineMetrics = textLineMetrics

        do {
            textLineMetrics = (second as TextNavigator).previousBoundary(textLineMetrics)

            if (textLineMetrics == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[textLineMetrics]))

        return textLineMetrics
    }

    /**
     * Backward search for a word end: it accepts the first earlier boundary above 0 whose
     * preceding character is not whitespace. Reaching 0 gives -1, since no word can end there.
     * From 6 in "ab  cd" it rejects 4, because char 3 is a space, and returns 2, because char 1 is
     * 'b'.
     */
    override fun reverseLayout(localPointer: Int): Int {
        var localPointer = localPointer

        do {
            localPointer = (second as TextNavigator).previousBoundary(localPointer)

            if (localPointer == -1 || localPointer == 0) {
                return -1
            }

        } while (Character.isWhitespace((first as CharSequence)[localPointer - 1]))

        return localPointer
    }

    /**
     * Kind 3 drains its queue by polling, stopping once a poll returns null or the queue reports
     * empty. Every other kind treats second as the TempFile list.
     */
    override fun clear() {
        when (kind) {
            3 -> {
                while (poll() != null && !isEmpty()) {}
            }
            else -> {
                val fileGroup = (second as ArrayList<TempFile>)

                // Each file's token is released before the file is deleted. A failure on one file
                // is logged and the loop moves on. The list is emptied afterwards even if some
                // files stayed on disk.
                for (file in fileGroup) {
                    try {
                        Cleaner.release(file.token)

                        if (!file.file.delete()) {
                            throw Exception("could not delete temporary file: ${file.file.absolutePath}")
                        }
                    } catch (exception: Exception) {
                        Cleaner.logger.log(Level.WARNING, "could not delete file ", exception)
                    }
                }
                fileGroup.clear()
            }
        }
    }

    /**
     * Kind 7: reads the map stored under this instance's name in the config store. A missing map
     * and a missing key both give null.
     */
    override fun zza(key: String): String? {
        val map = (second as ConfigStore).entries.get(first as String) as Map<*, *>?

        if (map != null && map.containsKey(key)) {
            return map[key] as String?
        }

        return null
    }

    /**
     * Assumes a single consumer: head is advanced with a plain lazySet, not a compare-and-set. It
     * reads the node after head. If that node exists, it takes the value and clears it, so the
     * queue no longer holds the element, and that node becomes the new stub head.
     */
    override fun poll(): Any? {
        val head = (second as AtomicReference<QueueNode<Any?>>).get()
        val next = head.get()

        if (next != null) {
            val battery = next.value
            next.value = null

            (second as AtomicReference<QueueNode<Any?>>).lazySet(next)

            return battery
        } else if (head !== (first as AtomicReference<QueueNode<Any?>?>).get()) {
            var pending: QueueNode<Any?>?

            // The producer has swapped the tail but not linked it yet; spin until it does.
            do {
                pending = head.get()
            } while (pending == null)

            val battery = pending.value
            pending.value = null

            (second as AtomicReference<QueueNode<Any?>>).lazySet(pending)

            return battery
        }

        return null
    }

    /**
     * Empty exactly when head and tail are the same node. While an offer has swapped but not yet
     * linked, this already reports non-empty, and poll may spin briefly.
     */
    override fun isEmpty(): Boolean {
        return (second as AtomicReference<QueueNode<Any?>>).get() === (first as AtomicReference<QueueNode<Any?>?>).get()
    }

    /**
     * Works with concurrent producers: getAndSet claims the tail atomically, then the previous
     * tail is linked to the new node. Until that lazySet lands, poll meets the gap handled above.
     * Nulls are rejected because poll uses null to mean empty.
     */
    override fun offer(element: Any?): Boolean {
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val newNode = QueueNode<Any?>()
        newNode.value = element

        (first as AtomicReference<QueueNode<Any?>?>).getAndSet(newNode)!!.lazySet(newNode)
        return true
    }

    /**
     * Kind 16: records packageName in first once, so first keeps registration order for
     * findAssignableTypes. Returns that package's live bucket, creating an empty one on first use.
     * Both methods lock this instance.
     */
    @Synchronized
    fun getOrCreateBucket(packageName: String): MutableList<Any?> {
        if (!(first as ArrayList<String>).contains(packageName)) {
            (first as ArrayList<String>).add(packageName)
        }

        return (second as HashMap<String, MutableList<Any?>>).getOrPut(packageName) { ArrayList<Any?>() }
    }

    /**
     * Walks packages in registration order and skips those with no bucket. A pair's to class is
     * collected when the pair's from is a supertype of the requested from and the requested to is
     * a supertype of the pair's to. Duplicates are dropped, keeping first-found order.
     */
    @Synchronized
    fun findAssignableTypes(from: Class<*>, to: Class<*>): ArrayList<Any?> {
        val results = ArrayList<Any?>()

        for (packageName in first as ArrayList<String>) {
            val javaFiles = (second as HashMap<String, MutableList<ClassPair>>)[packageName] ?: continue

            for (javaFile in javaFiles) {
                if (javaFile.from.isAssignableFrom(from) && to.isAssignableFrom(javaFile.to) && !results.contains(javaFile.to)) {
                    results.add(javaFile.to)
                }
            }
        }

        return results
    }

    /**
     * Kind 12: a two-level cache, first by Java class, then by the list of type arguments wrapped
     * in TypeWrapper. runCatching also stores failures, so a failing compute is not retried for
     * the same key. Under contention, getOrPut on a ConcurrentMap may run compute more than once,
     * but every caller gets the first stored result.
     */
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<Any?> {
        val cache = second as ConcurrentHashMap<Class<*>, CacheEntry>
        val entry = cache.getOrPut(key.java) { CacheEntry() }
        val wrappedTypes = types.map { TypeWrapper(it) }
        val serializers = entry.serializers as ConcurrentHashMap<List<TypeWrapper>, Result<Any?>>

        return serializers.getOrPut(wrappedTypes) {
            runCatching {
                (first as Function2<KClass<Any>, ArrayList<KType>, Any?>).invoke(key, types)
            }
        }
    }

    /**
     * Hands the new cancelable to CancelableHelper.replace together with the sequential cancelable
     * held in first.
     */
    override fun onSubscribe(cancelable: Cancelable) {
        CancelableHelper.replace(first as SequentialCancelable, cancelable)
    }

    /**
     * Results and errors pass straight through to the LocalMusicBpmDao stored in second.
     */
    override fun onSuccess(value: Any?) {
        (second as LocalMusicBpmDao<Any?>).onSuccess(value)
    }

    override fun onError(throwable: Throwable) {
        (second as LocalMusicBpmDao<Any?>).onError(throwable)
    }

    /**
     * Ignores its argument and unregisters the receiver in first from the context of the holder in
     * second.
     */
    override fun call(index: Any?) {
        ((second as ReceiverHolder).context as Context).unregisterReceiver(first as G_2?)
    }

    /**
     * Wraps the source in a fixed chain: two lifted stages, then a map, then a tap with handler in
     * its middle callback slot, and finally a tap with finalAction in its last slot. Every action,
     * function and handler in the chain receives this instance, and the chain order decides which
     * step sees each event first.
     */
    override fun transform(source: Any?): Any? {
        val stream = source as EventStream
        val firstAction = PipelineAction(this, 2)
        val afterFirst = stream.lift(StageOperator(firstAction, 1))
        val secondAction = PipelineAction(this, 1)
        val mapped = afterFirst.lift(StageOperator(secondAction, 0)).map(PipelineFunction(this, 2))
        val handler = PipelineHandler(this, 8)
        val empty = EmptyCallbacks.empty
        val handlerObserver = CallbackObserver(empty, handler, empty)
        val observed = EventStream.create(TapSource(mapped, handlerObserver))
        val finalAction = PipelineAction(this, 0)
        val finalObserver = CallbackObserver(empty, empty, finalAction)
        return EventStream.create(TapSource(observed, finalObserver))
    }

    /**
     * Takes the bitmap from the handle's BitmapDrawable, wraps it as a PooledBitmap tied to the
     * store in first, and lets the BitmapWriter in second write it. The cast fails if the handle
     * holds any other drawable type.
     */
    override fun encode(data: Any?, file: File, options: LoadOptions): Boolean {
        val bitmap = ((data as ResourceHandle<*>).get() as BitmapDrawable).bitmap
        val pool = first as BitmapStore
        val resource = PooledBitmap(pool, bitmap)
        return (second as BitmapWriter).encode(resource, file, options)
    }

    /**
     * Always returns TRANSFORMED, whatever the options are.
     */
    override fun getEncodeStrategy(options: LoadOptions): EncodeMode {
        return EncodeMode.TRANSFORMED
    }

    /**
     * Ignored unless the load request in second still holds this exact ImageRequest object, so
     * results from a replaced request are dropped. A non-null result that passes the loader's
     * completion check is stored, and work switches to the source service without reporting.
     * Otherwise, including a null result, success is reported with the cache key, the fetcher and
     * its e() value.
     */
    override fun j(index: Any?) {
        val request = (second as LoadRequest).request

        if (request != null && request === (first as ImageRequest)) {
            val loadResult = index
            val imageRequest = (first as ImageRequest)
            val loadRequest = (second as LoadRequest)

            if (loadResult != null) {
                if (loadRequest.loader.completionCheck.test(imageRequest.fetcher.e())) {
                    loadRequest.result = loadResult
                    loadRequest.dispatcher.switchTo(EventType.SWITCH_TO_SOURCE_SERVICE)

                    return
                }
            }

            loadRequest.dispatcher.onSuccess(imageRequest.cacheKey, loadResult, imageRequest.fetcher, imageRequest.fetcher.e(), (second as LoadRequest).key)
        }
    }

    /**
     * Uses the same identity check, so errors from a replaced request are dropped. The failure is
     * then reported under the load request's key.
     */
    override fun d(exception: Exception) {
        val request = (second as LoadRequest).request

        if (request != null && request === (first as ImageRequest)) {
            val request = first as ImageRequest
            val environment = second as LoadRequest

            environment.dispatcher.onFailure(environment.key, exception, request.fetcher, request.fetcher.e())
        }
    }

    /**
     * When bit 4 of the metadata flags is set, the emoji gets no span, but true is still returned.
     * The first span creates the EmojiSpannable, reusing text when it is already Spannable and
     * otherwise copying it into a SpannableString. Spans are exclusive at both ends, so text
     * inserted at their edges is not absorbed.
     */
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: EmojiMetadataInfo): Boolean {
        if ((metadata.flags and 4) > 0) {
            return true
        }

        if (first == null) {
            first = EmojiSpannable(if (text is Spannable) text else SpannableString(text))
        }

        second as SpanFactory
        val span = EmojiSpanWrapper(metadata)

        (first as EmojiSpannable).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return true
    }

    /**
     * Null when no span was ever added, because first is created lazily in handleEmoji.
     */
    override fun getResult(): Any? {
        return first as EmojiSpannable?
    }

    /**
     * Picks how to open the link in the task result. A custom tab is used when some activity
     * resolves VIEW and a custom tabs service exists. If no such service exists, a plain VIEW
     * intent tagged with the application id is used. When nothing resolves VIEW, it logs and
     * passes the application id to zzaem.zzb.
     */
    override fun onComplete(task: Task<Any?>) {
        val intent = Intent("android.intent.action.VIEW")
        val activity = first as GenericIdpActivity
        val info = activity.packageManager.resolveActivity(intent, 0)
        val applicationId = second as String?

        if (info != null) {
            val services = activity.packageManager
                .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)

            if (services != null && !services.isEmpty()) {
                val tabIntent = Intent("android.intent.action.VIEW")

                // tabIntent is freshly built, so this branch always runs and adds a null session
                // binder.
                if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val bundle = Bundle()
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    tabIntent.putExtras(bundle)
                }

                tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                tabIntent.putExtras(Bundle())
                tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                // task.result is read here; on a failed task, Task.getResult throws instead of
                // returning.
                tabIntent.data = task.result as Uri?
                ContextHelper.startActivity(activity, tabIntent, null)

                return
            }

            val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
            browserIntent.putExtra("com.android.browser.application_id", applicationId)
            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
            browserIntent.addFlags(1073741824)
            browserIntent.addFlags(268435456)
            activity.startActivity(browserIntent)

            return
        }

        Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
        zzaem.zzb(activity, applicationId)
    }

    /**
     * Kind 9. A companion key made of the key plus "_plaintext" marks a value that was stored
     * unencrypted; such values are returned as they are. For key "token", that flag lives under
     * "token_plaintext". Other values are decrypted. Any decryption error wipes the credentials
     * and regenerates the key, then returns null, as a missing key does.
     */
    fun getSecureString(key: String): String? {
        val isPlaintextKey = "${key}_plaintext"
        val sharedPreferences = first as SharedPreferences

        if (sharedPreferences.getBoolean(isPlaintextKey, false)) {
            return sharedPreferences.getString(key, null)
        }

        try {
            val encryptedValue = sharedPreferences.getString(key, null)
            if (encryptedValue != null) {
                return (second as Encryptor).decrypt(encryptedValue)
            }
        } catch (exception: Exception) {
            this.resetEncryptedData()
        }

        return null
    }

    /**
     * A null value removes both the value and its plaintext flag. After a successful encryption
     * the flag is removed, so an older plaintext marker cannot misdirect getSecureString. If
     * encryption throws, the data is reset and the value is stored unencrypted with the flag set.
     */
    fun putSecureString(key: String, value: String?) {
        val editor = (first as SharedPreferences).edit()
        val isPlaintextKey = "${key}_plaintext"

        if (value == null) {
            editor.remove(key).remove(isPlaintextKey).apply()

            return
        }

        try {
            val wrapper = (second as Encryptor)
            editor.putString(key, Encryptor.encrypt(value)).remove(isPlaintextKey).apply()
        } catch (exception: Exception) {
            this.resetEncryptedData()
            editor.putString(key, value).putBoolean(isPlaintextKey, true).apply()
        }
    }

    /**
     * Removes only these three keys, so other entries such as plaintext flags remain. It then
     * deletes the keystore entry and creates a fresh key. Key errors are only logged, so callers
     * carry on even without a usable key.
     */
    fun resetEncryptedData() {
        AppUtils.logWarning("IterableKeychain", "Decryption failed, clearing all data and regenerating key")

        ((first as SharedPreferences).edit()).remove("iterable-email").remove("iterable-user-id").remove("iterable-auth-token").apply()

        try {
            val wrapper = (second as Encryptor)
            val keyChars = Encryptor.keyChars

            Handler2.getKeyStore().deleteEntry("iterable_encryption_key")

            Encryptor.regenerateKey()
        } catch (exception: Exception) {
            AppUtils.logError(exception, "IterableDataEncryptor", "Failed to regenerate key")
        }
    }

    /**
     * Kind 13. Registration per wrapper class c() may repeat: the same or an equal wrapper is
     * accepted again. A different wrapper for a class already present throws
     * GeneralSecurityException. Equality is checked in both directions, so an asymmetric equals
     * cannot let a mismatch through.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: Zc.q_2<*, *>?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }

        val wrapperClass = wrapper.c()
        val wrapperHashMap = (first as HashMap<Any?, Any?>)

        if (wrapperHashMap.containsKey(wrapperClass)) {
            val existingWrapper = wrapperHashMap[wrapperClass] as Zc.q_2<*, *>

            if (existingWrapper != wrapper || wrapper != existingWrapper) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type$wrapperClass")
            }
        } else {
            wrapperHashMap[wrapperClass] = wrapper
        }
    }

    /**
     * Same rule for constructors, keyed by an s_2 built from the wrapper's a and PrimitiveKey. Two
     * wrappers whose keys are equal must themselves be equal.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(wrapper: q_2<*, *>) {
        val constructor = s_2(wrapper.a, PrimitiveKey::class.java)
        val registerHashMap = second as HashMap<Any?, Any?>

        if (registerHashMap.containsKey(constructor)) {
            val existingWrapper = registerHashMap[constructor] as q_2<*, *>

            if (existingWrapper != wrapper || wrapper != existingWrapper) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $constructor"
                )
            }
        } else {
            registerHashMap[constructor] = wrapper
        }
    }

    /**
     * Sends the add command only when bit 4 is set in the flags of first's a. The error message
     * ties that bit to queue management. The description and index travel in a Bundle under the
     * command's argument keys, with no result receiver.
     */
    fun addQueueItemAt(mediaItem: MediaDescriptionCompat?, mediaLibraryItem: Int) {
        val controller = (first as h_2).a

        if ((controller.flags and 4L) != 0L) {
            val args = Bundle()
            args.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", mediaItem)
            args.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", mediaLibraryItem)
            controller.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", args, null)
        } else {
            throw UnsupportedOperationException("This session doesn't support queue management operations")
        }
    }

    /**
     * Picks the wrapper by API level: o_2 from 29, n_2 from 24, and m_2 below that. Each one is
     * given the same transport controls.
     */
    fun createTransportControls(): m_2 {
        val transportControls = (first as h_2).a.transportControls

        if (Build.VERSION.SDK_INT >= 29) {
            return o_2(transportControls)
        }

        if (Build.VERSION.SDK_INT >= 24) {
            return n_2(transportControls)
        }

        return m_2(transportControls)
    }

    /**
     * Makes the compat copy by writing the metadata into a Parcel, rewinding to position 0 so
     * reading starts at the beginning, and reading it back through CREATOR. The parcel is
     * recycled, and the original object is kept in b. Returns null when there is no metadata.
     */
    fun getMediaMetadataCompat(): MediaMetadataCompat? {
        val mediaMetadataObject = (first as h_2).a.metadata

        if (mediaMetadataObject != null) {
            val parcel = Parcel.obtain()
            mediaMetadataObject.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)

            val mediaMetadata = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            mediaMetadata.b = mediaMetadataObject

            return mediaMetadata
        }

        return null
    }

    /**
     * Prefers the reply from e.a(); a null reply there is returned as it is. A RemoteException is
     * logged, and the method falls back to the a field's playbackState, converted by
     * PlaybackStateCompat.a. Returns null when neither gives a value.
     */
    fun getPlaybackStateCompat(): PlaybackStateCompat? {
        val controller = first as h_2
        val token = controller.e

        if (token.a() != null) {
            try {
                return token.a().e()
            } catch (exception: RemoteException) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", exception)
            }
        }


        val playbackState = controller.a.playbackState

        if (playbackState != null) {
            return PlaybackStateCompat.a(playbackState)
        }

        return null
    }

    /**
     * Answers only through e.a(). With none present, or after a RemoteException, it returns -1.
     */
    fun getShuffleMode(): Int {
        val token = (first as h_2).e

        if (token.a() != null) {
            try {
                return token.a().a1()
            } catch (exception: RemoteException) {
                Log.e("MediaControllerCompat", "Dead object in getShuffleMode.", exception)
            }
        }

        return -1
    }

    /**
     * Same pattern as getShuffleMode, reading g() instead.
     */
    fun getRepeatMode(): Int {
        val token = (first as h_2).e

        if (token.a() != null) {
            try {
                return token.a().g()
            } catch (exception: RemoteException) {
                Log.e("MediaControllerCompat", "Dead object in getRepeatMode.", exception)
            }
        }

        return -1
    }

    /**
     * A repeat registration is refused by the set in second and only logged. A null handler
     * becomes new Handler(), bound to the calling thread's Looper, so a thread without a Looper
     * fails here. Under lock b, when e.a() exists, a g_2 is stored in d, passed to p, and m(13,
     * ...) is sent. Otherwise the callback is added to c with its c field cleared.
     */
    fun registerCallback(callback: f_2?, handler0: Handler?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }

        if (!(second as MutableSet<f_2>).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")

            return
        }

        val handler = handler0 ?: Handler()

        callback.n(handler)

        val controller = first as h_2
        controller.a.registerCallback(callback.a, handler)

        synchronized(controller.b) {
            if (controller.e.a() != null) {
                val extraCallback = g_2(callback)
                controller.d.put(callback, extraCallback)
                callback.c = extraCallback

                try {
                    controller.e.a().p(extraCallback)
                    callback.m(13, null, null)
                } catch (exception: RemoteException) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", exception)
                }
            } else {
                callback.c = null
                controller.c.add(callback)
            }
        }
    }

    /**
     * Throws on null, and only logs for a callback never added. Otherwise it passes the callback
     * to b on the object in first. n(null) runs in finally, so the callback drops its handler even
     * if b throws.
     */
    fun unregisterCallback(callback: f_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }

        if (!(second as MutableSet<f_2>).remove(callback)) {
            Log.w("MediaControllerCompat", "the callback has never been registered")

            return
        }

        try {
            (first as h_2).b(callback)
        } finally {
            callback.n(null)
        }
    }

    /**
     * viewPosition must be 4 (PRE) or 8 (POST). If the state has that bit, the bit is cleared and
     * the matching pre or post value is returned; once neither bit remains, the entry is removed
     * and recycled. Example: flags 12 with 4 leave 8 and return pre, keeping the entry. A later
     * call with 8 leaves 0, returns post and frees the entry. A missing bit or entry gives null.
     */
    fun consumeCallback(viewHolder: m0_2, viewPosition: Int): ViewPosition? {
        val pageIndex = (first as h0_2<m0_2, ViewHolderState>).e(viewHolder)

        if (pageIndex >= 0) {
            val viewHolderState = (first as h0_2<m0_2, ViewHolderState>).k(pageIndex)

            if (viewHolderState != null && (viewHolderState.flags and viewPosition) != 0) {
                val bitmapRegionDecoder = viewHolderState.flags and viewPosition.inv()
                viewHolderState.flags = bitmapRegionDecoder
                val position = if (viewPosition == 4) {
                    viewHolderState.pre
                } else if (viewPosition == 8) {
                    viewHolderState.post
                } else {
                    throw IllegalArgumentException("Must provide flag PRE or POST")
                }

                if ((bitmapRegionDecoder and 0xc) == 0) {
                    (first as h0_2<m0_2, ViewHolderState>).i(pageIndex)

                    viewHolderState.flags = 0
                    viewHolderState.pre = null
                    viewHolderState.post = null

                    ViewHolderState.pool.release(viewHolderState)
                }

                return position
            }
        }

        return null
    }

    /**
     * Gets or creates the pooled state for this holder, then stores the value as post and sets bit
     * 8, the bit consumeCallback checks for POST.
     */
    fun setCallbacks(viewHolder: m0_2, viewPosition: ViewPosition?) {
        val entryPoint = (first as h0_2<m0_2, ViewHolderState>)

        var layoutState = entryPoint.get(viewHolder)

        if (layoutState == null) {
            layoutState = ViewHolderState.obtain()
            entryPoint.put(viewHolder, layoutState)
        }

        layoutState!!.post = viewPosition
        layoutState.flags = layoutState.flags or 8
    }

    /**
     * Clears bit 1 only. Holders without state are ignored, and the entry stays even if its flags
     * reach 0.
     */
    fun clearPendingFlag(viewHolder: m0_2) {
        val success = (first as h0_2<m0_2, ViewHolderState>)

        val boolean = success.get(viewHolder) ?: return
        boolean.flags = boolean.flags and 1.inv()
    }

    /**
     * Kind 17. Counts one more holder and returns true only while the flag in second is false.
     * Once that flag is set, it returns false and leaves the count alone. Each true result must be
     * matched by one unblock.
     */
    fun getToBeRemoved(): Boolean {
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()

                return true
            }
        }
        return false
    }

    /**
     * Decrements before checking, so an unbalanced call throws with the count already at -1.
     */
    fun unblock() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Kind 0. Merges new values into the stored CastItemInfo for id, starting from UNSET.
     * mediaQueueItemId is multiplied by 1000 unless it is -9223372036854775807 or 0, in which case
     * the old duration stays; 2500 becomes 2500000. Liveness is mediaStatus.b == 2 when a status
     * is given. A position equal to that same sentinel keeps the old position.
     */
    fun updateMediaState(id: Int, mediaItem: MediaItem, mediaStatus: MediaInfo?, mediaQueueItemId: Long, contentId: String, lastPlayheadPositionUs: Long) {
        val items = first as SparseArray<CastItemInfo>
        val current = items.get(id, CastItemInfo.UNSET)
        val durationUs = if (mediaQueueItemId != -9223372036854775807L && mediaQueueItemId != 0L) {
            1000L * mediaQueueItemId
        } else {
            current.durationUs
        }
        val isLive = if (mediaStatus == null) {
            current.isLive
        } else mediaStatus.b == 2

        var positionUs = lastPlayheadPositionUs
        if (positionUs == -9223372036854775807L) {
            positionUs = current.positionUs
        }

        // A new CastItemInfo is stored only when some field differs. Otherwise the existing
        // instance is put back.
        items.put(
            id,
            if (durationUs != current.durationUs || positionUs != current.positionUs || isLive != current.isLive ||
                !contentId.equals(current.contentId) || !mediaItem.equals(current.mediaItem)
            ) CastItemInfo(durationUs, positionUs, isLive, mediaItem, contentId) else current
        )
    }

    /**
     * Same queue-management gate as addQueueItemAt, but only the description is sent.
     */
    fun removeQueueItem(mediaItem: MediaDescriptionCompat?) {
        val controller = (first as h_2).a

        if ((controller.flags and 4L) != 0L) {
            val args = Bundle().apply { putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", mediaItem) }
            controller.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", args, null)
        } else {
            throw UnsupportedOperationException("This session doesn't support queue management operations")
        }
    }

    companion object {

        /**
         * Decodes through ImageDecoder, which needs API 28 or higher, with HeaderListener applying
         * the width, height and options. Anything other than an AnimatedImageDrawable is rejected
         * with IOException instead of being wrapped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: LoadOptions): DrawableResource {
            val drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))

            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }

            return DrawableResource(drawable, 2)
        }
    }
}
