/*
 * Collects helpers used across the app, in several independent groups. The composable functions
 * share one protocol. Each opens a restart group and folds every argument's change state into a
 * dirty int, using 3-bit slots where 2 means unchanged and 4 means changed. It skips the body when
 * every slot reads unchanged, and otherwise caches lambdas and state through rememberedValue, with
 * ValueCache.empty as the "not yet stored" sentinel. It always ends by storing a restart block.
 * The Rx emission helpers coordinate through one AtomicInteger and one TerminalState, and
 * poly1305Mac relies on the little-endian read and write helpers.
 */
package app.common

import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Animatable
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Base64
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.actionmappers.ActionMapper
import app.actions.ActionLambda
import app.alerts.AlertHost
import app.background.BackgroundBox
import app.blur.BlurModifiers
import app.ui.components.DrawBorderLambda
import app.boxes.DrawBoxRestart
import app.buttoncontent.ButtonContentLambda
import app.buttons.ActionButtonRestart
import app.buttons.OutlinedButtonContent
import app.buttons.OutlinedButtonRestart
import app.buttons.StyledButtonRestart
import app.buttons.TextButtonContent
import app.buttons.TextButtonRestart
import app.buttons.TextColorLambda
import app.buttontheme.BorderSides
import app.buttontheme.BorderSpec
import app.buttontheme.ButtonTheme
import app.buttontheme.ButtonThemes
import app.compose.runtime.NodeApplier
import app.compose.runtime.RuntimeEffects
import compose.runtime.SlotWriter
import app.core3.UiNodeSetters
import app.curvebuilder.CurveBuilder
import app.curvebuilder.CurveFunctions
import app.curvecontext.CurveContext
import app.curvereader.CurveInput
import app.curvereader.CurveParseException
import app.curvereader.CurveSource
import app.curveresults.CurveResult
import app.curveresults.FlaggedCurveResult
import app.curves.CurveHelper
import app.database2.DatabaseReader
import app.dialogs.PlaylistDialogs
import app.dispatch4.MapSource
import app.dispatch4.SingleStream
import app.dispatch4.TimedSingle
import app.effects.PlaylistAction
import app.effects.ViewModelCallback
import app.errors.TerminalState
import app.errors.TerminalStates
import app.events.EventRecord
import app.flow.CallbackFlow
import app.flow.EventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.flow.FlowBuilder
import app.focus.FocusHandle
import app.gradients.CurveStops
import app.graphics.ColorProducer
import app.graphics.Colors
import app.graphics.PathHolder
import app.graphics.Shape
import app.graphics.Shapes
import app.hazestyle.BlurStyle
import app.home.BackCallback
import app.homescreen.HomeScreenRestart
import app.injection3.RefHolder
import app.keyframes.CurvePair
import app.keys.CompositeKeyHelper
import app.lambdas.ComposableLambda
import app.lambdas.ComposableLambdas
import app.layout.BoxLayout
import app.layout.LayoutHelpers
import app.layout.ListState
import app.layout.Padding
import app.lazylist.ItemListWidget
import app.lifecycle.LifecycleEffects
import app.listitems.PlaylistsListItem
import app.listlambdas.PlaylistsListLambda
import app.lists.ItemContentLambda
import app.lists.ItemListRestart
import app.lists.ListSlots
import app.lists.LoadMoreListRestart
import app.locals.CompositionLocals
import app.material.ButtonStyles
import app.material.ButtonWidget
import app.material.HostState
import app.material.ProgressWidget
import app.material.ScaffoldWidget
import app.network2.AccessTokenManager
import app.noop.NoOpAction
import app.paging.PagedListWidget
import app.pagingitems.PagingItems
import evbevia.NameValdeDexViewModelProvider
import app.playlists.PlaylistState
import app.playlists.PlaylistsListEmpty
import app.playlists.PlaylistsRestart
import app.playlists.ScreenEffectLambda
import app.playlists.SearchFieldEffect
import app.plugins.LogUtils
import app.scale.CurveUtils
import app.screens.ScreenEffectRestart
import app.search.SearchInputLambda
import app.shapes.CornerShapes
import app.state.StateCollector
import app.status.ErrorMessageRestart
import app.status.HomeScreenLambda
import app.stroke.Stroke
import app.strokes.StrokeFactory
import app.sync.CounterFlow
import app.sync.PrefsSnapshot
import app.sync.SyncConditionCollector
import app.tempo.PlaylistMapperLambda
import app.text.AutoSize
import app.text.KeyActions
import app.text.TextWidget
import app.theme.Palette
import app.ui.bind.ViewBindingHolder
import app.ui.compose.Alignments
import app.ui.compose.EmptyModifier
import app.ui.compose.ModifierMaterializer
import app.units.Density
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import app.viewmodel.CreationExtras
import app.viewmodel.ViewModelFactory
import app.viewmodelstore.ViewModelHolder
import app.widgets.UiWidgets
import app.work.BackoffPolicy
import app.work.KeyFetchTask
import com.google.android.gms.common.api.Status
import java.net.MalformedURLException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import androidx.fragment.app.Fragment

/**
 * Abstract contract with no state of its own; subclasses decide how the expanded and compact flags
 * are kept and what the transformation and filter hooks return.
 */
abstract class AppUtils {
    abstract fun setExpanded(expanded: Boolean)
    abstract fun applyTransformation(method: TransformationMethod): TransformationMethod
    abstract fun withInputFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun setCompact(compact: Boolean)
    abstract fun isActive(): Boolean
}

const val INITIAL_STATE = 0

/**
 * Assembles four bytes starting at offset as a little-endian unsigned 32-bit value in a Long. Each
 * byte is masked with 0xFF so negative bytes do not sign-extend. Example: bytes 01 02 03 04 give
 * 0x04030201. offset + 3 must lie inside buf, or the read throws ArrayIndexOutOfBoundsException.
 */
fun readUnsignedIntLe(buf: ByteArray, offset: Int): Long =
    (buf[offset].toLong() and 0xFF) or
        ((buf[offset + 1].toLong() and 0xFF) shl 8) or
        ((buf[offset + 2].toLong() and 0xFF) shl 16) or
        ((buf[offset + 3].toLong() and 0xFF) shl 24)

/**
 * Completion path of the serialized emission shared with emitNext and emitErrorOnce. Only the
 * caller that finds conflictCount at 0 signals. A nonzero count means an onNext is running, and
 * the increment here tells that emitter to deliver the terminal signal itself when it finishes.
 */
fun drainComplete(
    observer: ButtonClickObserver, conflictCount: AtomicInteger,
    ref: TerminalState
) {
    if (conflictCount.getAndIncrement() != 0) return
    // A non-null result from terminate means an error was collected earlier, so completion becomes
    // onError instead.
    val terminal = TerminalStates.terminate(ref)
    if (terminal != null) {
        observer.onError(terminal)
    } else {
        observer.onComplete()
    }
}

/**
 * Stores the error in ref first, so whichever thread ends up signalling sees it.
 */
fun emitErrorOnce(
    observer: ButtonClickObserver, error: Throwable,
    conflictCount: AtomicInteger, ref: TerminalState
) {
    // If ref refuses the error, it goes to LogUtils.reportError rather than the observer. If ref
    // accepts it while an onNext is running, only the increment happens, and emitNext delivers the
    // error afterwards.
    if (TerminalStates.addThrowable(ref, error)) {
        if (conflictCount.getAndIncrement() != 0) return
        observer.onError(TerminalStates.terminate(ref))
    } else {
        LogUtils.reportError(error)
    }
}

fun emitNext(
    observer: ButtonClickObserver, value: Any?,
    conflictCount: AtomicInteger, ref: TerminalState
) {
    // The cheap get() check avoids a CAS when another emission or a terminal signal is already in
    // progress. A value that loses the race is dropped, not queued.
    if (conflictCount.get() == 0 && conflictCount.compareAndSet(0, 1)) {
        observer.onNext(value)
        // A nonzero result means drainComplete or emitErrorOnce incremented the counter during
        // onNext. This thread then owns terminal delivery. Example: counter 1 during onNext,
        // completion raises it to 2, decrement leaves 1, so terminate is called here.
        if (conflictCount.decrementAndGet() != 0) {
            val terminal = TerminalStates.terminate(ref)
            if (terminal != null) {
                observer.onError(terminal)
                return
            }
            observer.onComplete()
        }
    }
}

/**
 * Wraps upstream in a MapSource with one TransformHelper, then wraps that in a TimedSingle with a
 * second TransformHelper. Every call builds fresh mapper and helper instances.
 */
fun mapWithTransform(
    upstream: SingleStream<*>
): TimedSingle<*> {
    val terminalInfo = MusicItemMappers.Mapper(7)
    val observer = TransformHelper(terminalInfo, 2)
    val subscriber1 = MapSource(upstream, observer, 0)
    val deliveryAction = MusicItemMappers.Mapper(8)
    val scheduler = TransformHelper(deliveryAction, 3)
    return TimedSingle(subscriber1, scheduler, 0)
}

/**
 * Same chaining shape as mapWithTransform for an Observable: ChainedObservable first, then
 * MapObservable, each with its own TransformHelper.
 */
fun mapToFlowable(
    upstream: Observable<*>
): MapObservable<*> {
    val terminalInfo = MusicItemMappers.Mapper(12)
    val transform = TransformHelper(terminalInfo, 8)
    val source = ChainedObservable(upstream, transform, 0)
    val onError = MusicItemMappers.Mapper(5)
    val onComplete = TransformHelper(onError, 0)
    return MapObservable(source, onComplete, 2)
}

/**
 * Every curve builder delegates to CurveBuilder.parse and tags its result with a distinct int (0
 * here; 1, 2 and 3 in the others). Parse failures propagate as CurveParseException. This variant
 * uses factor 1f and false for the last flag.
 */
@Throws(CurveParseException::class)
fun buildSimpleCurve(
    source: CurveSource, context: CurveContext
): CurveResult {
    return CurveResult(
        0, CurveBuilder.parse(
            source, context, 1f,
            CurveFunctions.forSimpleCurve, false
        )
    )
}

/**
 * When scaled is true, the factor comes from CurveUtils.scale() instead of 1f. The result is
 * always built with a trailing 1.
 */
@Throws(CurveParseException::class)
fun buildCurveWithFlag(
    input: CurveInput, context: CurveContext, scaled: Boolean
): FlaggedCurveResult {
    return FlaggedCurveResult(
        CurveBuilder.parse(
            input, context,
            if (scaled) CurveUtils.scale() else 1f,
            CurveFunctions.forFlaggedCurve, false
        ), 1
    )
}

/**
 * Parses with a CurveHelper that carries pointCount. For every pair whose two CurveStops differ in
 * position count, both sides are rebuilt over the sorted union of their positions so they line up.
 * Pairs with a null side, or with equal counts, are written back unchanged. The list returned by
 * parse is modified in place.
 */
@Throws(CurveParseException::class)
fun buildCurveMerged(
    source: CurveSource, context: CurveContext, pointCount: Int
): CurveResult {
    val helper = CurveHelper(1)
    helper.pointCount = pointCount
    val pairs = CurveBuilder.parse(
        source, context, 1f,
        helper, false
    )

    // Every entry must be a CurvePair, or the cast throws ClassCastException.
    for (i in 0 until pairs.size) {
        var mergedPair = pairs[i] as CurvePair
        val leftPath = mergedPair.start as CurveStops?
        val rightPath = mergedPair.end as CurveStops?
        if (leftPath != null && rightPath != null) {
            val leftPositions = leftPath.positions
            val rightPositions = rightPath.positions
            // Only a difference in length triggers merging. Equal-length arrays with different
            // values are left as they are.
            if (leftPositions.size != rightPositions.size) {
                val total = leftPositions.size + rightPositions.size
                val concatenated = FloatArray(total)
                System.arraycopy(
                    leftPositions, 0, concatenated, 0, leftPositions.size
                )
                System.arraycopy(
                    rightPositions, 0, concatenated, leftPositions.size, rightPositions.size
                )
                Arrays.sort(concatenated)
                // NaN is never equal to any float, so the first sorted value is always kept. After
                // that, each value equal to the last kept one is skipped, and survivors are
                // compacted to the front, with k counting them.
                var duplicateIndex = Float.NaN
                var k = 0
                for (j in 0 until total) {
                    val value = concatenated[j]
                    if (value != duplicateIndex) {
                        concatenated[k] = value
                        k++
                        duplicateIndex = concatenated[j]
                    }
                }
                // Example: left [0, 0.5, 1] and right [0, 1] sort to [0, 0, 0.5, 1, 1], which
                // compacts to k = 3, giving [0, 0.5, 1] for both sides.
                val newKeyframes = Arrays.copyOfRange(
                    concatenated, 0, k
                )
                val newLeftPath = leftPath.withPositions(newKeyframes)
                val newRightPath = rightPath.withPositions(newKeyframes)
                mergedPair = CurvePair(
                    newLeftPath,
                    newRightPath
                )
            }
        }
        pairs[i] = mergedPair
    }

    return CurveResult(
        1, pairs
    )
}

@Throws(CurveParseException::class)
fun buildCurveTwo(
    input: CurveInput, context: CurveContext
): CurveResult {
    return CurveResult(
        2, CurveBuilder.parse(
            input, context, 1f,
            CurveFunctions.forCurveTwo, false
        )
    )
}

/**
 * Unlike the other builders, this one always applies CurveUtils.scale() and passes true as the
 * final parse flag.
 */
@Throws(CurveParseException::class)
fun buildCurveFour(
    source: CurveSource, context: CurveContext
): CurveResult {
    return CurveResult(
        3, CurveBuilder.parse(
            source, context,
            CurveUtils.scale(),
            CurveFunctions.forCurveFour, true
        )
    )
}

/**
 * Closes groups in writer until index lies strictly inside the current parent group (parent <
 * index < currentGroupEnd), or until both parent and index are 0 at the root. If index already
 * qualifies, nothing happens.
 */
fun advanceUntilPosition(
    writer: SlotWriter, applier: NodeApplier, index: Int
) {
    while ((index <= writer.parent || index >= writer.currentGroupEnd) && !(writer.parent == 0 && index == 0)) {
        writer.skipToGroupEnd()
        // isNode must be checked before endGroup, because endGroup moves parent to the enclosing
        // group. Calling applier.up() for each closed node group keeps the applier's current node
        // in step with the writer.
        if (writer.isNode(writer.parent)) {
            applier.up()
        }
        writer.endGroup()
    }
}

fun resetPath(f: PathHolder) {
    f.internalPath.reset()
}

fun startDrawableAnimation(view: ImageView) {
    (view.drawable as Animatable).start()
}

/**
 * Writes the low 32 bits of value into buf[offset..offset+3], low byte first; higher bits are
 * dropped. It is the inverse of readUnsignedIntLe. Example: 0x04030201 becomes 01 02 03 04.
 */
fun writeUnsignedIntLe(buf: ByteArray, value: Long, offset: Int) {
    var remaining = value
    var i = 0
    while (i < 4) {
        buf[offset + i] = (remaining and 0xFFL).toByte()
        i++
        remaining = remaining shr 8
    }
}

/**
 * Verifies a SHA256withRSA signature over the UTF-8 bytes of data. Any exception yields false.
 * That includes malformed Base64, an unusable key, or a signature of the wrong length, so false
 * does not tell a malformed input from a real mismatch.
 */
fun verifySha256Signature(
    publicKey: PublicKey,
    data: String,
    signature: String
): Boolean {
    return try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        sig.update(data.toByteArray(Charsets.UTF_8))
        // The signature text must use the URL-safe Base64 alphabet ('-' and '_'), not the standard
        // one.
        val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
        sig.verify(signatureBytes)
    } catch (e: Exception) {
        false
    }
}

/**
 * Only wraps the fragment and factory in a ViewBindingHolder; no binding is created by this call.
 */
fun Fragment.viewBinding(
    viewBindingFactory: Function1<*, *>
): ViewBindingHolder {
    return ViewBindingHolder(
        this, viewBindingFactory
    )
}

/**
 * Looks up or creates the ViewModel through a ViewModelHolder over the owner's store, with the
 * given factory and extras. The lookup key depends only on the class name, so two calls with the
 * same class and owner ask the store for the same key.
 */
fun obtainViewModel(
    modelClass: KClass<out ViewModel>,
    owner: ViewModelStoreOwner,
    factory: ViewModelFactory,
    extras: CreationExtras,
    composer: Composer
): ViewModel {
    val provider = ViewModelHolder(
        owner.viewModelStore, factory, extras
    )
    // Local and anonymous classes have no qualified name, so they are rejected before any store
    // access.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException(
            "Local and anonymous classes can not be ViewModels"
        )
    return provider.getViewModel(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
        modelClass
    )
}

/**
 * Assembles a flow chain. A CounterFlow over counter is combined with subject in a CallbackFlow,
 * and that is combined again with a SyncConditionCollector. The result is returned with a
 * PrefsSnapshot as its initial state.
 */
fun takeUntilCounted(
    subject: Flow<*>,
    counter: ViewModelHolder
): FlowBuilder<*> {
    val handler = PlaylistMapperLambda(5)
    val stateFlow1 = CounterFlow(
        counter,
        null
    )
    val stateFlow2 = CallbackFlow(subject, stateFlow1)
    // One AtomicBoolean, starting false, is handed to both the collector and the initial snapshot,
    // so both observe the same flag.
    val flag = AtomicBoolean(false)
    val stateFlow3 = SyncConditionCollector(
        handler,
        flag, counter, null
    )
    val resultFlow = CallbackFlow(stateFlow2, stateFlow3, 4)
    val initialState = PrefsSnapshot(
        flag, counter, null
    )
    return FlowBuilder(resultFlow, initialState)
}

/**
 * Renders a themed button whose click action is a remembered no-op while isLoading is true. A
 * border is applied either as a draw modifier or as the button outline, depending on the sides
 * read from com.bumptech.glide.d_2.w(composerImpl). Label and leading content are drawn by
 * ButtonContentLambda.
 */
fun ActionButton(
    text: String,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    leadingContent: ComposableLambda?,
    contentPadding: Padding,
    fillWidth: Boolean,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-9253309)
    val textDirty = flags or (if (composerImpl.changed(text)) 4 else 2)
    val clickHandler = onClick
    val dirty = textDirty or (if (composerImpl.changedInstance(onClick)) 32 else 16) or
        (if (composerImpl.changed(modifier)) 256 else 128) or
        (if (composerImpl.changed(enabled)) 2048 else 1024) or
        (if (composerImpl.changed(isLoading)) 16384 else 8192) or
        (if (composerImpl.changedInstance(leadingContent)) 131072 else 65536) or
        (if (composerImpl.changed(contentPadding)) 1048576 else 524288) or
        (if (composerImpl.changed(fillWidth)) 8388608 else 4194304)
    // The eight arguments occupy slots at bits 1, 4, 7, … 22. 0x492493 keeps those bits plus bit
    // 0, and 4793490 is 0x492492, so skipping needs every slot unchanged and bit 0 clear.
    if ((dirty and 0x492493) == 4793490 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // Bit 0 of flags together with valid stored defaults skips the defaults block. This
        // function computes no default values itself, so both paths lead to the same body.
        if ((flags and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceGroup(-838082523)
        // The no-op action is remembered without a key, so the same instance is reused for as long
        // as the group exists.
        var noOpCache = composerImpl.rememberedValue()
        val empty = ValueCache.empty
        if (noOpCache === empty) {
            noOpCache = NoOpAction(16)
            composerImpl.updateRememberedValue(noOpCache)
        }
        var clickAction = noOpCache as Function0<*>
        composerImpl.endGroup(false)
        // While loading, clicks go to a no-op action
        if (!isLoading) {
            clickAction = clickHandler
        }
        composerImpl.startReplaceGroup(-838075813)
        var modifierWithPadding = androidx.compose.foundation.layout.d_2.c(modifier, 56)
        if (fillWidth) {
            modifierWithPadding = androidx.compose.foundation.layout.d_2.b(modifierWithPadding, 1.0f)
        }
        // Sides ordinals 0 and 1 each add a DrawBorderLambda (mode 0 or 1). Its stroke width is
        // converted to pixels through the density local, and the lambda is rebuilt when the stroke
        // or the pixel width changes. Any other ordinal opens and closes an empty group, so the
        // group structure keeps a fixed shape for each branch.
        val modifierBorder = com.bumptech.glide.d_2.w(composerImpl).border
        if (modifierBorder != null) {
            val sidesIndex = modifierBorder.sides.ordinal
            val border = modifierBorder.stroke
            val elevationDp = border.width
            when (sidesIndex) {
                0 -> {
                    // Two outer groups wrap the density read and the remember group; both are
                    // closed after the draw modifier is applied, in reverse order of opening.
                    composerImpl.startReplaceGroup(417920763)
                    composerImpl.startReplaceGroup(1308916324)
                    composerImpl.startReplaceGroup(-1792927057)
                    val shadowView = (composerImpl.consume(
                        CompositionLocals.density
                    ) as Density).toPx(elevationDp)
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(-283213067)
                    val borderViewAttached = composerImpl.changed(border) or
                        composerImpl.changed(shadowView)
                    var shadowViewContext = composerImpl.rememberedValue()
                    if (borderViewAttached || shadowViewContext === empty) {
                        shadowViewContext =
                            DrawBorderLambda(border, shadowView, 0)
                        composerImpl.updateRememberedValue(shadowViewContext)
                    }
                    val viewDelegate = shadowViewContext as Function1<*, *>
                    composerImpl.endGroup(false)
                    modifierWithPadding = androidx.compose.ui.draw.a_2.c(
                        modifierWithPadding,
                        viewDelegate
                    )
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(false)
                }

                1 -> {
                    composerImpl.startReplaceGroup(417923006)
                    composerImpl.startReplaceGroup(-1085038052)
                    composerImpl.startReplaceGroup(-1792927057)
                    val shadowView = (composerImpl.consume(
                        CompositionLocals.density
                    ) as Density).toPx(elevationDp)
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(1010910149)
                    val borderViewAttached = composerImpl.changed(border) or
                        composerImpl.changed(shadowView)
                    var shadowViewContext = composerImpl.rememberedValue()
                    if (borderViewAttached || shadowViewContext === empty) {
                        shadowViewContext =
                            DrawBorderLambda(border, shadowView, 1)
                        composerImpl.updateRememberedValue(shadowViewContext)
                    }
                    val viewDelegate = shadowViewContext as Function1<*, *>
                    composerImpl.endGroup(false)
                    modifierWithPadding = androidx.compose.ui.draw.a_2.c(
                        modifierWithPadding,
                        viewDelegate
                    )
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(false)
                }

                else -> {
                    composerImpl.startReplaceGroup(417924837)
                    composerImpl.endGroup(false)
                }
            }
        }
        composerImpl.endGroup(false)
        // All four colour values come from the same source object and are combined by
        // ButtonStyles.colors into the colours passed as motion.
        val motion = ButtonStyles.colors(
            com.bumptech.glide.d_2.w(composerImpl).containerColor,
            com.bumptech.glide.d_2.w(composerImpl).contentColor,
            com.bumptech.glide.d_2.w(composerImpl).disabledContainerColor,
            com.bumptech.glide.d_2.w(composerImpl).disabledContentColor,
            composerImpl, 0
        )
        val shape = com.bumptech.glide.d_2.w(composerImpl).shape
        val spacerShape = com.bumptech.glide.d_2.w(composerImpl).border
        var outline: Stroke? = null
        if (spacerShape != null) {
            // Only a border whose sides equal BorderSides.ALL becomes the button outline; every
            // other value leaves outline null.
            if (spacerShape.sides == BorderSides.ALL) {
                outline = spacerShape.stroke
            }
        }
        // Argument change bits are remapped to the callee's slots. (dirty shr 3) and 0x380 moves
        // enabled (bits 10-12) to bits 7-9, the third argument. (dirty shl 3) and 0x1c00000 moves
        // contentPadding (bits 19-21) to bits 22-24, the eighth argument.
        ButtonWidget.render(
            clickAction, modifierWithPadding, enabled, shape, motion, null, outline,
            contentPadding, ComposableLambdas.create(
                -1942085069,
                ButtonContentLambda(text, leadingContent, isLoading), composerImpl
            ), composerImpl,
            ((dirty shr 3) and 0x380) or 0x30000000 or (0x1c00000 and (dirty shl 3)), 288
        )
    }
    // The restart block re-invokes with the original arguments and flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ActionButtonRestart(
            text, onClick, modifier, enabled, isLoading, leadingContent, contentPadding, fillWidth, flags
        )
    }
}

/**
 * Shows either a progress indicator or an error text. The text is preceded by contentSlot and a
 * 12-unit spacer when contentSlot is given. Colours, font size and text style all come from
 * ButtonThemes.local.
 */
fun ErrorMessage(
    text: String,
    contentSlot: ComposableLambda?,
    isLoading: Boolean,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1862414049)
    val dirty = (if (composerImpl.changed(text)) 4 else 2) or flags or
        (if (composerImpl.changedInstance(contentSlot)) 32 else 16) or
        (if (composerImpl.changed(isLoading)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = EmptyModifier.instance
        // While loading, nothing else is rendered, and contentSlot is not invoked.
        if (isLoading) {
            composerImpl.startReplaceGroup(-108758534)
            val modifierPadding = androidx.compose.foundation.layout.d_2.h(modifier, 24)
            composerImpl.startReplaceGroup(-1186596416)
            val colors = composerImpl.consume(ButtonThemes.local) as ButtonTheme
            composerImpl.endGroup(false)
            ProgressWidget.render(
                2, 0.0f, 0, 390, 56, colors.contentColor, 0L, composerImpl,
                modifierPadding
            )
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(-108567791)
            composerImpl.startReplaceGroup(-142049538)
            if (contentSlot != null) {
                // (dirty shr 3) and 0xe moves contentSlot's own slot (bits 4-6) down to bits 1-3
                // as the flags for its invocation.
                contentSlot.invoke(composerImpl, (dirty shr 3) and 0xe)
                LayoutHelpers.spacer(
                    composerImpl, androidx.compose.foundation.layout.d_2.l(modifier, 12)
                )
            }
            composerImpl.endGroup(false)

            composerImpl.startReplaceGroup(-1186596416)
            val local = ButtonThemes.local
            val errorColor = composerImpl.consume(local) as ButtonTheme
            composerImpl.endGroup(false)
            val primary = errorColor.contentColor
            val errorText = ResourceHelpers.sp(6)

            composerImpl.startReplaceGroup(-1186596416)
            val errorTextColor = composerImpl.consume(local) as ButtonTheme
            composerImpl.endGroup(false)
            val errorLineHeight = AutoSize.create(4, errorText, errorTextColor.textStyle.spanStyle.fontSize)

            composerImpl.startReplaceGroup(-1186596416)
            val errorAlignment = composerImpl.consume(local) as ButtonTheme
            composerImpl.endGroup(false)
            val textCentered = errorAlignment.textStyle

            // The ColorProducer is rebuilt only when the theme's content colour changes.
            composerImpl.startReplaceGroup(-142036577)
            val alpha = composerImpl.changed(primary)
            var alpha2 = composerImpl.rememberedValue()
            if (alpha || alpha2 === ValueCache.empty) {
                alpha2 = TextColorLambda(primary)
                composerImpl.updateRememberedValue(alpha2)
            }
            val text3 = alpha2 as ColorProducer
            composerImpl.endGroup(false)
            // (dirty and 0xe) forwards text's slot unchanged as the first-argument slot of
            // TextWidget.render.
            TextWidget.render(
                text, null, textCentered,
                0, false, 1, 0, text3, errorLineHeight, composerImpl,
                (dirty and 0xe) or 0x180000, 186
            )
            composerImpl.endGroup(false)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ErrorMessageRestart(text, contentSlot, isLoading, flags)
    }
}

/**
 * Parses "CODE: message" text into a Status. Null or empty input gives 17499 with no message. The
 * split uses at most two parts, so later colons stay inside the message. Both parts are trimmed.
 * Example: "INVALID_EMAIL : bad format" gives code INVALID_EMAIL and message "bad format", and so
 * 17008.
 */
fun parseAuthErrorStatus(serializedError: String?): Status {
    if (TextUtils.isEmpty(serializedError)) {
        return Status(17499, null, null, null)
    }
    // serializedError cannot be null here, because TextUtils.isEmpty returns true for null.
    val parts = serializedError!!.split(
        ":".toRegex(), limit = 2
    ).toMutableList()
    parts[0] = parts[0].trim()
    if (parts.size > 1) {
        parts[1] = parts[1].trim()
    }
    return if (parts.size > 1) {
        mapFirebaseErrorCode(parts[0], parts[1])
    } else {
        mapFirebaseErrorCode(parts[0], null)
    }
}

fun mapFirebaseErrorCode(code: String, message: String?): Status {
    // Matching is exact and case-sensitive. Several codes share a number, for example
    // INVALID_EMAIL and INVALID_IDENTIFIER both map to 17008, and anything unlisted falls to
    // 17499.
    val statusCode = when (code) {
        "USER_CANCELLED" -> 18001
        "INVALID_RECIPIENT_EMAIL" -> 17033
        "WEB_CONTEXT_ALREADY_PRESENTED" -> 17057
        "INTERNAL_SUCCESS_SIGN_OUT" -> 17091
        "INVALID_IDP_RESPONSE", "INVALID_LOGIN_CREDENTIALS", "INVALID_PENDING_TOKEN" -> 17004
        "DYNAMIC_LINK_NOT_ACTIVATED" -> 17068
        "QUOTA_EXCEEDED" -> 17052
        "WEB_NETWORK_REQUEST_FAILED" -> 17061
        "INVALID_RECAPTCHA_VERSION" -> 17206
        "RECAPTCHA_NOT_ENABLED" -> 17200
        "EXPIRED_OOB_CODE" -> 17029
        "UNAUTHORIZED_DOMAIN" -> 17038
        "INVALID_OOB_CODE" -> 17030
        "MISSING_EMAIL" -> 17034
        "INVALID_CODE" -> 17044
        "INVALID_HOSTING_LINK_DOMAIN" -> 17214
        "TOKEN_EXPIRED" -> 17021
        "INVALID_TENANT_ID" -> 17079
        "ALTERNATE_CLIENT_IDENTIFIER_REQUIRED" -> 18002
        "INVALID_SESSION_INFO" -> 17046
        "SECOND_FACTOR_EXISTS" -> 17087
        "INVALID_EMAIL", "INVALID_IDENTIFIER" -> 17008
        "ADMIN_ONLY_OPERATION" -> 17085
        "MISSING_OR_INVALID_NONCE" -> 17094
        "INVALID_CERT_HASH" -> 17064
        "NO_SUCH_PROVIDER" -> 17016
        "MFA_ENROLLMENT_NOT_FOUND" -> 17084
        "MISSING_PASSWORD" -> 17035
        "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> 17014
        "TIMEOUT", "<<Network Error>>" -> 17020
        "INVALID_REQ_TYPE" -> 17207
        "INVALID_RECAPTCHA_ACTION" -> 17203
        "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> 17006
        "WEB_INTERNAL_ERROR" -> 17062
        "SECOND_FACTOR_LIMIT_EXCEEDED" -> 17088
        "MISSING_MFA_ENROLLMENT_ID" -> 17082
        "USER_NOT_FOUND", "EMAIL_NOT_FOUND" -> 17011
        "CAPTCHA_CHECK_FAILED" -> 17056
        "WEAK_PASSWORD" -> 17026
        "UNSUPPORTED_FIRST_FACTOR" -> 17089
        "INVALID_SENDER" -> 17032
        "MISSING_PHONE_NUMBER" -> 17041
        "INVALID_DYNAMIC_LINK_DOMAIN" -> 17074
        "MISSING_MFA_PENDING_CREDENTIAL" -> 17081
        "UNSUPPORTED_PASSTHROUGH_OPERATION" -> 17095
        "EMAIL_EXISTS" -> 17007
        "INVALID_ID_TOKEN" -> 17017
        "WEB_STORAGE_UNSUPPORTED" -> 17065
        "MISSING_CLIENT_TYPE" -> 17204
        "MISSING_RECAPTCHA_VERSION" -> 17205
        "UNVERIFIED_EMAIL" -> 17086
        "REJECTED_CREDENTIAL" -> 17075
        "INVALID_MFA_PENDING_CREDENTIAL" -> 17083
        "INVALID_VERIFICATION_PROOF" -> 17049
        "INVALID_PROVIDER_ID" -> 17071
        "CREDENTIAL_MISMATCH" -> 17002
        "WEB_CONTEXT_CANCELED" -> 17058
        "REQUIRES_SECOND_FACTOR_AUTH" -> 17078
        "MISSING_CLIENT_IDENTIFIER" -> 17093
        "INVALID_MESSAGE_PAYLOAD" -> 17031
        "RESET_PASSWORD_EXCEED_LIMIT", "TOO_MANY_ATTEMPTS_TRY_LATER" -> 17010
        "INVALID_CUSTOM_TOKEN" -> 17000
        "INVALID_PASSWORD" -> 17009
        "INVALID_RECAPTCHA_TOKEN" -> 17202
        "SESSION_EXPIRED" -> 17051
        "MISSING_CODE" -> 17043
        "FEDERATED_USER_ID_ALREADY_LINKED" -> 17025
        "MISSING_RECAPTCHA_TOKEN" -> 17201
        "USER_DISABLED" -> 17005
        "INVALID_PHONE_NUMBER" -> 17042
        "INVALID_APP_CREDENTIAL" -> 17028
        "MISSING_CONTINUE_URI" -> 17040
        "MISSING_SESSION_INFO" -> 17045
        "EMAIL_CHANGE_NEEDS_VERIFICATION" -> 17090
        "UNSUPPORTED_TENANT_OPERATION" -> 17073
        else -> 17499
    }
    // Unknown codes keep the original code text in the status message
    if (statusCode == 17499) {
        // Example: code "FOO" with message "bar" gives status 17499 built from "FOO", ":" and
        // "bar" via SharedHelpers.join. Without a message, the status text is just "FOO".
        if (message != null) {
            return Status(statusCode, SharedHelpers.join(code, ":", message), null, null)
        }
        return Status(statusCode, code, null, null)
    }
    // For known codes the code text is dropped, and the message may be null.
    return Status(statusCode, message, null, null)
}

/**
 * Draws through a spacer carrying a draw modifier built from modifier and drawContent. It keeps no
 * remembered state.
 */
fun DrawModifierBox(
    modifier: Modifier,
    drawContent: Function1<*, *>,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-932836462)
    // When the caller already set bits in 6 (or 0x30), the changed check for that argument is
    // skipped and the caller's bits are trusted.
    var shadow = if ((flags and 6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        shadow = shadow or (if (composerImpl.changedInstance(drawContent)) 32 else 16)
    }
    // shouldExecute gets bit 0 and whether the two slots fail to read "both unchanged" (0x13
    // masked equal to 18).
    if (composerImpl.shouldExecute(shadow and 1, (shadow and 0x13) != 18)) {
        LayoutHelpers.spacer(
            composerImpl, androidx.compose.ui.draw.a_2.a(modifier, drawContent)
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DrawBoxRestart(modifier, drawContent, flags, 2)
    }
}

/**
 * Launches a single effect that consumes events and routes them to the three navigation callbacks.
 * The flags argument comes first here, unlike the other composables.
 */
fun ScreenEffect(
    flags: Int,
    events: EventFlow<*>,
    composer: Composer,
    openThemeSelection: Function0<*>,
    openHome: Function0<*>,
    openPlaylistDetails: Function1<*, *>
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1703806192)
    var shadow = if ((flags and 6) == 0) {
        (if (composerImpl.changedInstance(events)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        shadow = shadow or (if (composerImpl.changedInstance(openThemeSelection)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        shadow = shadow or (if (composerImpl.changedInstance(openHome)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        shadow = shadow or (if (composerImpl.changedInstance(openPlaylistDetails)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the four slots at bits 1, 4, 7 and 10; 1170 is 0x492, so all four must
    // be unchanged to skip.
    if ((shadow and 0x493) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val effectKey = Unit
        composerImpl.startReplaceGroup(-93330491)
        // Unlike the callback slots, events is compared again with changedInstance instead of
        // being read from its slot bits.
        val changed = ((shadow and 0x70) == 32) or composerImpl.changedInstance(events) or
            ((shadow and 0x380) == 256) or ((shadow and 0x1c00) == 2048)
        var snackbarTimerCounter = composerImpl.rememberedValue()
        if (changed || snackbarTimerCounter === ValueCache.empty) {
            val effect = ScreenEffectLambda(events, openThemeSelection, openHome, openPlaylistDetails, null)
            composerImpl.updateRememberedValue(effect)
            snackbarTimerCounter = effect
        }
        val snackbarTimerJob = snackbarTimerCounter as Function2<*, *, *>
        composerImpl.endGroup(false)
        // The key is Unit and the block is the remembered ScreenEffectLambda.
        RuntimeEffects.launchEffect(composerImpl, effectKey, snackbarTimerJob)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenEffectRestart(events, openThemeSelection, openHome, openPlaylistDetails, flags)
    }
}

/**
 * Renders a button under a dark-on-light ButtonTheme. Its border is a 1-unit stroke in the content
 * colour at 0.2 alpha, applied on the resolved sides. Content is drawn by TextButtonContent with
 * mode 0.
 */
fun TextButton(
    text: String,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    contentPadding: Padding,
    fullWidth: Boolean,
    sides: BorderSides,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-835201391)
    var isEnabled = enabled
    val resolvedEnabled: Boolean
    val resolvedPadding: Padding
    val resolvedSides: BorderSides
    // Only text, onClick and modifier are compared. 0x60b6c00 forces the other slots to read
    // unchanged, and 38347922 is 0x2492492, so skipping needs the three compared slots unchanged
    // and bit 0 clear.
    if (((flags or (if (composerImpl.changed(text)) 4 else 2) or
            (if (composerImpl.changedInstance(onClick)) 32 else 16) or
            (if (composerImpl.changed(modifier)) 256 else 128) or 0x60b6c00) and 0x2492493) == 38347922 &&
        composerImpl.isSkipping()
    ) {
        composerImpl.skipToGroupEnd()
        resolvedEnabled = isEnabled
        resolvedPadding = contentPadding
        resolvedSides = sides
    } else {
        composerImpl.startDefaults()
        if ((flags and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resolvedPadding = contentPadding
            resolvedSides = sides
        } else {
            // On a fresh defaults pass, the caller's contentPadding, sides and enabled are
            // replaced with ButtonStyles.contentPadding, BorderSides.TOP and true. The caller's
            // values are kept only when defaults are skipped.
            resolvedPadding = ButtonStyles.contentPadding
            resolvedSides = BorderSides.TOP
            isEnabled = true
        }
        composerImpl.endDefaults()
        val local = ButtonThemes.local
        val container = Palette.dark
        val content = Palette.light
        resolvedEnabled = isEnabled
        // Disabled colours are the container at 0.4 alpha and the content at 0.6 alpha.
        RuntimeEffects.provideLocal(
            local.provides(
                ButtonTheme(
                    container, content,
                    Colors.withAlpha(0.4f, container),
                    Colors.withAlpha(0.6f, content),
                    null,
                    BorderSpec(StrokeFactory.create(1, Colors.withAlpha(0.2f, content)), resolvedSides),
                    null, 80
                )
            ),
            ComposableLambdas.create(
                1806539217,
                TextButtonContent(text, onClick, modifier, resolvedEnabled, resolvedPadding, fullWidth, 0),
                composerImpl
            ), composerImpl, 56
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextButtonRestart(
            text, onClick, modifier, resolvedEnabled, resolvedPadding, fullWidth, resolvedSides, flags
        )
    }
}

/**
 * Composes the home screen from the view model's state. It shows alerts around HomeScreenLambda
 * content and starts ScreenEffect for navigation. It also registers a lifecycle observer, handles
 * back presses while the screen is on top of the back stack, and hosts playlist dialogs.
 */
fun HomeScreen(
    openThemeSelection: Function0<*>,
    openHome: Function0<*>,
    openPlaylistDetails: Function1<*, *>,
    viewModel: NameValdeDexViewModelProvider,
    isOnTopOfBackStackFlow: StateFlow<*>,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-207700039)
    val shadowOverlayHeight = flags or (if (composerImpl.changedInstance(openThemeSelection)) 4 else 2) or
        (if (composerImpl.changedInstance(openHome)) 32 else 16) or
        (if (composerImpl.changedInstance(openPlaylistDetails)) 256 else 128) or
        (if (composerImpl.changedInstance(viewModel)) 2048 else 1024) or
        (if (composerImpl.changedInstance(isOnTopOfBackStackFlow)) 16384 else 8192)
    // 0x2493 covers bit 0 and the five slots at bits 1-13; 9362 is 0x2492.
    if ((shadowOverlayHeight and 0x2493) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The collected state value is cast to PlaylistState, so the flow must emit that type or
        // the cast throws.
        val prevState = StateCollector.collect(viewModel.holder.stateFlow, composerImpl, 0)
        AlertHost.show(
            (prevState.value as PlaylistState).alerts, null, false, false, 0L, 0L,
            null, ComposableLambdas.create(
                21525116,
                HomeScreenLambda(8, viewModel, prevState), composerImpl
            ), composerImpl, 12582912, 126
        )
        // (x shl 3) and 0x1ff0 moves the three callback slots (bits 1-9) to ScreenEffect's slots
        // 1-3 (bits 4-12). Example: openThemeSelection changed gives 4, which becomes 32, the
        // value ScreenEffect reads as changed. ScreenEffect's own events slot stays 0, so it
        // compares events itself.
        ScreenEffect(
            (shadowOverlayHeight shl 3) and 0x1ff0, viewModel.holder.events, composerImpl,
            openThemeSelection, openHome, openPlaylistDetails
        )
        val effectKey = Unit
        composerImpl.startReplaceGroup(682776557)
        val observerChanged = composerImpl.changedInstance(viewModel)
        var observerCache = composerImpl.rememberedValue()
        val empty = ValueCache.empty
        // The observer and the back callback are rebuilt when the view model instance changes.
        if (observerChanged || observerCache === empty) {
            observerCache = ViewModelCallback(viewModel, 18)
            composerImpl.updateRememberedValue(observerCache)
        }
        val observer = observerCache as Function1<*, *>
        composerImpl.endGroup(false)
        LifecycleEffects.observe(effectKey, null, observer, composerImpl, 6)
        // (x shr 12) and 0xe moves the isOnTopOfBackStackFlow slot (bits 13-15) to bits 1-3 for
        // the collector.
        val isOnTop = StateCollector.collect(
            isOnTopOfBackStackFlow, composerImpl, (shadowOverlayHeight shr 12) and 0xe
        ).value as Boolean
        composerImpl.startReplaceGroup(682786870)
        val backChanged = composerImpl.changedInstance(viewModel)
        var backCache = composerImpl.rememberedValue()
        if (backChanged || backCache === empty) {
            backCache = BackCallback(viewModel, 12)
            composerImpl.updateRememberedValue(backCache)
        }
        val onBack = backCache as Function0<*>
        composerImpl.endGroup(false)
        // isOnTop is passed with the callback, so back handling follows whether this screen is on
        // top.
        UiWidgets.backHandler(0, composerImpl, onBack, isOnTop)
        composerImpl.startReplaceGroup(682789144)
        // The host callback has no key, so one ActionMapper is kept for as long as the group
        // exists.
        var hostCache = composerImpl.rememberedValue()
        if (hostCache === empty) {
            hostCache = ActionMapper(21)
            composerImpl.updateRememberedValue(hostCache)
        }
        val hostCallback = hostCache as Function1<*, *>
        composerImpl.endGroup(false)
        PlaylistDialogs.host(null, hostCallback, composerImpl, 48)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HomeScreenRestart(
            openThemeSelection, openHome, openPlaylistDetails, viewModel, isOnTopOfBackStackFlow, flags
        )
    }
}

/**
 * Emits a box layout node holding a blurred background and a scaffold with three slots. When
 * state.pendingAction is set, it also shows an action dialog. onEvent is threaded into the slot
 * lambdas and the dialog callback.
 */
fun PlaylistsList(
    state: PlaylistState,
    onEvent: Function1<*, *>,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1409669459)
    val messageCounter = flags or (if (composerImpl.changed(state)) 4 else 2) or
        (if (composerImpl.changedInstance(onEvent)) 32 else 16)
    // Two slots: 0x13 keeps bit 0 and bits 1 and 4, and 18 means both unchanged.
    if ((messageCounter and 0x13) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(139153243)
        var scrollState = composerImpl.rememberedValue()
        val empty = ValueCache.empty
        // The HostState is created once and handed to the scaffold's list item slot, so it
        // survives recomposition of this function.
        if (scrollState === empty) {
            scrollState = HostState()
            composerImpl.updateRememberedValue(scrollState)
        }
        val hostState = scrollState as HostState
        composerImpl.endGroup(false)
        val scaffoldState = EmptyModifier.instance
        val fill = androidx.compose.foundation.layout.d_2.c
        val alignment = BoxLayout.measurePolicy(Alignments.defaultAlignment, false)
        // The node is built by hand. The existing node is reused, or a new one is created while
        // inserting. Then measure policy, locals, key hash and modifier are set, and the node
        // stays open until the final endGroup(true).
        val key = composerImpl.compoundKeyHash
        val parentKey = composerImpl.currentLocals()
        val modifierChain = ModifierMaterializer.materialize(composerImpl, fill)
        val node = UiNodeSetters.create
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(node)
        } else {
            composerImpl.useNode()
        }
        RuntimeEffects.setNodeValue(composerImpl, alignment, UiNodeSetters.setMeasurePolicy)
        RuntimeEffects.setNodeValue(composerImpl, parentKey, UiNodeSetters.setLocals)
        val updateFactory = UiNodeSetters.setKeyHash
        // The key hash is written only while inserting, or when the stored value differs from the
        // current compound key.
        if (composerImpl.inserting || composerImpl.rememberedValue() != key) {
            CompositeKeyHelper.update(key, composerImpl, key, updateFactory)
        }
        RuntimeEffects.setNodeValue(composerImpl, modifierChain, UiNodeSetters.setModifier)

        composerImpl.startReplaceGroup(2104661926)
        composerImpl.startReplaceGroup(2104662714)
        val backgroundModifier: Modifier
        // API level 31 and above uses BlurModifiers.blur. Older levels build a BlurStyle and pass
        // it, with a remembered ActionMapper, to dev.chrisbanes.haze.a_2.a.
        if (Build.VERSION.SDK_INT >= 31) {
            backgroundModifier = BlurModifiers.blur(scaffoldState, 5)
        } else {
            val blurStyle = BlurStyle(0L, null, 5, 0.0f, 17)
            composerImpl.startReplaceGroup(-682054712)
            var nodeIndex = composerImpl.rememberedValue()
            if (nodeIndex === empty) {
                nodeIndex = ActionMapper(22)
                composerImpl.updateRememberedValue(nodeIndex)
            }
            val size = nodeIndex as Function1<*, *>
            composerImpl.endGroup(false)
            backgroundModifier = dev.chrisbanes.haze.a_2.a(blurStyle, size)
        }
        composerImpl.endGroup(false)
        composerImpl.endGroup(false)
        BackgroundBox.render(backgroundModifier, composerImpl, 0, 0)
        val transparent = Colors.transparent
        // The scaffold receives the fill modifier, three composable lambdas and a transparent
        // colour.
        ScaffoldWidget.render(
            fill,
            ComposableLambdas.create(141583433, PlaylistsListLambda(7, onEvent), composerImpl),
            null,
            ComposableLambdas.create(-1932437369, PlaylistsListItem(21, hostState, state), composerImpl),
            null, 0, transparent, 0L, null,
            ComposableLambdas.create(1357002462, PlaylistsListEmpty(state, onEvent, 1), composerImpl),
            composerImpl, 806882358, 436
        )

        composerImpl.startReplaceGroup(2104702342)
        val callbacks = state.pendingAction
        // The dialog, and its remembered callback, exist only while pendingAction is non-null. The
        // enclosing group is opened and closed either way.
        if (callbacks != null) {
            val expectedReferrer = PlaylistAction.CREATE
            composerImpl.startReplaceGroup(2104708549)
            // The onEvent slot reading 32 means onEvent changed, which forces a new ActionLambda.
            val isOmitted = (messageCounter and 0x70) == 32
            var layoutResId = composerImpl.rememberedValue()
            if (isOmitted || layoutResId === empty) {
                layoutResId = ActionLambda(18, onEvent)
                composerImpl.updateRememberedValue(layoutResId)
            }
            val constrainedScope = layoutResId as Function0<*>
            composerImpl.endGroup(false)
            PlaylistDialogs.actionDialog(
                expectedReferrer, callbacks, constrainedScope,
                composerImpl, 6
            )
        }
        composerImpl.endGroup(false)
        // true closes the node group opened with startReusableNode.
        composerImpl.endGroup(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PlaylistsRestart(state, onEvent, flags, 0)
    }
}

/**
 * Renders a search field bound to state.searchText and state.searchHint, with padding and a focus
 * handle. Each of the six key actions goes to the same remembered onEvent-based lambda. A one-time
 * effect uses the focus handle.
 */
fun SearchField(
    state: PlaylistState,
    onEvent: Function1<*, *>,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-114103632)
    val dirty = (if (composerImpl.changed(state)) 4 else 2) or flags or
        (if (composerImpl.changedInstance(onEvent)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(-1187566419)
        var request = composerImpl.rememberedValue()
        val empty = ValueCache.empty
        if (request === empty) {
            // The FocusHandle is created once and shared by the field's modifier and the launched
            // effect, so both refer to the same handle.
            request = FocusHandle()
            composerImpl.updateRememberedValue(request)
        }
        val searchView = request as FocusHandle
        composerImpl.endGroup(false)
        val mainView = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.layout.a_2.j(EmptyModifier.instance, 16, 0.0f, 2),
            searchView
        )
        val searchText = state.searchText
        composerImpl.startReplaceGroup(-1187556553)
        val eventBits = dirty and 0x70
        var modeCache = composerImpl.rememberedValue()
        // Both input lambdas are rebuilt when the onEvent slot reads changed (32).
        if (eventBits == 32 || modeCache === empty) {
            modeCache = SearchInputLambda(6, onEvent)
            composerImpl.updateRememberedValue(modeCache)
        }
        val searchMode = modeCache as Function1<*, *>
        composerImpl.endGroup(false)
        // All six key actions get the same searchMode lambda.
        val textWatcher = KeyActions(
            searchMode, searchMode, searchMode,
            searchMode, searchMode, searchMode
        )
        composerImpl.startReplaceGroup(-1187554439)
        var queryCache = composerImpl.rememberedValue()
        if (eventBits == 32 || queryCache === empty) {
            queryCache = SearchInputLambda(7, onEvent)
            composerImpl.updateRememberedValue(queryCache)
        }
        val searchQuery = queryCache as Function1<*, *>
        composerImpl.endGroup(false)
        UiWidgets.searchField(
            searchText,
            state.searchHint,
            searchQuery,
            mainView,
            true,
            textWatcher,
            null,
            composerImpl, 24576, 192
        )
        val effectKey = Unit
        composerImpl.startReplaceGroup(-1187552099)
        var shift = composerImpl.rememberedValue()
        // The effect block is remembered without a key and launched with key Unit.
        if (shift === empty) {
            shift = SearchFieldEffect(searchView, null)
            composerImpl.updateRememberedValue(shift)
        }
        val function = shift as Function2<*, *, *>
        composerImpl.endGroup(false)
        RuntimeEffects.launchEffect(composerImpl, effectKey, function)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PlaylistsRestart(state, onEvent, flags, 2)
    }
}

/**
 * Renders an accent-coloured button through TextButtonContent (mode 1). The defaults bitmask marks
 * arguments the caller left out: 4 for modifier, 0x40 for contentPadding, 0x80 for fullWidth,
 * 0x100 for shape. Those arguments get their default values only on a fresh defaults pass.
 */
fun StyledButton(
    text: String,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    contentPadding: Padding,
    fullWidth: Boolean,
    shape: Shape,
    composer: Composer,
    flags: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1888237897)
    var n = if ((flags and 6) == 0) {
        (if (composerImpl.changed(text)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        n = n or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    // A defaulted argument gets its slot forced to "unchanged" (for example 0x180) instead of
    // being compared.
    val modifierDefault = defaults and 4
    var resolvedModifier: Modifier
    if (modifierDefault != 0) {
        n = n or 0x180
        resolvedModifier = modifier
    } else if ((flags and 0x180) == 0) {
        resolvedModifier = modifier
        n = n or (if (composerImpl.changed(modifier)) 256 else 128)
    } else {
        resolvedModifier = modifier
    }
    // 0x36c00 forces the slots with no changed check to read unchanged, so the skip test can pass.
    var dirty = n or 0x36c00
    var resolvedPadding: Padding
    if ((0x180000 and flags) == 0) {
        val paddingBits: Int
        if ((defaults and 0x40) == 0) {
            resolvedPadding = contentPadding
            paddingBits = if (composerImpl.changed(contentPadding)) 1048576 else 524288
        } else {
            resolvedPadding = contentPadding
            paddingBits = 524288
        }
        dirty = dirty or paddingBits
    } else {
        resolvedPadding = contentPadding
    }
    val fullWidthDefault = defaults and 0x80
    if (fullWidthDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and flags) == 0) {
        dirty = dirty or (if (composerImpl.changed(fullWidth)) 8388608 else 4194304)
    }
    val shapeDefault = defaults and 0x100
    var resolvedShape: Shape
    if (shapeDefault != 0) {
        dirty = dirty or 0x6000000
        resolvedShape = shape
    } else if ((0x6000000 and flags) == 0) {
        resolvedShape = shape
        dirty = dirty or (if (composerImpl.changed(shape)) 67108864 else 33554432)
    } else {
        resolvedShape = shape
    }
    var isEnabled = enabled
    var isFullWidth = fullWidth
    // 0x2492493 covers bit 0 and nine slots; 38347922 is 0x2492492, so every slot must be
    // unchanged.
    if ((dirty and 0x2492493) == 38347922 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        if ((flags and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Defaulted arguments become EmptyModifier.instance, ButtonStyles.contentPadding, true
            // for full width, and Shapes.rectangle.
            resolvedModifier = if (modifierDefault != 0) EmptyModifier.instance else resolvedModifier
            if ((defaults and 0x40) != 0) {
                resolvedPadding = ButtonStyles.contentPadding
            }
            // enabled has no defaults bit and is set to true on every fresh defaults pass.
            isEnabled = true
            if (fullWidthDefault != 0) {
                isFullWidth = true
            }
            if (shapeDefault != 0) {
                resolvedShape = Shapes.rectangle
            }
        }
        composerImpl.endDefaults()
        val buttonWidth = ButtonThemes.local
        val container = Palette.accent
        val content = Palette.light
        // Disabled colours are the container at 0.3 alpha and the content at 0.8 alpha, with the
        // resolved shape.
        RuntimeEffects.provideLocal(
            buttonWidth.provides(
                ButtonTheme(
                    container, content,
                    Colors.withAlpha(0.3f, container),
                    Colors.withAlpha(0.8f, content),
                    null, null, resolvedShape, 48
                )
            ),
            ComposableLambdas.create(
                235011209,
                TextButtonContent(text, onClick, resolvedModifier, isEnabled, resolvedPadding, isFullWidth, 1),
                composerImpl
            ), composerImpl, 56
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StyledButtonRestart(
            text, onClick, resolvedModifier, isEnabled, resolvedPadding, isFullWidth, resolvedShape,
            flags, defaults
        )
    }
}

/**
 * Emits a centred box node, built the same way as in PlaylistsList, containing the empty-state
 * widget with 32-unit padding.
 */
fun EmptyState(
    state: PlaylistState,
    onEvent: Function1<*, *>,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1271369937)
    // Skips when neither state nor onEvent changed and bit 0 is clear.
    if ((((if (composerImpl.changed(state)) 4 else 2) or flags or
            (if (composerImpl.changedInstance(onEvent)) 32 else 16)) and 0x13) == 18 &&
        composerImpl.isSkipping()
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        val shadowModifier = Alignments.centerAlignment
        val messageModifier = EmptyModifier.instance
        val fill = androidx.compose.foundation.layout.d_2.c
        val measurePolicy = BoxLayout.measurePolicy(shadowModifier, false)
        val targetValues = composerImpl.compoundKeyHash
        val parentKey = composerImpl.currentLocals()
        val modifierChain = ModifierMaterializer.materialize(composerImpl, fill)
        val node = UiNodeSetters.create
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(node)
        } else {
            composerImpl.useNode()
        }
        RuntimeEffects.setNodeValue(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
        RuntimeEffects.setNodeValue(composerImpl, parentKey, UiNodeSetters.setLocals)
        val updateFactory = UiNodeSetters.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != targetValues) {
            CompositeKeyHelper.update(targetValues, composerImpl, targetValues, updateFactory)
        }
        RuntimeEffects.setNodeValue(composerImpl, modifierChain, UiNodeSetters.setModifier)
        // The content lambda captures state and onEvent.
        UiWidgets.emptyState(
            LayoutHelpers.decorate(
                androidx.compose.foundation.layout.a_2.j(messageModifier, 32, 0.0f, 2)
            ),
            ComposableLambdas.create(-645678291, PlaylistsListItem(22, state, onEvent), composerImpl),
            composerImpl, 48, 0
        )
        composerImpl.endGroup(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PlaylistsRestart(state, onEvent, flags, 1)
    }
}

/**
 * Renders items through ItemListWidget. Each item is drawn by ItemContentLambda over viewCreator.
 * fillMax selects the fill modifier and is also passed to the widget.
 */
fun ItemList(
    viewCreator: ViewFactory,
    items: List<*>,
    fillMax: Boolean,
    listState: ListState,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1790942575)
    // Bit 3 of flags selects changedInstance over changed for viewCreator.
    var dirty = if ((flags and 6) == 0) {
        (if (if ((flags and 8) == 0) composerImpl.changed(viewCreator) else composerImpl.changedInstance(viewCreator)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(items)) 32 else 16)
    }
    // 0xc00 forces slot 3 to read unchanged, because there is no fourth compared argument.
    var column = (if ((flags and 0x180) == 0) dirty or (if (composerImpl.changed(fillMax)) 256 else 128) else dirty) or 0xc00
    if ((flags and 0x6000) == 0) {
        column = column or (if (composerImpl.changed(listState)) 16384 else 8192)
    }
    if ((column and 0x2493) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val root: Modifier = EmptyModifier.instance
        val modifier: Modifier = if (fillMax) androidx.compose.foundation.layout.d_2.c else root
        val content = ComposableLambdas.create(1005336551, ItemContentLambda(viewCreator, 0), composerImpl)
        val shifted = column shr 3
        // Slots are remapped for the widget. (shifted and 0xe) moves items (bits 4-6) to the first
        // argument. (shifted and 0x1c00) moves listState (bits 13-15) to the fourth. (column shl
        // 15) and 0x1c00000 moves fillMax (bits 7-9) to the eighth.
        ItemListWidget.render(
            items,
            modifier,
            false,
            listState,
            null,
            null,
            null,
            fillMax,
            false,
            content,
            composerImpl,
            (shifted and 0x1c00) or ((shifted and 0xe) or 0x30000180) or ((column shl 15) and 0x1c00000),
            368
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ItemListRestart(viewCreator, items, fillMax, listState, flags)
    }
}

/**
 * Renders paged items through PagedListWidget with retry and load-more callbacks and the loading
 * and error slots from ListSlots. fillMax selects the fill modifier, and animate wraps it with
 * androidx.compose.animation.c_2.a.
 */
fun LoadMoreList(
    viewCreator: ViewFactory,
    items: PagingItems?,
    fillMax: Boolean,
    onLoadMore: Function0<*>,
    onRetry: Function0<*>,
    animate: Boolean,
    listState: ListState,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-544474424)
    var dirty = if ((flags and 6) == 0) {
        (if (if ((flags and 8) == 0) composerImpl.changed(viewCreator) else composerImpl.changedInstance(viewCreator)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(items)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(fillMax)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onLoadMore)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onRetry)) 16384 else 8192)
    }
    if ((0x30000 and flags) == 0) {
        dirty = dirty or (if (composerImpl.changed(animate)) 131072 else 65536)
    }
    if ((0x180000 and flags) == 0) {
        dirty = dirty or (if (composerImpl.changed(listState)) 1048576 else 524288)
    }
    // 0x92493 covers bit 0 and the seven slots; 599186 is 0x92492.
    if ((0x92493 and dirty) == 599186 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // With null items, the restart group is closed early and the function returns, so the
        // shared endRestartGroup below is not reached a second time. The early restart block uses
        // mode 0.
        if (items == null) {
            val earlyScope = composerImpl.endRestartGroup()
            if (earlyScope != null) {
                earlyScope.updateBlock = LoadMoreListRestart(
                    viewCreator, items, fillMax, onLoadMore, onRetry, animate, listState, flags, 0
                )
                return
            }
            return
        }
        var orientation: Modifier = EmptyModifier.instance
        if (fillMax) {
            orientation = androidx.compose.foundation.layout.d_2.c
        }
        // The animation wrapper is applied on top of the fill choice.
        val listModifier = if (animate) androidx.compose.animation.c_2.a(orientation) else orientation
        val targetValue = ComposableLambdas.create(-412316213, ItemContentLambda(viewCreator, 1), composerImpl)
        val loadingSlot = ListSlots.loadingSlot
        val errorSlot = ListSlots.errorSlot
        val shifted = dirty shr 3
        // Remapping starts with the first three arguments. (shifted and 0xe) moves items (bits
        // 4-6) to the first. (dirty shr 9) and 0x70 moves onRetry (bits 13-15) to the second.
        // (shifted and 0x380) moves onLoadMore (bits 10-12) to the third.
        PagedListWidget.render(
            items,
            onRetry,
            onLoadMore,
            targetValue,
            listModifier,
            false,
            listState,
            null,
            false,
            null,
            null,
            fillMax,
            loadingSlot,
            errorSlot,
            composerImpl,
            (shifted and 0x380) or ((shifted and 0xe) or 0x180c00 or ((dirty shr 9) and 0x70)) or
                ((dirty shl 3) and 0x1c00000),
            (dirty and 0x380) or 0x6c00
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LoadMoreListRestart(
            viewCreator, items, fillMax, onLoadMore, onRetry, animate, listState, flags, 1
        )
    }
}

/**
 * Renders a rounded button, light container with dark content, through OutlinedButtonContent. The
 * defaults bitmask marks arguments the caller left out: 0x10 for isLoading, 0x20 for
 * leadingContent, 0x80 for fillWidth. The restart block records the resolved values with the
 * original flags and defaults.
 */
fun OutlinedButton(
    text: String,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    leadingContent: ComposableLambda?,
    contentPadding: Padding,
    fillWidth: Boolean,
    composer: Composer,
    flags: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(206292098)
    var position = if ((flags and 6) == 0) {
        (if (composerImpl.changed(text)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        position = position or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        position = position or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    var dirty = position or 0xc00
    // A defaulted isLoading rebuilds dirty from position with 0x6c00, marking both the enabled and
    // isLoading slots unchanged.
    val loadingDefault = defaults and 0x10
    if (loadingDefault != 0) {
        dirty = position or 0x6c00
    } else if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isLoading)) 16384 else 8192)
    }
    val contentDefault = defaults and 0x20
    var resolvedContent: ComposableLambda?
    if (contentDefault != 0) {
        dirty = dirty or 0x30000
        resolvedContent = leadingContent
    } else if ((0x30000 and flags) == 0) {
        resolvedContent = leadingContent
        dirty = dirty or (if (composerImpl.changedInstance(leadingContent)) 131072 else 65536)
    } else {
        resolvedContent = leadingContent
    }
    // contentPadding is never compared; 0x80000 marks its slot unchanged whenever the caller left
    // it open.
    if ((0x180000 and flags) == 0) {
        dirty = dirty or 0x80000
    }
    val fillDefault = defaults and 0x80
    if (fillDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and flags) == 0) {
        dirty = dirty or (if (composerImpl.changed(fillWidth)) 8388608 else 4194304)
    }
    var isEnabled = enabled
    var loading = isLoading
    var fill = fillWidth
    val resolvedPadding: Padding
    // 0x492493 covers bit 0 and eight slots; 4793490 is 0x492492.
    if ((dirty and 0x492493) == 4793490 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedPadding = contentPadding
    } else {
        composerImpl.startDefaults()
        if ((flags and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resolvedPadding = contentPadding
        } else {
            // On a fresh defaults pass, loading becomes false and leading content becomes null
            // when defaulted, and fill becomes true when defaulted.
            if (loadingDefault != 0) {
                loading = false
            }
            if (contentDefault != 0) {
                resolvedContent = null
            }
            // contentPadding and enabled have no defaults bits and are always replaced here, with
            // ButtonStyles.contentPadding and true.
            resolvedPadding = ButtonStyles.contentPadding
            if (fillDefault != 0) {
                fill = true
                isEnabled = true
            } else {
                isEnabled = true
            }
        }
        composerImpl.endDefaults()
        val content = Palette.dark
        // Disabled colours are the content colour at 0.2 alpha and at 0.6 alpha.
        RuntimeEffects.provideLocal(
            ButtonThemes.local.provides(
                ButtonTheme(
                    Palette.light, content,
                    Colors.withAlpha(0.2f, content),
                    Colors.withAlpha(0.6f, content),
                    null, null, CornerShapes.rounded, 48
                )
            ),
            ComposableLambdas.create(
                593344450,
                OutlinedButtonContent(
                    text, onClick, modifier, isEnabled, loading, resolvedContent, resolvedPadding, fill
                ), composerImpl
            ), composerImpl, 56
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OutlinedButtonRestart(
            text, onClick, modifier, isEnabled, loading, resolvedContent, resolvedPadding, fill,
            flags, defaults
        )
    }
}

/**
 * Builds one Bundle per event, in input order, holding event_type and event_timestamp. An empty
 * list gives an empty result.
 */
fun toBundles(events: ArrayList<Any?>): ArrayList<Any?> {
    val bundles = ArrayList<Any?>()
    // The cast is unchecked. An element that is not an EventRecord throws ClassCastException when
    // it is read in the loop.
    for (event in events as ArrayList<EventRecord>) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.type)
        bundle.putLong("event_timestamp", event.timestamp)
        bundles.add(bundle)
    }
    return bundles
}

/**
 * Returns an absolute time, or Long.MAX_VALUE, in the same unit as now. One of three branches
 * applies: a scheduling override for periodic work, backoff when sameDay is true, or otherwise the
 * periodic or one-off timing.
 */
fun computeBackoffDelay(
    sameDay: Boolean,
    retryCount: Int,
    backoffPolicy: BackoffPolicy,
    backoffDelayDuration: Long,
    now: Long,
    runAttemptCount: Int,
    isPeriodic: Boolean,
    flexDuration: Long,
    periodIntervalDuration: Long,
    periodStartTime: Long,
    nextScheduleTimeOverride: Long
): Long {
    val duration: Long
    // The override applies only to periodic work. After any run attempt it is pushed out to at
    // least now + 900000 ms (15 minutes).
    if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        if (runAttemptCount != 0) {
            val triggerTime = now + 900000L
            if (nextScheduleTimeOverride < triggerTime) {
                return triggerTime
            }
        }
        return nextScheduleTimeOverride
    } else if (sameDay) {
        val scaleFactor: Long
        // LINEAR multiplies the delay by retryCount; any other policy doubles it per retry via
        // scalb. Example: 30000 ms with retryCount 3 gives 90000 linear or 30000 × 2^2 = 120000
        // otherwise.
        if (backoffPolicy === BackoffPolicy.LINEAR) {
            scaleFactor = (backoffDelayDuration * retryCount)
        } else {
            val mathScale = Math.scalb(
                backoffDelayDuration.toFloat(),
                retryCount - 1
            )
            scaleFactor = mathScale.toLong()
        }

        // Growth is capped at 18000000 ms (5 hours) before being added to now.
        val scaled = if (scaleFactor > 18000000L) 18000000L else scaleFactor
        duration = (now + scaled)
    } else {
        // Periodic work starts from now + flexDuration on the first attempt and from now +
        // periodStartTime on later ones.
        if (isPeriodic) {
            val baseIntervalTimeline = if (runAttemptCount == 0) now + flexDuration else now + periodStartTime
            // The adjustment start − interval is applied only on the first attempt, and only when
            // periodIntervalDuration differs from periodStartTime.
            if (!(periodIntervalDuration == periodStartTime || runAttemptCount != 0)) {
                duration = (periodStartTime - periodIntervalDuration + baseIntervalTimeline)
            } else {
                duration = baseIntervalTimeline
            }
        } else {
            // A now of -1 means no scheduled time, reported as Long.MAX_VALUE.
            if (now == -1L) {
                return Long.MAX_VALUE
            }
            duration = (now + flexDuration)
        }
    }
    return duration
}

/**
 * Computes a Poly1305 one-time authenticator. Key bytes 0-15 give r and bytes 16-31 give s. Values
 * are kept as five 26-bit limbs in Longs so products never overflow. An empty message skips the
 * loop, leaving h = 0, so the tag is s alone.
 */
fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
    if (key.size != 32) {
        throw IllegalArgumentException("The key length in bytes must be 32.")
    }
    // r is clamped as Poly1305 requires and split into 26-bit limbs. Overlapping 32-bit reads at
    // offsets 0, 3, 6, 9 and 12 are shifted right by 0, 2, 4, 6 and 8.
    val r0: Long = readUnsignedIntLe(key, 0) and 0x3ffffffL
    val r1: Long = (readUnsignedIntLe(key, 3) shr 2) and 0x3ffff03L
    val r2: Long = (readUnsignedIntLe(key, 6) shr 4) and 0x3ffc0ffL
    val r3: Long = (readUnsignedIntLe(key, 9) shr 6) and 0x3f03fffL
    val r4: Long = (readUnsignedIntLe(key, 12) shr 8) and 0xfffffL
    // Since 2^130 ≡ 5 modulo p = 2^130 − 5, each limb product that lands at or above 2^130 is
    // folded back by using r × 5.
    val s1: Long = r1 * 5L
    val s2: Long = r2 * 5L
    val s3: Long = r3 * 5L
    val s4: Long = r4 * 5L
    // The 17-byte buffer is reused for every block: 16 data bytes plus room for the appended 1
    // bit.
    val paddedChunk = ByteArray(17)
    var h1: Long = 0
    var h2: Long = 0
    var h3: Long = 0
    var h4: Long = 0
    var h0: Long = 0
    var i = 0
    while (i < message.size) {
        var blockSize: Int = Math.min(16, message.size - i)
        System.arraycopy(message, i, paddedChunk, 0, blockSize)
        // A full block puts the 1 at index 16, which enters m4 at bit 24, that is, bit 128 of the
        // number. A short final block has its 1 inside the first 16 bytes, and the tail is zeroed
        // to clear bytes left by the previous block.
        paddedChunk[blockSize] = 1
        if (blockSize != 16) {
            blockSize++
            Arrays.fill(paddedChunk, blockSize, 17, 0.toByte())
        }
        val m0 = h0 + (readUnsignedIntLe(paddedChunk, 0) and 0x3ffffffL)
        val m1 = h1 + ((readUnsignedIntLe(paddedChunk, 3) shr 2) and 0x3ffffffL)
        val m2 = h2 + ((readUnsignedIntLe(paddedChunk, 6) shr 4) and 0x3ffffffL)
        val m3 = h3 + ((readUnsignedIntLe(paddedChunk, 9) shr 6) and 0x3ffffffL)
        val m4 = h4 + (((readUnsignedIntLe(paddedChunk, 12) shr 8) and 0x3ffffffL) or
            (paddedChunk[16].toInt() shl 24).toLong())
        // d0 to d4 are the limbs of (h + m) × r. The low 26 bits of each limb are kept, and its
        // carry is added to the next.
        val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
        val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
        val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
        val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
        val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)
        h4 = d4 and 0x3ffffffL
        // The carry out of the top limb is multiplied by 5 and added to limb 0, and limb 0's own
        // carry then moves into limb 1.
        val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
        i += 16
        h2 = d2 and 0x3ffffffL
        h3 = d3 and 0x3ffffffL
        h0 = carry and 0x3ffffffL
        h1 = (d1 and 0x3ffffffL) + (carry shr 26)
    }
    // Final carry propagation
    val c2 = h2 + (h1 shr 26)
    val f2 = c2 and 0x3ffffffL
    val c3 = h3 + (c2 shr 26)
    val f3 = c3 and 0x3ffffffL
    val c4 = h4 + (c3 shr 26)
    val f4 = c4 and 0x3ffffffL
    // The carry out of limb 4 wraps into limb 0 multiplied by 5, as in the loop, and limb 0's
    // overflow then goes into limb 1.
    val c0 = (c4 shr 26) * 5L + h0
    val f0 = c0 and 0x3ffffffL
    val f1 = (h1 and 0x3ffffffL) + (c0 shr 26)
    // Compute h - p and pick it when it does not underflow
    val g0 = f0 + 5L
    val g1 = f1 + (g0 shr 26)
    val g2 = f2 + (g1 shr 26)
    val g3 = f3 + (g2 shr 26)
    // Subtracting 67108864 (2^26) from the top limb completes g = h + 5 − 2^130. A negative g4
    // means h was below p.
    val g4 = f4 + (g3 shr 26) - 67108864L
    // The arithmetic shift spreads the sign bit, so keepH is all ones when h < p and zero
    // otherwise. The masks then select h or g without a branch.
    val keepH = g4 shr 63
    val keepG = keepH.inv()
    val o1 = (f1 and keepH) or (g1 and 0x3ffffffL and keepG)
    val o2 = (f2 and keepH) or (g2 and 0x3ffffffL and keepG)
    val o3 = (f3 and keepH) or (g3 and 0x3ffffffL and keepG)
    // The limbs are repacked into four 32-bit words, and key bytes 16-31 (s) are added word by
    // word. Each word's overflow carries into the next, and the carry out of the last word is
    // dropped (mod 2^128).
    val w0 = readUnsignedIntLe(key, 16) +
        (((f0 and keepH) or (g0 and 0x3ffffffL and keepG) or (o1 shl 26)) and 0xffffffffL)
    val w1 = readUnsignedIntLe(key, 20) + (((o1 shr 6) or (o2 shl 20)) and 0xffffffffL) + (w0 shr 32)
    val w2 = readUnsignedIntLe(key, 24) + (((o2 shr 12) or (o3 shl 14)) and 0xffffffffL) + (w1 shr 32)
    val w3 = (readUnsignedIntLe(key, 28) +
        (((o3 shr 18) or (((f4 and keepH) or (g4 and keepG)) shl 8)) and 0xffffffffL) +
        (w2 shr 32)) and 0xffffffffL
    val output = ByteArray(16)
    writeUnsignedIntLe(
        output,
        w0 and 0xffffffffL,
        0
    )
    writeUnsignedIntLe(
        output,
        w1 and 0xffffffffL,
        4
    )
    writeUnsignedIntLe(
        output,
        w2 and 0xffffffffL,
        8
    )
    // w3 was already masked to 32 bits when it was computed.
    writeUnsignedIntLe(output, w3, 12)
    return output
}

/**
 * Decodes hexadecimal text, accepting upper or lower case. Odd length or any non-hex character
 * throws IllegalArgumentException; an empty string gives an empty array. Example: "0aFF" gives
 * bytes 10 and −1.
 */
fun hexToBytes(hex: String): ByteArray {
    if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }
    val bytes = ByteArray(hex.length / 2)
    for (i in bytes.indices) {
        val high: Int = Character.digit(hex.get(i * 2), 16)
        val low: Int = Character.digit(hex.get(i * 2 + 1), 16)
        if (high == -1 || low == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }
        // high × 16 + low ranges from 0 to 255; toByte maps values above 127 to negative bytes.
        bytes[i] = (high * 16 + low).toByte()
    }
    return bytes
}

/**
 * Encodes each byte as two lowercase hex digits after masking it to 0-255. Example: byte −1
 * becomes 255 and "ff", and byte 10 becomes "0a".
 */
fun bytesToHex(bytes: ByteArray): String {
    val sb = StringBuilder(2 * bytes.size)
    for (x in bytes) {
        val b: Int = x.toInt() and 0xFF
        sb.append("0123456789abcdef".get(b / 16))
        sb.append("0123456789abcdef".get(b % 16))
    }
    return sb.toString()
}

/**
 * Removes newlines and the PEM BEGIN/END lines, then decodes the Base64 body as an X.509 RSA
 * public key. Malformed Base64 makes Base64.decode throw IllegalArgumentException, and bytes that
 * are not a valid RSA key spec give InvalidKeySpecException.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun parsePublicKey(key: String): PublicKey {
    val cleanKey = key.replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    val keyBytes = Base64.decode(cleanKey, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(keyBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(keySpec)
}

@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchPublicKeyByKid(kid: String): String? {
    val httpsUrl = URL(
        "https",
        "www." + AccessTokenManager.domain,
        "/.well-known/oauth/openid/keys/"
    )
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val keyRef = Ref.ObjectRef<String>()
    val task = KeyFetchTask(
        httpsUrl, keyRef, kid,
        lock, condition
    )
    AccessTokenManager.executor()
        .execute(task)
    lock.lock()
    try {
        // The wait is capped at 5000 ms. An interrupt during the wait throws InterruptedException,
        // and the lock is still released by finally.
        condition.await(5000, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    return keyRef.element
}

/**
 * Keeps calling get() through interrupts and returns the result or lets get()'s exception
 * propagate. In every exit path, a swallowed interrupt is restored on the current thread.
 */
fun getUninterruptibly(future: Future<*>): Any? {
    var interrupted = false
    try {
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Reuses the cached DatabaseReader only when it wraps a database equal to sqLiteDatabase.
 * Otherwise a new wrapper replaces the cached one in refHolder, so only the latest wrapper is
 * kept.
 */
fun getOrCreateDatabaseWrapper(
    refHolder: RefHolder,
    sqLiteDatabase: SQLiteDatabase
): DatabaseReader {
    val cached = refHolder.value as DatabaseReader?
    if (cached != null) {
        if (cached.database == sqLiteDatabase) {
            return cached
        }
    }
    val newWrapper = DatabaseReader(sqLiteDatabase)
    refHolder.value = newWrapper
    return newWrapper
}

