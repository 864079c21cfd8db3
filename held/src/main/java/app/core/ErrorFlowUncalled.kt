/*
 * Acts as a flow collector whose integer kind decides what happens to each emitted value.
 * Depending on the kind, it maps the value, filters it, stores it, or reacts to it before
 * forwarding it to the collector held in target. target and argument mean different things for
 * each kind, so they are cast per branch. Kinds 3 and 4 end collection by throwing
 * AbortFlowException with this collector as owner, and the two secondary constructors fix those
 * kinds with the right field order. A separate ErrorFlow extension handles event kinds 16 to 18
 * with callbacks, a share chooser, the keyboard and a pager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.core
import android.app.PendingIntent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.loader.LoaderClose
import app.loader.LoaderEvent
import app.search3.NavigateToLoader
import app.rewind.CloseRewind
import app.rewind.OpenShareImagesChooser
import app.rewind.RewindEvent
import app.search7.ClearContinuation
import app.search7.OpenTab
import app.search7.SelectTab
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.appcompose.R
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.ai.ValdeDexViewModel
import app.galvinix.SwitchingFlow
import beltara.createplaylist.OpenPlaylistNaming
import app.filters.PlaylistFlowClose
import beltara.createplaylist.PlaylistFlowMarker
import app.flow.timing.DelayedEmitter
import app.flow2.SearchHistoryHeader
import app.flow2.SearchHistoryItem
import app.flow2.SearchPlaceholder
import app.injection2.TaggedHolder
import app.loader.LoaderClose
import app.loader.LoaderEvent
import app.search3.NavigateToLoader
import app.paging.LoadInProgress
import app.paging.LoadRequest
import app.paging.PagingController
import app.paging.PagingState
import app.rewind.CloseRewind
import app.rewind.OpenShareImagesChooser
import app.rewind.RewindEvent
import search.history.SearchHistoryEntry
import app.search7.ClearContinuation
import app.search7.OpenTab
import app.search7.SearchTab
import app.search7.SelectTab
import app.status.ParcelableViewStatus
import app.status.StatusForAll
import app.status.StatusForItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.appcompose.R
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import ui.error.UiError
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.first

// Branches of ErrorFlow that no caller builds (kind built: 10, 16, 17, 18), moved verbatim.
class ErrorFlowUncalled(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 10 and any kind not listed here reach the else branch and throw
     * IllegalArgumentException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The stored string may be missing, in which case null is wrapped and forwarded.
                val preferences = value as b2.b_2
                val text = preferences.c(PreferenceKeys.key) as String?
                (target as FlowCollector<Any?>).emit(ParserProvider(text))
            }
            1 -> {
                val entries = value as List<*>
                // Two entries give three items, a header followed by one item per phrase. An empty
                // list gives only the placeholder.
                val items = if (entries.isNotEmpty()) {
                    listOf(SearchHistoryHeader) + entries.map { SearchHistoryItem((it as SearchHistoryEntry).phrase) }
                } else {
                    listOf(SearchPlaceholder)
                }
                (target as FlowCollector<Any?>).emit(items)
            }
            2 -> {
                (target as K4.j_2).e(argument as O4.r_2, value as K4.c_2)
            }
            // The predicate is called as a suspend function through the raw continuation. If it
            // suspends, the Boolean arrives on resumption.
            3 -> {
                // Forwards values while the predicate holds, then stops the collection.
                val passed = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (argument as X1.p_2).invoke(value, continuation)
                } as Boolean
                // The first failing value is not forwarded. With the predicate "below 3" and
                // values 1, 2, 5, 1, it forwards 1 and 2 and stops at 5.
                if (passed) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                // Stores the first value matching the predicate and stops the collection.
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (argument as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                // isInstance is false for null, so null values are never forwarded.
                if ((argument as KClass<*>).isInstance(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                val preferences = value as b2.b_2
                val holder = argument as TaggedHolder
                // A missing stored value falls back to the holder's secondary value.
                val stored = preferences.c(holder.primary as b2.f_2)
                (target as FlowCollector<Any?>).emit(stored ?: holder.secondary)
            }
            // Suspends until emitAfterDelay has also emitted the clearing null.
            7 -> emitAfterDelay(value as UiError)
            8 -> {
                val request = value as LoadRequest
                // Init and Refresh are always forwarded. Other requests are dropped while a load
                // is in progress or once every item is loaded.
                if (request != LoadRequest.Init && request != LoadRequest.Refresh) {
                    val controller = argument as PagingController
                    if ((controller.state.value as PagingState).status is LoadInProgress) {
                        return
                    }
                    val state = controller.state.value as PagingState
                    // With 40 items and a total of 40, the request is dropped. A total of 0 drops
                    // every such request.
                    if (state.items.size >= state.totalCount) {
                        return
                    }
                }
                (target as FlowCollector<Any?>).emit(value)
            }
            9 -> {
                val status = value as ParcelableViewStatus
                // && binds tighter than ||, so every StatusForAll is forwarded, while a
                // StatusForItem is forwarded only when its id equals argument.
                if (status is StatusForItem && status.itemId == argument || status is StatusForAll) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            // A launch happens only when both values are specified and their low 32-bit floats
            // differ. Otherwise e is called inline, so this collector waits for it.
            11 -> {
                val packed = (value as w0.b_2).a
                val animatable = target as B.e_2
                // Masked comparison against the packed NaN pair marks an unspecified value.
                if (((animatable.d() as w0.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as w0.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (argument as CoroutineScope).launch(
                        block = X.D_2(animatable, packed, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animatable.e(continuation, w0.b_2(packed))
                    }
                }
            }
            // Press interactions go to z0 or to L depending on K. All other interactions update
            // the node's state layer and possibly start an alpha animation.
            12 -> {
                val interaction = value as J.h_2
                val isPress = interaction is J.m_2
                val node = target as a0.a_2
                if (isPress) {
                    if (node.K) {
                        node.z0(interaction as J.m_2)
                    } else {
                        node.L.g(interaction)
                    }
                } else {
                    var stateLayer = node.H
                    // The state layer is built on the first non-press interaction and cached in H
                    // for later ones.
                    if (stateLayer == null) {
                        val alphaProvider = node.G
                        val bounded = node.D
                        stateLayer = A0.a_2()
                        stateLayer.a = bounded
                        stateLayer.b = alphaProvider
                        stateLayer.c = B.f_2.a(0.0f)
                        stateLayer.d = ArrayList<Any?>()
                        P0.q_2.i(node)
                        node.H = stateLayer
                    }
                    val isHoverEnter = interaction is J.f_2
                    val interactions = stateLayer.d as ArrayList<Any?>
                    if (isHoverEnter) {
                        interactions.add(interaction)
                    } else if (interaction is J.g_2) {
                        // Removes the start interaction this end refers to. If that start is
                        // absent, the list is unchanged.
                        interactions.remove(interaction.a)
                    } else if (interaction is J.d_2) {
                        interactions.add(interaction)
                    } else if (interaction is J.e_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is J.b_2) {
                        interactions.add(interaction)
                    } else if (interaction is J.c_2) {
                        interactions.remove(interaction.a)
                    } else {
                        if (interaction !is J.a_2) {
                            // Unrecognized interactions leave the layer and its recorded newest
                            // interaction untouched.
                            return
                        }
                        interactions.remove(interaction.a)
                    }
                    // The latest still-open interaction wins. For example, hover enter, then a
                    // J.d_2 start, then its matching end leaves the hover as newest.
                    val newest = interactions.lastOrNull() as J.h_2?
                    if (stateLayer.e as J.h_2? != newest) {
                        val scope = argument as CoroutineScope
                        if (newest != null) {
                            val alpha = (stateLayer.b as app.ui.lambda.U_2).invoke() as a0.b_2
                            // The target alpha depends on the incoming interaction, not on newest.
                            // In the example above the incoming end interaction gives 0.0 even
                            // though the hover is again newest.
                            var targetAlpha = 0.0f
                            if (isHoverEnter) {
                                targetAlpha = alpha.c
                            } else if (interaction is J.d_2) {
                                targetAlpha = alpha.b
                            } else if (interaction is J.b_2) {
                                targetAlpha = alpha.a
                            }
                            // The default spec is replaced only when newest is a J.d_2 or a J.b_2.
                            var spec = a0.f_2.a
                            if (newest !is J.f_2) {
                                if (newest is J.d_2) {
                                    spec = B.T0_2(45, 0, B.E_2.d)
                                } else if (newest is J.b_2) {
                                    spec = B.T0_2(45, 0, B.E_2.d)
                                }
                            }
                            scope.launch(
                                block = a0.h_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // Read before the update below, so it holds the interaction that was
                            // showing before this change.
                            val previous = stateLayer.e as J.h_2?
                            var spec = a0.f_2.a
                            if (previous !is J.f_2 && previous !is J.d_2 && previous is J.b_2) {
                                spec = B.T0_2(150, 0, B.E_2.d)
                            }
                            scope.launch(
                                block = a0.i_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Recorded so the next interaction compares against it.
                        stateLayer.e = newest
                    }
                }
            }
            13 -> {
                // Matching ignores case, but the emitted set uses the spelling in argument. For
                // example, ["Songs"] against {"songs", "x"} emits {"Songs"}.
                val changedNames = value as Set<*>
                val matched = buildSet {
                    for (name in argument as Array<String>) {
                        for (changedName in changedNames) {
                            if (name.equals(changedName as String?, ignoreCase = true)) {
                                add(name)
                            }
                        }
                    }
                }
                // Nothing is emitted when no names match.
                if (matched.isNotEmpty()) {
                    (target as FlowCollector<Any?>).emit(matched)
                }
            }
            14 -> {
                val event = value as PlaylistFlowMarker
                if (event == PlaylistFlowClose) {
                    (target as () -> Any?)()
                } else {
                    if (event !is OpenPlaylistNaming) {
                        // Any marker other than close or naming throws
                        // NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                    (argument as tj.l).invoke(event.name, event.details, event.options)
                }
            }
            15 -> {
                val collector = target as FlowCollector<Any?>
                (argument as ValdeDexViewModel).reload()
                // Reload is requested before Unit is emitted, so downstream sees Unit only after
                // the reload call returns.
                collector.emit(Unit)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * Emits [error], waits until the flow built from the delay and the channel held
     * by [argument] completes, then emits null.
     */
    suspend fun emitAfterDelay(error: UiError) {
        (target as FlowCollector<Any?>).emit(error)
        // first() returns as soon as either the delayed flow or the channel yields an element,
        // then stops collecting both. If both end without an element, first throws
        // NoSuchElementException and null is never emitted.
        val delayed = SwitchingFlow(DelayedEmitter(error.duration, Unit, null))
        val channel = (argument as TaggedHolder).primary as ReceiveChannel<Any?>
        val flow = merge(delayed, channel.receiveAsFlow())
        flow.first()
        (target as FlowCollector<Any?>).emit(null)
    }

    /**
     * Kind 3 stores the collector as target and the predicate as argument.
     */
    constructor(predicate: X1.p_2, collector: FlowCollector<Any?>) : this(3, collector, predicate)

    /**
     * Kind 4 reverses that order, with the predicate as target and the result reference as
     * argument.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(4, predicate, result)
}

// ErrorFlow kinds 16 (loader), 17 (rewind share), 18 (search tabs): their only users, search3/CollectingCoroutine,
// rewind/ShowActivityCoroutine and search7/CollectSearchJob, are referenced by nothing.
private suspend fun ErrorFlow.emitMovedKinds(value: Any?) {
        // This when has no else, so any other kind does nothing here.
        when (kind) {
            16 -> {
                val event = value as LoaderEvent
                if (event == LoaderClose) {
                    (target as () -> Any?)()
                } else {
                    // Any other loader event throws NoWhenBranchMatchedException.
                    if (event !is NavigateToLoader) {
                        throw NoWhenBranchMatchedException()
                    }
                    (argument as (Any?, Any?) -> Any?)(event.destination, event.payload)
                }
            }
            17 -> {
                val event = value as RewindEvent
                if (event == CloseRewind) {
                    (target as () -> Any?)()
                } else {
                    if (event !is OpenShareImagesChooser) {
                        throw NoWhenBranchMatchedException()
                    }
                    val shareText = event.shareText
                    val context = argument as Context
                    // The share message is formatted only when share text exists; otherwise no
                    // text extra is added.
                    val message = if (shareText != null) {
                        context.getString(R.string.rewind_share_message, shareText)
                    } else {
                        null
                    }
                    // The broadcast's sender is passed to the chooser, so the receiver is notified
                    // with the item key when a target is picked.
                    val intent = Intent(context, RewindShareIntentReceiver::class.java)
                    intent.putExtra("rewind_item_key", event.rewindItemKey)
                    val broadcast = PendingIntent.getBroadcast(context, 1337, intent, 167772160)
                    val imageUris = event.imageUris
                    val shareIntent = Intent()
                    shareIntent.setType("image/*")
                    shareIntent.setFlags(1)
                    // One URI uses SEND with a single stream. Any other count, including zero,
                    // uses SEND_MULTIPLE with a list.
                    if (imageUris.size == 1) {
                        shareIntent.setAction("android.intent.action.SEND")
                        shareIntent.putExtra("android.intent.extra.STREAM", imageUris.first() as Parcelable)
                    } else {
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE")
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", ArrayList(imageUris))
                    }
                    if (message != null) {
                        shareIntent.putExtra("android.intent.extra.TEXT", message)
                    }
                    val chooser = Intent.createChooser(shareIntent, "", broadcast?.intentSender)
                    // A missing handler is recorded to Crashlytics instead of being thrown, and
                    // the message includes the chooser intent's string form.
                    try {
                        context.startActivity(chooser)
                    } catch (e: ActivityNotFoundException) {
                        val text = arrayOf(
                            "TAG: IntentHelper , message: ",
                            "No Activity found to handle Intent " + chooser,
                            " , throwable message: "
                        ).joinToString("")
                        FirebaseCrashlytics.getInstance().recordException(Throwable(text, null))
                    }
                }
            }
            18 -> {
                // OpenTab hides the keyboard when a controller is present. SelectTab scrolls the
                // pager.
                val event = value as ClearContinuation
                if (event is OpenTab) {
                    val keyboard = target as SoftwareKeyboardController?
                    if (keyboard != null) {
                        keyboard.hide()
                    }
                } else {
                    if (event !is SelectTab) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The tab's enum position is the page index, so the third tab scrolls to page
                    // 2. scrollToPage suspends this collector until the scroll finishes.
                    val ordinal = event.tab.ordinal
                    (argument as PagerState).scrollToPage(ordinal)
                }
            }
        }
}
