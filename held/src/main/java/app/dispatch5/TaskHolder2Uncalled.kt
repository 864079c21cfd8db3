/*
 * Forwards media-source events, parses WebVTT text with its CSS style blocks, sets up and feeds
 * closed-caption tracks, guards a token registry with a lock, and computes flow-layout geometry,
 * all through two untyped fields, owner and target, whose contents depend on the constructor that
 * filled them. Each method casts those fields to the types it needs, so an instance only works
 * with the methods that match its constructor. Media events pass through mapEventIds, which
 * rewrites ids for the playlist or drops the event, and are then posted as tasks to the registry's
 * handler. dispatchOnPositioned walks a layout-node tree recursively, and the remaining helpers
 * copy component factories into screens.
 */
package app.dispatch5
import providers.InstanceSource

import adapterbase.BaseAdapterFactory
import adapterwrappers.WrappingAdapterFactory
import di.ItemListComponent
import itemdetail.ItemDetailScreen
import itemlist.ItemListScreen
import screencomponents.DetailComponent
import basescreen.BaseScreen
import di.ConfirmDialogComponent
import di.HomeScreenComponent
import di.ProfileScreenComponent
import di.SearchScreenComponent
import dialogs.ConfirmDialog
import listscreen.ListScreen
import offline.OfflineStore
import onboarding.OnboardingComponent
import playerscreen.PlayerController
import playerscreen.PlayerScreen
import repositories.ContentRepository
import repositories.PlaybackRepository
import routing.Router
import settings.FeatureFlags
import settingsscreen.SettingsAdapter
import settingsscreen.SettingsScreen
import shared.Navigator
import textformat.TextFormatter
import authinterop.AuthProvider
import contextholders.ContextHolder
import contextproviders.ContextProvider
import cueoutput.CueEmitter
import deferred.DeferredValue
import deferredimpl.DeferredHolder
import disposables.Disposable
import disposalhelpers.DisposableSlots
import executors.SerialExecutor
import extractor.CaptionReader
import extractor.ExtractorOutput
import extractor.TrackOutput
import flowconfig.FlowConfig
import flowlayout.Alignment
import flowlayout.FlowContext
import formatoutput.FormatWriter
import formats.FormatBuilder
import formats.MimeTypes
import gmsclient.ServiceClient
import gmsclient.ServiceOptions
import layoutnode.DelegatingNode
import layoutnode.LayoutNode
import layoutnode.LayoutState
import layoutnode.NodeCoordinators
import layoutnode.PositionAwareNode
import mediacommon.ColorParser
import mediacommon.CryptoPatterns
import mediacommon.Diagnostics
import mediacommon.EventRunnable
import mediacommon.HandlerWrapper
import mediacommon.IntEventRunnable
import mediacommon.ParsableBytes
import mediacommon.Platform
import mediacommon.Sink
import app.media.source.IdGenerator
import app.media.source.MediaPeriodId
import app.media.source.MediaPeriodInfo
import modifiers.ModifierNode
import playback.DrmEventTask
import playback.LoadErrorTask
import playback.LoadEventTask
import playback.MediaDataTask
import playback.PlaybackCounters
import playback.PlaylistTimeline
import playback.SourceHolder
import player.SourceRegistry
import rendering.CountersTask
import shared.IndexedCallback
import singleobservers.SubscribeOnObserver
import subtitlecompat.SubtitleAdapter
import subtitledata.CueSubtitle
import subtitles.OutputOptions
import subtitles.Subtitle
import textutil.AsciiText
import textutil.TextCharsets
import tokenconsumers.TokenConsumer
import tokenlisteners.TokenResultListener
import tokens.TokenDelivery
import tsreader.TrackIdGenerator
import vectors.GrowableVector
import webvtt.CssParser
import webvtt.CssStyle
import webvtt.CueInfo
import webvtt.CueParser
import webvtt.HeaderValidator
import workmodel.StartToken
import workstate.TokenRegistry
import android.content.Context
import android.graphics.Point
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import androidx.media3.common.ParserException
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.facebook.login.WebViewLoginMethodHandler
import com.google.firebase.auth.FirebaseAuth
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import callbacks.CompletionListener
import drm.DrmEventListener
import gmsinternal.InstanceProvider
import mediasource.SourceEventListener
import reactive.SingleObserver
import subtitles.SubtitleParser
import tokens.TokenSource
import dialogs.InfoDialog
import di.InfoDialogComponent

// Members of TaskHolder2 that no caller constructs or calls, moved verbatim.
private class TaskHolder2UncalledMembers {
    /**
     * Tag recording which constructor built the object; no method here reads it, so each method
     * relies on owner and target already holding the types it casts them to.
     */
    private var kind: Int = 0
    /**
     * Primary resource, whose type depends on the constructor: a vector, a byte buffer, a
     * database, a deferred value, a format list, a token registry, crypto info or a source holder.
     */
    private var owner: Any? = null
    /**
     * Secondary resource paired with owner; for kind 7 it is a bare object that serves only as the
     * lock for every registry access.
     */
    private var target: Any? = null

    /**
     * Only kinds 29 and 10 allocate anything, and every other kind leaves both fields null; kind
     * 10 supplies the byte buffer and CSS parser that parse() casts owner and target to.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.owner = null
        this.target = null
        when (kind) {
            // The vector starts with room for 16 layout nodes.
            29 -> owner = GrowableVector(arrayOfNulls<LayoutNode>(16))
            10 -> {
                owner = ParsableBytes()
                target = CssParser()
            }
        }
    }

    /**
     * Kind 0 keeps the database in owner and an adapter built from it, with argument 3, in target.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        owner = database
        target = WorkDatabaseAdapter(database, 3)
    }

    /**
     * Kind 1 starts target as an empty reference; getToken reads it and answers with a null token
     * while it holds nothing.
     */
    constructor(taskExecutor: DeferredValue) {
        this.kind = 1
        this.owner = taskExecutor
        this.target = AtomicReference<Any>()
        (taskExecutor as DeferredHolder).whenAvailable(IndexedCallback(this, 9))
    }

    /**
     * Kind 12 pairs each caption format in nodes with one slot of the track array, at the same
     * index, which createTracks fills and consume hands on.
     */
    constructor(nodes: List<*>) {
        this.kind = 12
        owner = nodes
        this.target = arrayOfNulls<TrackOutput>(nodes.size)
    }

    /**
     * Kind 7 gives target a fresh private object so contains, remove and tokenFor all synchronize
     * on the same monitor.
     */
    constructor(delegate: TokenRegistry) {
        this.kind = 7
        this.owner = delegate
        this.target = Any()
    }

    /**
     * Kind 8 keeps the codec crypto info in owner and a fresh pattern object from CryptoPatterns
     * in target.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        this.kind = 8
        this.owner = cryptoInfo
        this.target = CryptoPatterns.create()
    }

    /**
     * The order is reversed here: the registry, whose eventHandler receives posted tasks, goes in
     * target, and the holder read by mapEventIds goes in owner.
     */
    constructor(registry: SourceRegistry, holder: SourceHolder) {
        this.kind = 9
        this.target = registry
        this.owner = holder
    }

    /**
     * Like every event forwarder below, it maps the ids first, drops the event when mapEventIds
     * returns null, and otherwise posts a task so the listener runs on the registry's handler
     * rather than on the caller's thread.
     */
    fun onLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, idGenerator: IdGenerator?, mediaPeriodInfo: MediaPeriodInfo?, error: IOException?, wasCanceled: Boolean) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(LoadErrorTask(this, pair, idGenerator, mediaPeriodInfo, error, wasCanceled, 0)) }
    }

    fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, idGenerator: IdGenerator?, mediaPeriodInfo: MediaPeriodInfo?) {
        // LoadEventTask is told which load event this is by its last argument: 0 from
        // onLoadStarted, 1 from onLoadCompleted, 2 from here.
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, idGenerator, mediaPeriodInfo, 2)) }
    }

    fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, idGenerator: IdGenerator?, mediaPeriodInfo: MediaPeriodInfo?) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, idGenerator, mediaPeriodInfo, 0)) }
    }

    fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaPeriodInfo: MediaPeriodInfo?) {
        // MediaDataTask takes 0 here and 1 from onDownstreamFormatChanged.
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(MediaDataTask(this, pair, mediaPeriodInfo, 0)) }
    }

    fun parseToSubtitle(data: ByteArray, offset: Int, length: Int): Subtitle = SubtitleAdapter.parseAll(this, data, length)

    fun onSubscribe(disposable: Disposable) {
        // The new disposable goes into the observer's slot through DisposableSlots.replace instead
        // of being stored here.
        DisposableSlots.replace(owner as SubscribeOnObserver, disposable)
    }

    fun onComplete(bundle: Bundle?, error: FacebookException?) {
        val handler = owner as WebViewLoginMethodHandler
        val request = target as LoginClient.Request
        // The request in target and the result or error are passed together to the login handler
        // in owner.
        handler.p(request, bundle, error)
    }

    /** Parses a WebVTT file: header, then STYLE, NOTE and cue blocks until the input ends. */
    fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: Sink) {
        // Bounds reads to data[offset, offset + length): with offset 10 and length 100 the limit
        // is 110 and reading starts at 10.
        val buffer = owner as ParsableBytes
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        val styles = ArrayList<CssStyle>()
        // A malformed header is rethrown as IllegalArgumentException that wraps the
        // ParserException.
        try {
            HeaderValidator.validateHeader(buffer)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header up to the first empty line; a null line at end of input
        // also counts as empty, so a file with only a header ends here.
        while (!TextUtils.isEmpty(buffer.readLine(TextCharsets.UTF_8))) {
        }
        // Cues collect in file order and are emitted only once the input is used up.
        val cues = ArrayList<CueInfo>()
        while (true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            var blockType = -1
            var blockStart = 0
            // Every branch sets blockType, so this loop reads exactly one line; blockStart marks
            // where that line began.
            while (blockType == -1) {
                blockStart = buffer.position
                val line = buffer.readLine(TextCharsets.UTF_8)
                if (line == null) {
                    blockType = 0
                } else if ("STYLE" == line) {
                    blockType = 2
                } else {
                    blockType = if (line.startsWith("NOTE")) 1 else 3
                }
            }
            // Rewinds to the classified line so each handler re-reads it: the cue handler needs it
            // as a possible identifier or timing line.
            buffer.setPosition(blockStart)
            when (blockType) {
                0 -> {
                    // End of input is the only normal exit: all collected cues are wrapped in a
                    // single CueSubtitle and written to output.
                    CueEmitter.emit(CueSubtitle(cues), options, output)
                    return
                }

                1 -> {
                    // A NOTE block is skipped up to its terminating empty line.
                    while (!TextUtils.isEmpty(buffer.readLine(TextCharsets.UTF_8))) {
                    }
                }

                2 -> {
                    // Style blocks are accepted only before any cue has been collected.
                    if (!cues.isEmpty()) {
                        throw IllegalArgumentException("A style block was found after the first cue.")
                    }
                    // Consumes the STYLE line itself, so the CSS starts on the next line.
                    buffer.readLine(TextCharsets.UTF_8)
                    val cssParser = target as CssParser
                    val builder = cssParser.builder
                    // The shared scratch builder is cleared before any token is read.
                    builder.setLength(0)
                    val styleStart = buffer.position
                    while (!TextUtils.isEmpty(buffer.readLine(TextCharsets.UTF_8))) {
                    }
                    // The CSS buffer reuses the same byte array and ends just after the style
                    // block's empty line, so CSS parsing cannot read into the following cue.
                    val styleData = buffer.data
                    val styleEnd = buffer.position
                    val cssBuffer = cssParser.buffer
                    cssBuffer.reset(styleData, styleEnd)
                    cssBuffer.setPosition(styleStart)
                    val blockStyles = ArrayList<CssStyle>()
                    // Parses one rule per pass and stops at the first place where no valid ::cue
                    // selector followed by "{" is found.
                    while (true) {
                        CssParser.skipWhitespaceAndComments(cssBuffer)
                        var selector: String? = null
                        if (cssBuffer.bytesLeft() >= 5 && "::cue" == cssBuffer.readString(5, TextCharsets.UTF_8)) {
                            val selectorStart = cssBuffer.position
                            val selectorToken = CssParser.nextToken(cssBuffer, builder)
                            if (selectorToken != null) {
                                // "::cue {" gives the empty selector, which puts no target on the
                                // style; the position goes back so the check below reads the "{"
                                // again.
                                if ("{" == selectorToken) {
                                    cssBuffer.setPosition(selectorStart)
                                    selector = ""
                                } else {
                                    if ("(" == selectorToken) {
                                        // Scans by hand for the closing ")"; the loop stops one
                                        // byte past it, so the read length excludes it, and ")" is
                                        // left for the token check that follows.
                                        var position = cssBuffer.position
                                        val limit = cssBuffer.limit
                                        var closed = false
                                        while (position < limit && !closed) {
                                            closed = cssBuffer.data[position].toInt().toChar() == ')'
                                            position++
                                        }
                                        // For "(b.x)" starting at p the ")" is at p+3, position
                                        // stops at p+4, and the read length is 3, giving "b.x".
                                        selector = cssBuffer.readString((position - 1) - cssBuffer.position, TextCharsets.UTF_8).trim { it <= ' ' }
                                    }
                                    // A missing ")" voids the selector, which ends the rule loop
                                    // below.
                                    if (")" != CssParser.nextToken(cssBuffer, builder)) {
                                        selector = null
                                    }
                                }
                            }
                        }
                        // A bad selector or a missing "{" ends CSS parsing for the whole block, so
                        // any later rules in it are ignored.
                        if (selector == null || "{" != CssParser.nextToken(cssBuffer, builder)) break
                        // Defaults: empty strings and empty classes put no constraint on the
                        // target, -1 marks a tri-state attribute as unset, and the has-flags stay
                        // false until a color is parsed.
                        val style = CssStyle()
                        style.targetId = ""
                        style.targetTag = ""
                        style.targetClasses = Collections.emptySet()
                        style.targetVoice = ""
                        style.fontFamily = null
                        style.hasFontColor = false
                        style.hasBackgroundColor = false
                        style.lineThrough = -1
                        style.underline = -1
                        style.bold = -1
                        style.italic = -1
                        style.fontSizeUnit = -1
                        style.rubyPosition = -1
                        style.combineUpright = false
                        if ("" != selector) {
                            // Text from the first occurrence of character code 91 sets targetVoice
                            // only when VOICE_PATTERN matches it, but it is cut from the selector
                            // either way.
                            val voiceStart = selector.indexOf(91.toChar())
                            if (voiceStart != -1) {
                                val matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart))
                                if (matcher.matches()) {
                                    style.targetVoice = matcher.group(1)!!
                                }
                                selector = selector.substring(0, voiceStart)
                            }
                            val sdkInt = Platform.SDK_INT
                            // Dot-separated parts: the first holds tag and id and the rest are
                            // classes, so "c.red.big" gives tag "c" and classes {red, big}.
                            val parts = selector.split(Regex("\\.")).toTypedArray()
                            val tagAndId = parts[0]
                            // Text before character code 35 becomes targetTag and text after it
                            // targetId; without that character the whole part is the tag.
                            val idStart = tagAndId.indexOf(35.toChar())
                            if (idStart != -1) {
                                style.targetTag = tagAndId.substring(0, idStart)
                                style.targetId = tagAndId.substring(idStart + 1)
                            } else {
                                style.targetTag = tagAndId
                            }
                            if (parts.size > 1) {
                                val count = parts.size
                                Diagnostics.checkArgument(count <= parts.size)
                                style.targetClasses = HashSet(Arrays.asList(*Arrays.copyOfRange(parts, 1, count)))
                            }
                        }
                        var blockEnded = false
                        var token: String? = null
                        // Peeks one token per declaration: a null token or "}" closes the rule,
                        // and anything else is pushed back so the property can be read from its
                        // start.
                        while (!blockEnded) {
                            val declarationStart = cssBuffer.position
                            token = CssParser.nextToken(cssBuffer, builder)
                            blockEnded = token == null || "}" == token
                            if (!blockEnded) {
                                cssBuffer.setPosition(declarationStart)
                                CssParser.skipWhitespaceAndComments(cssBuffer)
                                val property = CssParser.readIdentifier(cssBuffer, builder)
                                // Declarations without a property name or without the ":" after it
                                // are skipped without being applied.
                                if ("" != property && ":" == CssParser.nextToken(cssBuffer, builder)) {
                                    CssParser.skipWhitespaceAndComments(cssBuffer)
                                    val valueBuilder = StringBuilder()
                                    var valueEnded = false
                                    var value: String? = null
                                    // Concatenates tokens until ";" or "}", which is pushed back
                                    // for the terminator check; running out of tokens first gives
                                    // a null value and discards the declaration.
                                    while (true) {
                                        if (!valueEnded) {
                                            val valueStart = cssBuffer.position
                                            val part = CssParser.nextToken(cssBuffer, builder)
                                            if (part != null) {
                                                if ("}" != part && ";" != part) {
                                                    valueBuilder.append(part)
                                                } else {
                                                    cssBuffer.setPosition(valueStart)
                                                    valueEnded = true
                                                }
                                                continue
                                            }
                                            value = null
                                        } else {
                                            value = valueBuilder.toString()
                                        }
                                        break
                                    }
                                    // Empty values are ignored as well.
                                    if (value != null && "" != value) {
                                        val valueEnd = cssBuffer.position
                                        val terminator = CssParser.nextToken(cssBuffer, builder)
                                        // A declaration counts only when followed by ';' or the closing '}'
                                        var terminated = true
                                        if (";" != terminator) {
                                            if ("}" == terminator) {
                                                // The "}" is pushed back so the declaration loop
                                                // sees it and closes the rule.
                                                cssBuffer.setPosition(valueEnd)
                                            } else {
                                                terminated = false
                                            }
                                        }
                                        if (terminated) {
                                            // Only the properties below are applied; any other
                                            // property name is read but has no effect.
                                            if ("color" == property) {
                                                style.fontColor = ColorParser.parseCssColor(value, true)
                                                style.hasFontColor = true
                                            } else if ("background-color" == property) {
                                                style.backgroundColor = ColorParser.parseCssColor(value, true)
                                                style.hasBackgroundColor = true
                                            } else if ("ruby-position" == property) {
                                                // Values other than "over" and "under" leave
                                                // rubyPosition at -1.
                                                if ("over" == value) {
                                                    style.rubyPosition = 1
                                                } else if ("under" == value) {
                                                    style.rubyPosition = 2
                                                }
                                            } else if ("text-combine-upright" == property) {
                                                // True for "all" and for any value starting with
                                                // "digits", and false for everything else.
                                                style.combineUpright = "all" == value || value.startsWith("digits")
                                            } else if ("text-decoration" == property) {
                                                // Only "underline" is applied; lineThrough is never
                                                // set here and stays -1.
                                                if ("underline" == value) {
                                                    style.underline = 1
                                                }
                                            } else if ("font-family" == property) {
                                                // Stored lower-cased with no further checks.
                                                style.fontFamily = AsciiText.toLowerCase(value)
                                            } else if ("font-weight" == property) {
                                                if ("bold" == value) {
                                                    style.bold = 1
                                                }
                                            } else if ("font-style" == property) {
                                                if ("italic" == value) {
                                                    style.italic = 1
                                                }
                                            } else if ("font-size" == property) {
                                                // Lower-cases first so units match in any case:
                                                // "1.5EM" becomes "1.5em", and if the pattern
                                                // captures "1.5" and "em", the unit becomes 2 and
                                                // the size 1.5.
                                                val lowerValue = AsciiText.toLowerCase(value)
                                                val matcher = CssParser.FONT_SIZE_PATTERN.matcher(lowerValue)
                                                if (matcher.matches()) {
                                                    when (matcher.group(2)!!) {
                                                        "%" -> style.fontSizeUnit = 3
                                                        "em" -> style.fontSizeUnit = 2
                                                        "px" -> style.fontSizeUnit = 1
                                                        else -> throw IllegalStateException()
                                                    }
                                                    val size = matcher.group(1)!!
                                                    style.fontSize = size.toFloat()
                                                } else {
                                                    // A size that does not match the pattern only logs a
                                                    // warning; the style keeps fontSizeUnit -1.
                                                    Diagnostics.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only a rule closed by "}" is kept; a rule cut off at the end of the
                        // block is dropped.
                        if ("}" == token) {
                            blockStyles.add(style)
                        }
                    }
                    // Styles become visible to cues only after the whole block is parsed, and
                    // every cue parsed later receives the full list.
                    styles.addAll(blockStyles)
                }

                3 -> {
                    // A cue block starts either with its timing line or with an identifier
                    // followed by the timing line.
                    var cue: CueInfo? = null
                    val headerPattern: Pattern = CueParser.HEADER_PATTERN
                    val charset: Charset = TextCharsets.UTF_8
                    val firstLine = buffer.readLine(charset)
                    if (firstLine != null) {
                        val matcher = headerPattern.matcher(firstLine)
                        if (matcher.matches()) {
                            // No identifier; parseCue reads the cue's text lines from the buffer
                            // and applies the collected styles.
                            cue = CueParser.parseCue(null, matcher, buffer, styles)
                        } else {
                            // The first line may be a cue identifier followed by the timing line
                            val secondLine = buffer.readLine(charset)
                            if (secondLine != null) {
                                val timingMatcher = headerPattern.matcher(secondLine)
                                if (timingMatcher.matches()) {
                                    // The identifier line is trimmed before use.
                                    cue = CueParser.parseCue(firstLine.trim { it <= ' ' }, timingMatcher, buffer, styles)
                                }
                            }
                        }
                    }
                    // If neither line matches, those lines have been consumed without a cue and
                    // the next pass classifies whatever follows.
                    if (cue != null) {
                        cues.add(cue)
                    }
                }
            }
        }
    }

    fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(DrmEventTask(this, pair, 2)) }
    }

    /**
     * With no provider in the reference the callback receives a null token at once; otherwise both
     * success and failure of the token task go to a TokenResultListener wrapping the same
     * callback.
     */
    fun getToken(forceRefresh: Boolean, callback: TaskHolder2) {
        val provider = (target as AtomicReference<*>).get() as AuthProvider?
        if (provider != null) {
            val auth = provider as FirebaseAuth
            val task = auth.d(auth.f, forceRefresh)
            task.addOnSuccessListener(TokenResultListener(callback)).addOnFailureListener(TokenResultListener(callback))
        } else {
            callback.postToken(null)
        }
    }

    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception?) {
        // The exception travels in the posted runnable; 9 is the tag this call passes to
        // EventRunnable.
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(EventRunnable(this, pair, error, 9)) }
    }

    fun consume(timeUs: Long, data: ParsableBytes) {
        // Needs 9 bytes: two 4-byte ints and one byte. These reads advance the buffer even when
        // the values do not match.
        if (data.bytesLeft() >= 9) {
            val countryCode = data.readInt()
            val userIdentifier = data.readInt()
            val userDataType = data.readUnsignedByte()
            // Only this exact pair of ints with type 3 passes the payload, along with the track
            // array, to CaptionReader; any other data is ignored.
            if (countryCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
                CaptionReader.consume(timeUs, data, target as Array<TrackOutput?>)
            }
        }
    }

    fun contains(id: GenerationalId): Boolean {
        // Every registry access goes through this lock, so the lookup cannot interleave with
        // remove from another thread.
        synchronized(target!!) {
            return (owner as TokenRegistry).tokensById.containsKey(id)
        }
    }


    /**
     * Until this runs, the array that consume passes on holds only nulls.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        var index = 0
        while (true) {
            val outputs = target as Array<TrackOutput?>
            if (index >= outputs.size) return
            // Each caption format gets a new id; checkInitialized is called before trackId and
            // formatId are read.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val format = (owner as List<*>)[index] as androidx.media3.common.b_2
            val mimeType = format.A_3
            // Formats whose MIME type is neither of these two caption types fail the check.
            Diagnostics.checkArgument(
                "Invalid closed caption MIME type provided: $mimeType",
                "application/cea-608" == mimeType || "application/cea-708" == mimeType
            )
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.e
            builder.language = format.d
            builder.accessibilityChannel = format.S
            builder.initializationData = format.C
            FormatWriter.writeFormat(builder, trackOutput)
            // The track is stored at the format's index, keeping the array aligned with the list
            // in owner.
            outputs[index] = trackOutput
            index++
        }
    }

    fun dispatchCounters(counters: PlaybackCounters) {
        // Nothing is posted when owner is null.
        synchronized(counters) {}
        (owner as Handler?)?.post(CountersTask(this, counters, 1))
    }

    fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(DrmEventTask(this, pair, 1)) }
    }

    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        // The state value is passed through unchanged to the posted runnable, tagged 1.
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(IntEventRunnable(this, pair, state, 1)) }
    }

    /**
     * Both onError and onSuccess are forwarded unchanged to the observer in target.
     */
    fun onError(e: Throwable) {
        (target as SingleObserver).onError(e)
    }

    fun onSuccess(value: Any?) {
        (target as SingleObserver).onSuccess(value)
    }

    /** Maps a child source's event ids to the playlist's window index and period id; null drops the event. */
    fun mapEventIds(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        // A period id is kept only when the holder has an active period with the same
        // windowSequenceNumber; the copy wraps the original period uid in a pair with the holder's
        // uid.
        val holder = owner as SourceHolder
        var childId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            var index = 0
            while (true) {
                if (index < holder.activeMediaPeriodIds.size) {
                    if ((holder.activeMediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                        val uid = holder.uid
                        val counter = PlaylistTimeline.counter
                        childId = mediaPeriodId.copyWithPeriodUid(Pair.create(uid, mediaPeriodId.periodUid))
                        break
                    }
                    index++
                } else {
                    childId = null
                    break
                }
            }
            // An unknown period drops the event; a null period id is not searched for and passes
            // through as null.
            if (childId == null) return null
        }
        // Window indices shift by the holder's offset: child window 2 with firstWindowIndex 5
        // becomes 7.
        return Pair.create(windowIndex + holder.firstWindowIndex, childId)
    }

    /**
     * For alignment ordinal 1 the x coordinate is o minus J() of the layout manager; otherwise it
     * is the RecyclerView's left padding. y comes from K() in both cases.
     */
    fun getStartPoint(context: FlowContext): Point {
        val ordinal = ((context.config as FlowConfig).alignment as Alignment).ordinal
        val layoutManager = owner as FlowLayoutManager
        return when (ordinal) {
            1 -> Point(((owner as FlowLayoutManager).o - (owner as FlowLayoutManager).J()).toInt(), layoutManager.K())
            else -> Point((target as RecyclerView).paddingLeft, layoutManager.K())
        }
    }

    /**
     * Delivery runs on the executor in owner, not on the caller's thread; a null token is
     * delivered as is.
     */
    fun postToken(token: String?) {
        (owner as SerialExecutor).execute(TokenDelivery(target as TokenConsumer, token, 0))
    }

    fun reset() {}

    fun remove(id: GenerationalId): StartToken? {
        synchronized(target!!) {
            return (owner as TokenRegistry).remove(id)
        }
    }

    fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(DrmEventTask(this, pair, 0)) }
    }

    /**
     * Removes every token registered under the work spec id under the same lock and returns them.
     */
    fun remove(workSpecId: String): List<*>? {
        synchronized(target!!) {
            return (owner as TokenRegistry).removeAll(workSpecId)
        }
    }

    fun tokenFor(id: GenerationalId): StartToken? {
        synchronized(target!!) {
            return (owner as TokenRegistry).tokenFor(id)
        }
    }

    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaPeriodInfo: MediaPeriodInfo?) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(MediaDataTask(this, pair, mediaPeriodInfo, 1)) }
    }

    fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, idGenerator: IdGenerator?, mediaPeriodInfo: MediaPeriodInfo?) {
        mapEventIds(windowIndex, mediaPeriodId)?.let { pair -> ((target as SourceRegistry).eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, idGenerator, mediaPeriodInfo, 1)) }
    }

    /**
     * The layout manager's o minus J(), less the RecyclerView's left padding.
     */
    fun getAvailableWidth(): Int = ((owner as FlowLayoutManager).o - (owner as FlowLayoutManager).J()) - (target as RecyclerView).paddingLeft

    /**
     * Builds a new client on each call, using the context from the provider in owner and the
     * options from the provider in target.
     */
    fun provide(): Any {
        val context = (((owner as ContextProvider).holder as ContextHolder).context as Context)
        return ServiceClient(context, (target as InstanceProvider).provide() as ServiceOptions)
    }

    companion object {
        @JvmStatic
        fun isOverflowing(position: Int, size: Int, startEdge: Int, endEdge: Int, context: FlowContext): Boolean {
            return when ((context.config as FlowConfig).alignment as Alignment) {
                Alignment.RIGHT -> position - size < startEdge
                else -> position + size > endEdge
            }
        }

        /** Notifies position-aware modifier nodes (kind 0x100) of a settled node, then recurses into its children. */
        @JvmStatic
        fun dispatchOnPositioned(node: LayoutNode) {
            // Only idle, fully measured, laid-out, active and attached nodes notify their
            // modifiers, but the children are visited either way.
            if (node.layoutDelegate.layoutState == LayoutState.Idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.isDeactivated && node.isAttached()) {
                var head: ModifierNode? = node.nodes.head
                // aggregateKindSet marks whether any node from here down has the bit, so a clear
                // bit skips the whole chain.
                if ((head!!.aggregateKindSet and 0x100) != 0) {
                    while (head != null) {
                        if ((head.kindSet and 0x100) != 0) {
                            // Walks the node and its delegates: a single matching delegate becomes
                            // current directly, and a second match moves pending nodes onto a
                            // stack.
                            var current: ModifierNode? = head
                            var stack: GrowableVector<ModifierNode?>? = null
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeCoordinators.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegate: ModifierNode? = current.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                current = delegate
                                            } else {
                                                // The stack is created only when a second matching
                                                // delegate turns up, with room for 16 nodes.
                                                if (stack == null) {
                                                    stack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one match: continue straight into that delegate
                                    // without using the stack.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending node from the stack; the walk of this
                                // chain entry ends when pop yields null.
                                current = NodeCoordinators.pop(stack)
                            }
                        }
                        // Stops once no later node in the chain has the bit.
                        if ((head.aggregateKindSet and 0x100) == 0) {
                            break
                        }
                        head = head.child
                    }
                }
            }
            // Cleared for every visited node, whether or not any modifier was notified.
            node.needsOnPositionedDispatch = false
            val children = node.getChildren()
            val content = children.content
            val size = children.size
            var index = 0
            while (index < size) {
                // Recursion depth equals the depth of the layout tree.
                dispatchOnPositioned(content[index] as LayoutNode)
                index++
            }
        }
    }
}

// Further members of TaskHolder2 that no caller constructs or calls, moved verbatim.
private class TaskHolder2UncalledMembers2 {
    fun inject(kind: Int, instance: Any?, owner: Any?, target: Any?) {
        // Only kind 26 is handled; any other kind does nothing.
        when (kind) {
            26 -> {
                (instance as InfoDialog).factory = (target as InfoDialogComponent).factory()
                AppContextModule.provideContext((owner as AppMembersInjector).appContextModule)
            }
        }
    }
}

// TaskHolder2 kinds 23/24 serve PlaylistSortFragment and FavoriteVideosSortFilter (built from an
// activity/navigation graph), which declare no injected members: their adapter lines, moved verbatim.
private class TaskHolder2UncalledKinds23And24 {
    /**
     * Holds the adapter factory built by build().
     */
    private var target: Any? = null

    fun build() {
        // BaseAdapterFactory wrapped twice, with 1 for the inner wrapper and 2 for the outer;
        // onEvent hands this to the screen for kind 23.
        this.target = WrappingAdapterFactory(WrappingAdapterFactory(BaseAdapterFactory(), 1), 2)
        this.target = WrappingAdapterFactory(WrappingAdapterFactory(BaseAdapterFactory(), 1), 2)
    }

    fun onEvent(screen: Any, owner: Any, target: Any) {
                screen.factory = (owner as ItemListComponent).factory()
                screen.adapterFactory = target as WrappingAdapterFactory
                screen.factory = (owner as DetailComponent).factory()
                screen.adapterFactory = target as WrappingAdapterFactory
    }
}

// TaskHolder2's old else branch (the leaderboard list, kind 27): its only producer, app/injection2/ServiceInjectorFactory, is
// built by ProviderWrapper / SourceSupplier1 / DelegateProvider, which nothing constructs.
private fun TaskHolder2.injectLeaderboardList(instance: Any?) {
                // The injector and the presenter both come from the object in target, and the
                // coordinator comes from owner's router.
                val screen = instance as LeaderboardListFragment
                val source = target as com.google.crypto.tink.internal.u_2
                screen.injector = source.h()
                screen.presenter = (source.i as InstanceSource).get() as LeaderboardPresenter
                screen.coordinator = ((owner as AppMembersInjector).router.get()) as NavigationState
}
