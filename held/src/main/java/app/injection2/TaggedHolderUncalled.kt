/*
 * Holds kind-tagged objects whose three untyped slots, primary, secondary and tertiary, mean
 * different things for each kind a constructor sets, with methods that read those slots back. The
 * methods cast the slots to what their kind stored, so calling a method on a holder of another
 * kind throws ClassCastException or reads the wrong object. The first class covers line reading,
 * extractor selection, image header sniffing and decoding, object encoding, login callbacks, DRM
 * session providers and a suspending preference read; decodeBitmap, imageType and toString branch
 * on the kind. The second class wraps a MediaCodec and also holds a data store setup and a view
 * host injector. The third injects a music list screen, and the last builds a chain of cached
 * view-model providers.
 */
package app.injection2
import combos.CombinedFactory
import dao.ProviderSelector
import defaults.DefaultsModule
import di.CachedProvider
import factories.IndexedFactory
import graphs.FivePartFactory
import graphs.FourPartFactory
import providers.Providers
import screenfactories.ScreenStateFactory
import screens.ScreenFactory
import screens.ScreenFactorySource
import screens.ScreenModelProvider
import android.content.res.Resources
import app.player.PlayerSessionController as AudioSession
import app.player2.PlayerControls as AudioController
import components.ScreenComponent
import app.home.BpmRepository as LocalMusicBpmDao
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.SessionStoreFactory as TrendingMusicDao
import app.home.MediaStreamRepository as ZinVolumeDao
import cast.session.RepeatModeLogger as RepeatIssueDebugHelper
import di.ProviderHandle
import app.di2.MusicFavoriteRepository as FavoritesDao
import app.music.category.VolumeMusicPresenterImpl as MusicListPresenter
import app.music.category.VolumeMusicFragment as MusicListScreen
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.categories.CategoryParams
import app.category.CategoryStateHolder as MediaEventsForwarder
import app.injection.PlayerOptionsController as PlayerOptions
import rating.cache.MusicRatingSource as RatingsProvider
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import services.SharedService
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import codec.CodecAdapter
import codec.FrameRenderedRelay
import decoder.SampleBuffer
import java.nio.ByteBuffer
import listeners.TrimListener
import androidx.media3.common.util.Util
import pairfactories.ProviderPair
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import video.FrameListener
import views.ViewHost

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import com.qualarel.zumba.extensions.onlySuccess
import async.Resumable
import audio.MusicAccessibility
import app.player2.PositionAndDirection
import auth.CodeVerifierRules
import bitmapio.MarkableImageStream
import buffers.ByteBufferStream
import buffers.ByteBufferUtils
import buffers.Guards
import buffers.SourceStream
import callbacks.LoadCallback
import channels.ChannelHint
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.facebook.FacebookException
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import app.feature.config.GraphRequestCallback
import com.google.android.gms.common.internal.C_2
import com.google.firebase.encoders.EncodingException
import com.userleap.internal.data.ReplayRequest
import config.ConfigClient
import config.ConfigHandle
import dao.FunctionAdapter
import drm.LicensedSessionProvider
import drm.SessionProvider
import encoderapi.BaseEncoder
import encoderapi.ValueEncoder
import encoders.FallbackEncoder
import encoding.EncoderContext
import extract.ExtractorSource
import extract.FormatExtractor
import extract.StreamInput
import flowmaps.MappedFlow
import flows.FlowOps
import funcs.Callback1
import functions.FuncAdapter
import imageheaders.HeaderTypes
import interop.StreamBridge
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import kotlin.random.asKotlinRandom
import license.LicenseCallback
import loading.LoadTarget
import loading.LoadTask
import qualarel.com.zumbacommons.audio.utils.Logger
import mapping.IndexedMapper
import mediacommon.Checks
import mediacommon.HttpSourceFactory
import mediaitem.DrmConfig
import mediaitem.MediaEntry
import mediaitem.MediaIds
import org.json.JSONException
import org.json.JSONObject
import pairs.PairFactory
import parsers.HeaderParser
import pools.BytePool
import primitives.IntArrays
import readers.ByteReader
import readframes.ReadValueFrame
import results.ResultChecks
import retry.RetryPolicy
import rx.Backpressure
import rx1.Stream
import rx3.MappedStream
import com.qualarel.rx.dagger.UiScheduler
import signals.SignalSource
import sinks.ExtractorSink
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import switching.TrackSwitcher
import tostring.UnconditionalEntry
import videolist.VideoListPresenter
import kotlinx.coroutines.channels.SendChannel
import channels.OverflowPolicy
import flowfactory.SharedFlows
import http.UploadClient
import jobs.LaunchedBlock
import json.JsonConfig
import queue.PendingBlock
import queue.QueueItem
import flowsink.ValueCollector

// Members of TaggedHolder that no caller constructs or calls, moved verbatim.
private class TaggedHolderUncalledMembers {
    /**
     * Selects which layout the three slots follow; decodeBitmap, imageType and toString branch on
     * it, while most other methods assume their layout without checking it.
     */
    var kind: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Sets only the kind and leaves the slots null; the kind-14 constructor uses this form, with
     * kind 13, for the empty head node of its list.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 21 keeps the request in primary and a new JsonConfig in tertiary, and secondary stays
     * null.
     */
    constructor(b: ReplayRequest) {
        this.kind = 21
        this.primary = b
        this.tertiary = JsonConfig()
    }

    /**
     * Kind 27 caches the client's handle in tertiary. When no client is given, tertiary is null
     * and C_2.e() is not called.
     */
    constructor(b: ConfigClient?, logger: Logger) {
        this.kind = 27
        this.primary = b
        this.secondary = logger
        val handle: ConfigHandle?
        if (b != null) {
            C_2.e()
            handle = b.handle
        } else {
            handle = null
        }
        this.tertiary = handle
    }

    /**
     * Kind 6 keeps the three services in order; trackUpdates later reads the NetworkStatusManager
     * back from primary.
     */
    constructor(networkStatus: NetworkStatusManager, musicAccessibility: MusicAccessibility, logger: Logger) {
        this.kind = 6
        this.primary = networkStatus
        this.secondary = musicAccessibility
        this.tertiary = logger
    }

    /**
     * Kind 12 stores the presenter and two streams delivered on the UI scheduler, one for each
     * event source. Each stream pairs its events with the presenter's successful load states.
     */
    constructor(videoListPresenter: VideoListPresenter, uiScheduler: UiScheduler) {
        this.kind = 12
        this.primary = videoListPresenter
        val events = videoListPresenter.primaryEvents()
        val loaded = videoListPresenter.loadState.onlySuccess()
        val combined = events.withLatestFrom(loaded, FunctionAdapter(PairFactory(5), 6))
        val shared = combined.replayLast(1).refCount()
        this.secondary = shared.observeOn(uiScheduler)
        val otherEvents = videoListPresenter.secondaryEvents()
        val otherLoaded = videoListPresenter.loadState.onlySuccess()
        val otherCombined = otherEvents.withLatestFrom(otherLoaded, FunctionAdapter(PairFactory(6), 7))
        val otherShared = otherCombined.replayLast(1).refCount()
        this.tertiary = otherShared.observeOn(uiScheduler)
    }

    /**
     * Kind 4 builds login parameters: secondary gets a random UUID string, tertiary a code
     * verifier, and primary an unmodifiable scope set.
     */
    constructor(list: List<String>?) {
        this.kind = 4
        val s = UUID.randomUUID().toString()
        // The code verifier is a secret, so it is drawn from a secure source
        val random = SecureRandom().asKotlinRandom()
        // The range is inclusive, so the verifier has between 43 and 128 characters.
        val length = (43..128).random(random)
        // 26 lower-case letters, 26 upper-case letters, 10 digits and 4 symbols give 66 allowed
        // characters, and each position is drawn on its own.
        val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val arrayList = ArrayList<Char>(length)
        for (i in 0 until length) {
            arrayList.add(allowed.random(random))
        }
        val s2 = arrayList.joinToString("")
        // Throws IllegalArgumentException when the UUID string is empty or contains a space, or
        // when CodeVerifierRules rejects the verifier.
        require(s.isNotEmpty() && s.indexOf(' ') < 0 && CodeVerifierRules.isValid(s2))
        // Duplicate scopes collapse in the set, and "openid" is always added: a null list gives
        // {openid}, while [email, openid] gives two entries.
        val permissions = if (list != null) HashSet(list) else HashSet()
        permissions.add("openid")
        // Wrapped read-only, so code that reads primary cannot add or remove scopes.
        val unmodifiableSet = Collections.unmodifiableSet(permissions)
        this.primary = unmodifiableSet
        this.secondary = s
        this.tertiary = s2
    }

    /**
     * Kind 28 keeps the extractor source; prepare later stores the chosen extractor in secondary
     * and the current input in tertiary.
     */
    constructor(b: ExtractorSource) {
        this.kind = 28
        this.primary = b
    }

    /**
     * Kind 14 is a named value list that toString prints: primary holds the name, and secondary
     * and tertiary both start at the empty head node.
     */
    constructor(name: String) {
        this.kind = 14
        // Head of the linked list of named values
        val head = TaggedHolder(13, false)
        this.secondary = head
        this.tertiary = head
        this.primary = name
    }

    /**
     * Kind 23 reads from a stream: primary wraps the source and pool in h_2, secondary holds the
     * pool and tertiary the header parsers. A null pool or parser list fails its check before
     * primary is built.
     */
    constructor(source: SourceStream, parsers: ArrayList<*>, pool: BytePool) {
        this.kind = 23
        Guards.checkNotNull(pool, "Argument must not be null")
        this.secondary = pool
        Guards.checkNotNull(parsers, "Argument must not be null")
        this.tertiary = parsers
        this.primary = com.bumptech.glide.load.data.h_2(source, pool)
    }

    /**
     * Kind 17 stores the target and both callbacks; the hint is not stored.
     */
    constructor(b: Any?, onFirst: Callback1, onSecond: Callback1, hint: ChannelHint) {
        this.kind = 17
        this.primary = b
        this.secondary = onFirst
        this.tertiary = onSecond
    }

    /**
     * Kind 24 uses another slot order: the pool in primary, the parsers in secondary and the
     * descriptor wrapper in tertiary. The default branches of imageType and decodeBitmap depend on
     * this order.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: BytePool) {
        this.kind = 24
        Guards.checkNotNull(pool, "Argument must not be null")
        this.primary = pool
        Guards.checkNotNull(parsers, "Argument must not be null")
        this.secondary = parsers
        this.tertiary = com.bumptech.glide.load.data.h_2(descriptor)
    }

    /**
     * Kind 10 fills the slots in the reverse of the parameter order: the target goes in primary
     * and the task in tertiary.
     */
    constructor(task: LoadTask, callback: LoadCallback, target: LoadTarget) {
        this.kind = 10
        this.tertiary = task
        this.secondary = callback
        this.primary = target
    }

    /**
     * Kind 15 reads lines: primary is the reader, and secondary holds queued lines that
     * hasNextLine hands out first. tertiary stays null until hasNextLine peeks a line that has not
     * yet been returned.
     */
    constructor(pending: ArrayDeque<*>, reader: BufferedReader) {
        this.kind = 15
        this.secondary = pending
        this.primary = reader
    }

    companion object {
        @JvmStatic
        fun buildSessionProvider(config: DrmConfig): LicensedSessionProvider {
            val sourceFactory = HttpSourceFactory(0.toByte(), 1)
            val noKeySetId: ByteArray? = null
            sourceFactory.configuredValue = null
            val licenseUri = config.licenseUri
            val url = licenseUri?.toString()
            val forceDefault = config.forceDefaultLicenseUri
            val callback = LicenseCallback()
            // Forcing the default license URL needs a non-empty URL, so forceDefault set to true
            // with a null or empty URL fails this argument check.
            Checks.checkArgument(!forceDefault || !TextUtils.isEmpty(url))
            callback.sourceFactory = sourceFactory
            callback.defaultUrl = url
            callback.forceDefaultUrl = forceDefault
            callback.requestProperties = HashMap<String, String>()
            val headers = config.licenseHeaders
            // The header entry set is created once and cached on the headers object, so later
            // calls reuse it.
            var entries = headers.cachedEntries
            if (entries == null) {
                entries = headers.createEntries()
                headers.cachedEntries = entries
            }
            val iterator = entries.newIterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val properties = callback.requestProperties as HashMap<*, *>
                synchronized(properties) {
                    (callback.requestProperties as HashMap<String, String>).put(key, value)
                }
            }
            val sessions = HashMap<Any?, Any?>()
            val baseUuid = MediaIds.baseUuid
            val retryPolicy = RetryPolicy(11)
            val scheme = config.scheme!!
            val multiSession = config.multiSession
            val playClear = config.playClearWithoutKey
            val trackTypes = IntArrays.toArray(config.forcedTrackTypes)
            // Only track types 1 and 2 pass; any other value fails the argument check before the
            // provider is built.
            for (trackType in trackTypes) {
                Checks.checkArgument(trackType == 2 || trackType == 1)
            }
            // Gets a clone of the array, so later changes to trackTypes do not reach the provider.
            val provider = LicensedSessionProvider(scheme, callback, sessions, multiSession, trackTypes.clone(), playClear, retryPolicy)
            val keySetId = config.keySetId
            // The key set id is copied, so the caller's array can change afterwards without
            // affecting the provider; a null id stays null.
            val keySetIdCopy = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else noKeySetId
            // The offline key set id is set only while the provider holds no sessions.
            Checks.checkState(provider.sessions.isEmpty())
            provider.offlineKeySetId = keySetIdCopy
            return provider
        }
    }

    /**
     * Returns true while a line is available, without consuming it. A line already held in
     * tertiary is kept; otherwise queued lines come first, then reader lines, which are trimmed,
     * with blank ones skipped. Example: reader lines "  a ", "" and "b" give "a" and then "b".
     * Returns false at end of stream.
     */
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        if (this.tertiary as String? == null) {
            val pending = this.secondary as ArrayDeque<*>
            if (!pending.isEmpty()) {
                // Queued lines are handed out exactly as they are, with no trimming and no blank
                // skipping.
                val line = pending.poll() as String
                this.tertiary = line
                return true
            }
            var line: String
            do {
                val raw = (this.primary as BufferedReader).readLine()
                this.tertiary = raw
                // At end of stream, tertiary is left null, so a later call reads from the reader
                // again.
                if (raw == null) {
                    return false
                }
                line = raw.trim()
                this.tertiary = line
            } while (line.isEmpty())
        }
        return true
    }

    /**
     * A new StreamInput is made and stored in tertiary on every call. The extractor in secondary
     * is chosen only once and then kept, so later calls return before any sniffing or init.
     */
    @Throws(UnrecognizedInputFormatException::class)
    fun prepare(reader: ByteReader, uri: Uri?, responseHeaders: Map<*, *>, position: Long, length: Long, output: ExtractorSink) {
        val input = StreamInput(reader, position, length)
        this.tertiary = input
        if (this.secondary as FormatExtractor? != null) {
            return
        }
        val extractors = (this.primary as ExtractorSource).create(uri, responseHeaders)
        // A single candidate is taken without sniffing. Zero or several candidates go through the
        // sniff loop, and zero candidates end in the exception below with an empty name list.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                // A failed sniff must leave the input at its start unless an extractor was found
                val consistent = try {
                    // The first extractor whose sniff succeeds is chosen and the loop stops; its
                    // peek position is reset so that reading starts where sniffing began.
                    if (extractor.sniff(input)) {
                        this.secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                    // A failed sniff must not have moved the read position away from position;
                    // peeking is allowed and is undone below.
                    this.secondary as FormatExtractor? != null || input.position == position
                } catch (e: EOFException) {
                    this.secondary as FormatExtractor? != null || input.position == position
                } catch (th: Throwable) {
                    // Any other error is rethrown after the same position check and peek reset.
                    Checks.checkState(this.secondary as FormatExtractor? != null || input.position == position)
                    input.peekPosition = 0
                    throw th
                }
                Checks.checkState(consistent)
                input.peekPosition = 0
            }
            if (this.secondary as FormatExtractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val sdkInt = DeviceInfo.sdkInt
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                // Example: if extractors A and B both fail, the message is "None of the available
                // extractors (A, B) could read the stream.".
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                uri!!
                throw UnrecognizedInputFormatException(message, null, false, 1)
            }
        } else {
            this.secondary = extractors[0]
        }
        (this.secondary as FormatExtractor).init(output)
    }

    /**
     * Returns the peeked line and clears tertiary, so the next call moves on to a new line; with
     * no line left it throws NoSuchElementException.
     */
    @Throws(IOException::class)
    fun nextLine(): String {
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val line = this.tertiary as String
        this.tertiary = null
        return line
    }

    /**
     * Copies the user id from the response into the extras, then continues the login with the
     * request held in tertiary. A missing id raises JSONException, which becomes an error result,
     * and a null response sets the extra to null.
     */
    fun onSuccess(obj: JSONObject?) {
        val extras = this.primary as Bundle
        val getTokenLoginMethodHandler = this.secondary as GetTokenLoginMethodHandler
        try {
            extras.putString("com.facebook.platform.extra.USER_ID", obj?.getString("id"))
            getTokenLoginMethodHandler.n(this.tertiary as LoginClient.Request, extras)
        } catch (e2: JSONException) {
            val client = getTokenLoginMethodHandler.e()
            val request = getTokenLoginMethodHandler.e().i
            val message = e2.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            // The text is "Caught exception: " followed by the message, or just "Caught exception"
            // when the exception has no message.
            val text = TextUtils.join(": ", parts)
            client.c(LoginClient.Result(request, com.facebook.login.e_2.ERROR, null, text, null))
        }
    }

    /**
     * Builds the same error result as the failure path of onSuccess; a null exception or a null
     * message gives the text "Caught exception".
     */
    fun onFailure(e1: FacebookException?) {
        val handler: LoginMethodHandler = this.secondary as GetTokenLoginMethodHandler
        val client = handler.e()
        val request = handler.e().i
        val message = e1?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val text = TextUtils.join(": ", parts)
        client.c(LoginClient.Result(request, com.facebook.login.e_2.ERROR, null, text, null))
    }

    private fun ignoreBufferGrowth() {}

    private fun ignoreRelease() {}

    /**
     * Decodes from the source the kind stored: for kind 22 a byte buffer that is rewound first,
     * for kind 23 the marked stream reset to its start, and for any other kind the file descriptor
     * of the wrapper in tertiary, which is the kind-24 layout.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (this.kind) {
            22 -> {
                val buffer = ByteBufferUtils.rewind(this.primary as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }

            23 -> {
                val b = (this.primary as com.bumptech.glide.load.data.h_2).b as MarkableImageStream
                // The reset is needed because imageType may already have read the header from this
                // same stream.
                b.reset()
                BitmapFactory.decodeStream(b, null, options)
            }

            else -> BitmapFactory.decodeFileDescriptor((this.tertiary as com.bumptech.glide.load.data.h_2).e().fileDescriptor, null, options)
        }
    }

    /**
     * Kind 14 prints the name with its named values, kind 16 prints a navigation request, and any
     * other kind falls back to Object.toString.
     */
    override fun toString(): String {
        return when (this.kind) {
            14 -> {
                val sb2 = StringBuilder(32)
                sb2.append(this.primary as String?)
                sb2.append('{')
                // Starts after the head node, which holds no entry; each node keeps its name in
                // primary, its value in secondary and the next node in tertiary.
                var node = (this.secondary as TaggedHolder).tertiary as TaggedHolder?
                var str = ""
                while (node != null) {
                    val secondary = node.secondary
                    val isUnconditional = node is UnconditionalEntry
                    sb2.append(str)
                    val primary = node.primary as String?
                    if (primary != null) {
                        sb2.append(primary)
                        sb2.append('=')
                    }
                    // An array is printed with deepToString of a one-element wrapper, and then the
                    // outer brackets are cut off: an int array holding 2 and 3 gives "[[2, 3]]",
                    // and "[2, 3]" is appended.
                    if (secondary != null && secondary.javaClass.isArray) {
                        val deepToString = Arrays.deepToString(arrayOf(secondary))
                        sb2.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        sb2.append(secondary)
                    }
                    node = node.tertiary as TaggedHolder?
                    str = ", "
                }
                sb2.append('}').toString()
            }
            16 -> {
                // Only non-null parts are added; with only an action of VIEW the text is
                // "NavDeepLinkRequest{ action=VIEW }".
                val sb = StringBuilder("NavDeepLinkRequest{")
                val uri = this.primary as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val s = this.secondary as String?
                if (s != null) {
                    sb.append(" action=")
                    sb.append(s)
                }
                val s2 = this.tertiary as String?
                if (s2 != null) {
                    sb.append(" mimetype=")
                    sb.append(s2)
                }
                sb.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Encodes value into the stream with the encoder registered in primary for its exact runtime
     * class, so superclasses and interfaces are not looked up. A null value writes nothing, and a
     * class with no entry throws EncodingException naming that class.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val fallback = EncoderContext.fallback
        val valueEncoders = this.secondary as HashMap<Any?, Any?>
        val objectEncoders = this.primary as HashMap<Any?, Any?>
        val fallbackEncoder = this.tertiary as FallbackEncoder
        val context = EncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder)
        if (value == null) {
            return
        }
        val encoder: BaseEncoder? = objectEncoders[value.javaClass] as ValueEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    /**
     * Waits for the first status from the network manager in primary, delivered on that manager's
     * scheduler. It then switches to the stream that TrackSwitcher builds from this holder, the
     * tracks and the position. Because of limit(1), later status changes do not start a new
     * switch.
     */
    fun trackUpdates(positionAndDirection: PositionAndDirection, audioTracks: List<*>): Stream {
        val network = this.primary as NetworkStatusManager
        val signals = SignalSource(16)
        val mapper = IndexedMapper(signals, 16)
        val source = network.statusSource!!
        val observed = MappedStream(source, mapper, 2).observeOn(network.scheduler)
        val v1 = StreamBridge.toV1Observable(observed, Backpressure.LATEST)
        val first = v1.limit(1)
        val switcher = TrackSwitcher(this, audioTracks, positionAndDirection, 3)
        return first.switchMap(FuncAdapter(switcher, 26))
    }

    /**
     * Returns NONE when the entry has no DRM config or the SDK is below 18. Otherwise it returns a
     * provider cached for one config, which is built again only when the config is not equal to
     * the last one seen.
     */
    fun sessionProviderFor(entry: MediaEntry): SessionProvider {
        // playback must be non-null; otherwise the !! throws NullPointerException.
        val drmConfig = entry.playback!!.drmConfig
        if (drmConfig != null && DeviceInfo.sdkInt >= 18) {
            // Locking on primary keeps the config check and the rebuild together, so two callers
            // with the same new config build only one provider. primary must be non-null; the
            // plain object set by constructor(kind) meets this.
            val provider = synchronized(this.primary!!) {
                if (drmConfig != this.secondary as DrmConfig?) {
                    this.secondary = drmConfig
                    this.tertiary = buildSessionProvider(drmConfig)
                }
                this.tertiary as LicensedSessionProvider
            }
            return provider
        }
        return SessionProvider.NONE
    }

    /**
     * Suspending read of one mapped value from the preference store in primary. State 0 starts the
     * read and may return COROUTINE_SUSPENDED, and state 1 takes the result after resuming. A null
     * result falls back to tertiary of the holder that started the read.
     */
    fun readValue(continuation: Resumable): Any? {
        val frame: ReadValueFrame
        // A frame whose label has the sign bit set is being resumed, and clearing the bit lets it
        // be reused; any other continuation gets a new frame.
        if (continuation is ReadValueFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ReadValueFrame(this, continuation)
        }
        var result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val owner: TaggedHolder
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val data = (this.primary as PreferenceStore).data
                val mapped = FlowOps.derive(MappedFlow(data, this, 6))
                // The owner and the label are saved before awaiting, so a resumed call in state 1
                // knows which holder to fall back to.
                frame.owner = this
                frame.label = 1
                result = FlowOps.awaitValue(mapped, frame)
                if (result === suspended) {
                    return suspended
                }
                owner = this
            }

            1 -> {
                owner = frame.owner
                ResultChecks.throwOnFailure(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return result ?: owner.tertiary
    }

    /**
     * Reports the position of the input made by the latest prepare, or -1 before any prepare.
     */
    fun inputPosition(): Long {
        val input = this.tertiary as StreamInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    /**
     * Reads the image type from the header using the kind's layout. Kinds 22 and 23 pass all
     * parsers to HeaderTypes, while any other kind tries each parser in order on a fresh stream
     * over the file descriptor.
     */
    @Throws(IOException::class)
    fun imageType(): ImageType {
        when (this.kind) {
            22 -> {
                val buffer = ByteBufferUtils.rewind(this.primary as ByteBuffer)
                return HeaderTypes.fromBuffer(this.secondary as ArrayList<*>, buffer)
            }
            23 -> {
                val b = (this.primary as com.bumptech.glide.load.data.h_2).b as MarkableImageStream
                b.reset()
                return HeaderTypes.fromStream(this.tertiary as ArrayList<*>, b, this.secondary as BytePool)
            }
            else -> {
                val rewinder = this.tertiary as com.bumptech.glide.load.data.h_2
                val pool = this.primary as BytePool
                val parsers = this.secondary as ArrayList<*>
                val size = parsers.size
                var i = 0
                while (true) {
                    // With an empty parser list, or when every parser answers UNKNOWN, the result
                    // is UNKNOWN.
                    if (i >= size) {
                        return ImageType.UNKNOWN
                    }
                    val parser = parsers[i] as HeaderParser
                    var stream: MarkableImageStream? = null
                    val type: ImageType = try {
                        // Each parser gets its own stream, so the reads of one parser do not shift
                        // where the next one starts.
                        stream = MarkableImageStream(FileInputStream(rewinder.e().fileDescriptor), pool)
                        parser.getType(stream)
                    } catch (th: Throwable) {
                        // On error, the stream is released if it was opened, and the error is
                        // rethrown.
                        stream?.release()
                        rewinder.e()
                        throw th
                    }
                    stream!!.release()
                    rewinder.e()
                    // The first known type wins: with parsers [P1, P2], where P1 answers UNKNOWN
                    // and P2 answers JPEG, two streams are opened and JPEG is returned.
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
            }
        }
    }
    /**
     * Kind 11 makes two shared flows and a launched block bound to this holder. Kind 19 makes an
     * upload client with a JSON config and an endpoint path. Any other kind puts only a plain
     * object in primary, which sessionProviderFor can lock on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                this.primary = SharedFlows.create(3, 4, OverflowPolicy.DROP_OLDEST)
                this.secondary = SharedFlows.create(0, 6, null)
                this.tertiary = LaunchedBlock(PendingBlock(this, null))
            }
            19 -> {
                this.primary = UploadClient(null)
                this.secondary = JsonConfig()
                this.tertiary = "/2/environments/integrations/upload"
            }
            else -> this.primary = Any()
        }
    }

    /**
     * Suspends until the channel in primary accepts the item.
     */
    suspend fun emit(item: QueueItem) {
        (this.primary as SendChannel<QueueItem>).send(item)
    }

}

// Members of TaggedHolder that no caller constructs or calls (kinds 1, 5 and 18), moved verbatim.
private class TaggedHolderUncalledMembers2 {
    var kind: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Kind 5 holds a preference store, the key to read and a default value.
     */
    constructor(dataStore: DataStore<Preferences>, key: Preferences.Key<*>, defaultValue: Any) {
        this.kind = 5
        this.primary = dataStore
        this.secondary = key
        this.tertiary = defaultValue
    }

    /**
     * Kind 18 wraps a MediaCodec. Below SDK 21 it also caches the codec's input and output buffer
     * arrays, because the getters that take an index are not available there.
     */
    constructor(b: MediaCodec) {
        this.kind = 18
        this.primary = b
        if (Util.SDK_INT < 21) {
            this.secondary = b.inputBuffers
            this.tertiary = b.outputBuffers
        }
    }

    /**
     * Kind 1 stores both graphs and an IndexedFactory built from the view source and common
     * providers; the kind is set just before the when, so branch 1 always runs.
     */
    constructor(appGraph: AppMembersInjector, activityGraph: NavigationActivityComponent) {
        this.kind = 1
        when (this.kind) {
            1 -> {
                this.secondary = appGraph
                this.primary = activityGraph
                val selector = ProviderSelector(appGraph.viewSourceProvider, 20)
                val pair = ProviderPair(selector, appGraph.commonProvider, 9)
                this.tertiary = IndexedFactory(pair, 13)
            }
        }
    }

    /**
     * Drops the cached buffer arrays before releasing the codec, so no stale buffer outlives the
     * release.
     */
    fun release() {
        this.secondary = null
        this.tertiary = null
        (this.primary as MediaCodec).release()
    }

    fun setParameters(bundle: Bundle) {
        (this.primary as MediaCodec).setParameters(bundle)
    }

    /**
     * The offset is always 0, and the crypto info comes from the sample buffer.
     */
    fun queueSecureInputBuffer(index: Int, buffer: SampleBuffer, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = buffer.cryptoInfo
        (this.primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    fun flush() {
        (this.primary as MediaCodec).flush()
    }

    fun getOutputFormat(): MediaFormat {
        return (this.primary as MediaCodec).outputFormat
    }

    fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        (this.primary as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    fun dequeueInputBufferIndex(): Int {
        // A zero timeout makes the call return at once, with a negative value when no input buffer
        // is free.
        return (this.primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * For kind 1, gives the host the activity graph's injector map, the factory built in the
     * constructor and the shared service from the app graph; other kinds do nothing.
     */
    private fun onEvent(instance: Any?) {
        when (this.kind) {
            1 -> {
                val host = instance as ViewHost
                host.injector = (this.primary as NavigationActivityComponent).createInjectorMap()
                host.factory = this.tertiary as IndexedFactory
                host.service = (this.secondary as AppMembersInjector).sharedServiceProvider.get() as SharedService
                return
            }
        }
    }

    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var dequeueOutputBuffer: Int
        // Loops past -3, which MediaCodec returns when its output buffers have changed, and
        // refreshes the cached array below SDK 21. Any other value, whether a buffer index or
        // another status code, is returned.
        do {
            val b = this.primary as MediaCodec
            dequeueOutputBuffer = b.dequeueOutputBuffer(info, 0L)
            if (dequeueOutputBuffer == -3 && Util.SDK_INT < 21) {
                this.tertiary = b.outputBuffers
            }
        } while (dequeueOutputBuffer == -3)
        return dequeueOutputBuffer
    }

    fun releaseOutputBuffer(index: Int, render: Boolean) {
        (this.primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    fun setVideoScalingMode(mode: Int) {
        (this.primary as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Below SDK 21, the index selects from the input array cached at construction.
     */
    fun getInputBuffer(index: Int): ByteBuffer? {
        return if (Util.SDK_INT >= 21) {
            (this.primary as MediaCodec).getInputBuffer(index)
        } else {
            (this.secondary as Array<ByteBuffer?>)[index]
        }
    }

    fun setOutputSurface(surface: Surface) {
        (this.primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * Below SDK 21, the index selects from the output array cached at construction or refreshed by
     * dequeueOutputBufferIndex.
     */
    fun getOutputBuffer(index: Int): ByteBuffer? {
        return if (Util.SDK_INT >= 21) {
            (this.primary as MediaCodec).getOutputBuffer(index)
        } else {
            (this.tertiary as Array<ByteBuffer?>)[index]
        }
    }

    fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        // The relay holds this wrapper and the listener, and MediaCodec calls it on the given
        // handler's thread.
        val relay = FrameRenderedRelay(this, listener, 1)
        (this.primary as MediaCodec).setOnFrameRenderedListener(relay, handler)
    }

}

// TaggedHolder kind 2 (VolumeMusicFragment): only ReceiverFactory built it, and nothing builds ReceiverFactory (ReceiverFactoryUncalled.java); moved verbatim.
private class TaggedHolderUncalledMembers3 {
    var kind: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Kind 2 layout, read by the MusicListScreen branch of onEvent.
     */
    constructor(appGraph: AppMembersInjector, activityGraph: NavigationActivityComponent, component: ScreenComponent) {
        this.kind = 2
        this.secondary = appGraph
        this.primary = activityGraph
        this.tertiary = component
    }

    /**
     * Builds the screen's presenter from fifteen dependencies whatever the kind is. The category
     * params and the events forwarder come from the screen component in tertiary, the resources
     * from the activity graph in primary, and the rest from the app graph in secondary.
     */
    private fun onEvent(instance: Any?) {
        when (this.kind) {
            else -> {
                val screen = instance as MusicListScreen
                val component = this.tertiary as ScreenComponent
                // Each provider's value is cast to the type the presenter needs, so a provider
                // that yields another type fails with ClassCastException.
                val categoryParams = (component.categoryParamsProvider as ProviderHandle).get() as CategoryParams
                val appGraph = this.secondary as AppMembersInjector
                val musicCategoryDao = appGraph.iconProvider.get() as MusicCategoryDao
                val favoritesDao = appGraph.resourceProvider.get() as FavoritesDao
                val zinVolumeDao = appGraph.colorProvider.get() as ZinVolumeDao
                val audioSession = appGraph.routeProvider.get() as AudioSession
                val audioController = appGraph.settingsProvider.get() as AudioController
                val playerOptions = appGraph.backupProvider.get() as PlayerOptions
                val resources = (this.primary as NavigationActivityComponent).resourcesProvider.get() as Resources
                val mediaEventsForwarder = (component.mediaEventsForwarderProvider as ProviderHandle).get() as MediaEventsForwarder
                val localMusicBpmDao = appGraph.gridProvider.get() as LocalMusicBpmDao
                val networkStatusManager = appGraph.authProvider.get() as NetworkStatusManager
                val trendingMusicDao = appGraph.tempoAnalyzer.get() as TrendingMusicDao
                val uiScheduler = appGraph.gsonProvider.get() as TaskScheduler
                val ratingsProvider = appGraph.animProvider.get() as RatingsProvider
                val repeatIssueDebugHelper = appGraph.flagProvider.get() as RepeatIssueDebugHelper
                screen.presenter = MusicListPresenter(
                    categoryParams,
                    musicCategoryDao,
                    favoritesDao,
                    zinVolumeDao,
                    audioSession,
                    audioController,
                    playerOptions,
                    resources,
                    mediaEventsForwarder,
                    localMusicBpmDao,
                    networkStatusManager,
                    trendingMusicDao,
                    uiScheduler,
                    ratingsProvider,
                    repeatIssueDebugHelper
                )
                return
            }
        }
    }

}


// TaggedHolder's first-commit view-model factory chain for AddVideoFragment (its constructor's else branch), moved
// verbatim; TaggedHolder now hands the screen to ConnectionHelper kind 29.
private class TaggedHolderFactoryChainUncalled(appGraph: AppMembersInjector) {
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Builds the screen-state provider first and stores it in secondary, then reads it back as a
     * CachedProvider for the model parts, so these two steps cannot be swapped. The finished
     * factory, which rests on the model provider, goes into tertiary.
     */
    init {
                val screenSource = ProviderSelector(appGraph.screenSourceProvider, 17)
                val defaults = IndexedFactory(DefaultsModule(), 1)
                val stateParts = FourPartFactory(screenSource, appGraph.screenModule, defaults, appGraph.commonProvider)
                this.secondary = CachedProvider.wrap(ScreenStateFactory(stateParts))
                val stateProvider = appGraph.screenStateProvider
                val first = ProviderSelector(stateProvider, 11)
                val second = ProviderSelector(appGraph.screenSourceProvider, 16)
                val third = ProviderSelector(stateProvider, 12)
                val fourth = ProviderSelector(stateProvider, 7)
                // The four selectors feed one cached combined factory; three of them read the
                // state provider and one reads the screen source.
                val combined = Providers.cached(CombinedFactory(first, second, third, fourth, appGraph.commonProvider, 4))
                val cachedState = this.secondary as CachedProvider
                val modelParts = FivePartFactory(13, cachedState, combined, appGraph.audioModule, appGraph.commonProvider)
                val model = CachedProvider.wrap(ScreenModelProvider(modelParts))
                this.tertiary = CachedProvider.wrap(ScreenFactory(ScreenFactorySource(model)))
    }
}
