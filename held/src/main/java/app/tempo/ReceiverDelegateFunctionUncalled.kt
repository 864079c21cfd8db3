/*
 * Adapts one-argument callbacks into calls on a bound receiver, with the call chosen by an integer
 * case index. A caller builds ReceiverDelegateFunction with a receiver and a case. Each invoke
 * casts the stored receiver and the argument to that case's types and forwards the argument to one
 * of these: a view setter, an onNext, a submitAction, a duration formatter, or a
 * table-invalidation dispatch. The companion supplies the owner, name and signature handed to the
 * function-reference base class, and invoke never reads them. Every case except the duration
 * formatter returns Unit.
 */
package app.tempo

import addmusic.AddMusicAction
import addmusic.AddMusicViewModel
import addvideo.AddVideoAction
import addvideo.AddVideoViewModel
import app.search2.CreatePlaylistAction
import beltara.createplaylist.CreatePlaylistViewModel
import valdedex.NameValdeDexAction
import evbevia.NameValdeDexViewModel
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ai.AiAction
import app.ai.AiViewModel
import app.bridge.BridgeEvent
import app.bridge.BridgeEventTask
import app.bridge.EventBridge
import app.db.ObserverWrapper
import app.db.TableInvalidationTracker
import app.events.EventRelay
import app.events.EventSubject
import app.feedback.FeedbackAction
import app.feedback.FeedbackViewModel
import app.relay.RelaySubject
import app.stream.StreamProcessor
import app.textinput.TextEventSubject
import formatting.DurationFormatter
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.api.model.Video
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The full constructor takes arity, owner, name, signature and flags directly. Only caseIndex
 * drives invoke, and the object passed as boundReceiver is the receiver that invoke casts.
 */
class ReceiverDelegateFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Fixes arity at 1 and flags at 0 and derives the reference metadata from caseIndex, so
     * callers supply only the receiver and the case.
     */
    constructor(boundReceiver: Any?, caseIndex: Int) : this(
        1,
        boundReceiver,
        ownerOf(caseIndex),
        nameOf(caseIndex),
        signatureOf(caseIndex),
        0,
        caseIndex,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A receiver or argument of the wrong type for the case throws ClassCastException. A null
        // argument also throws where it is cast to Boolean, Number or a non-null model. Any
        // caseIndex outside 0..28, negative ones included, falls to the last branch and is treated
        // as a StreamProcessor of Video.
        return when (caseIndex) {
            0 -> {
                (receiver as TextView).text = p1 as CharSequence?
                Unit
            }
            1 -> {
                (receiver as TextView).isEnabled = p1 as Boolean
                Unit
            }
            // Widens any Number to Long before formatting, so an Int 90 becomes 90L. This is the
            // one case that returns the callee's result instead of Unit.
            2 -> (receiver as DurationFormatter).format((p1 as Number).toLong())
            3 -> {
                (receiver as EventRelay<PlaylistItem>).onNext(p1 as PlaylistItem)
                Unit
            }
            4 -> {
                (receiver as EventSubject<PlaylistItem>).onNext(p1 as PlaylistItem)
                Unit
            }
            5 -> {
                (receiver as AddMusicViewModel).submitAction(p1 as AddMusicAction)
                Unit
            }
            6 -> {
                // Takes the ids of invalidated tables and notifies each registered observer that
                // watches at least one of them.
                val invalidatedTableIds = p1 as Set<Int>
                val tracker = receiver as TableInvalidationTracker
                val lock = tracker.observerLock
                // The observer map is copied to a list while the lock is held, and the finally
                // block releases the lock even if the copy throws. Observers are then called
                // without holding the lock.
                lock.lock()
                val wrappers: List<ObserverWrapper> = try {
                    tracker.observerMap.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in wrappers) {
                    val tableIds = wrapper.tableIds
                    // Collects the watched table names that were hit, reading tableIds and
                    // tableNames as parallel lists by index.
                    val invalidatedTables: Set<String> = when (tableIds.size) {
                        // An observer watching no tables is never notified.
                        0 -> emptySet()
                        // With one watched table, the wrapper's prebuilt singleTableSet is reused
                        // instead of building a new set.
                        1 -> if (invalidatedTableIds.contains(tableIds[0])) wrapper.singleTableSet else emptySet()
                        else -> buildSet {
                            // Example: tableIds [4, 9], tableNames ["songs", "likes"] and
                            // invalidated {9, 12} yield {"likes"}. Id 12 matches no watched table
                            // and is ignored.
                            tableIds.forEachIndexed { index, tableId ->
                                if (invalidatedTableIds.contains(tableId)) {
                                    add(wrapper.tableNames[index])
                                }
                            }
                        }
                    }
                    // Observers whose tables were untouched get no callback, rather than one with
                    // an empty set.
                    if (invalidatedTables.isNotEmpty()) {
                        wrapper.observer.onInvalidated(invalidatedTables)
                    }
                }
                Unit
            }
            7 -> {
                (receiver as EventSubject<Video>).onNext(p1 as Video)
                Unit
            }
            8 -> {
                (receiver as EventSubject<Video>).onNext(p1 as Video)
                Unit
            }
            9 -> {
                (receiver as EventSubject<Video>).onNext(p1 as Video)
                Unit
            }
            10 -> {
                (receiver as AddVideoViewModel).submitAction(p1 as AddVideoAction)
                Unit
            }
            11 -> {
                (receiver as TextView).isEnabled = p1 as Boolean
                Unit
            }
            12 -> {
                (receiver as StreamProcessor<Video>).onNext(p1 as Video)
                Unit
            }
            13 -> {
                (receiver as CreatePlaylistViewModel).submitAction(p1 as CreatePlaylistAction)
                Unit
            }
            14 -> {
                (receiver as TextView).text = p1 as CharSequence?
                Unit
            }
            15 -> {
                (receiver as TextView).text = p1 as CharSequence?
                Unit
            }
            16 -> {
                (receiver as TextView).text = p1 as CharSequence?
                Unit
            }
            17 -> {
                (receiver as StreamProcessor<AddToFavorites>).onNext(p1 as AddToFavorites)
                Unit
            }
            18 -> {
                (receiver as NameValdeDexViewModel).submitAction(p1 as NameValdeDexAction)
                Unit
            }
            19 -> {
                val event = p1 as BridgeEvent
                val bridge = receiver as EventBridge
                // Posts the event to the main looper instead of handling it inline. Invoke returns
                // at once, and the bridge work runs later on the main thread whatever thread
                // called invoke.
                Handler(Looper.getMainLooper()).post(BridgeEventTask(0, bridge, event))
                Unit
            }
            20 -> {
                (receiver as FeedbackViewModel).submitAction(p1 as FeedbackAction)
                Unit
            }
            21 -> {
                (receiver as AppCompatImageView).isEnabled = p1 as Boolean
                Unit
            }
            22 -> {
                (receiver as RelaySubject<Video?>).onNext(p1 as Video?)
                Unit
            }
            23 -> {
                (receiver as RelaySubject<Video?>).onNext(p1 as Video?)
                Unit
            }
            24 -> {
                (receiver as RelaySubject<Video?>).onNext(p1 as Video?)
                Unit
            }
            25 -> {
                (receiver as AppCompatImageView).isEnabled = p1 as Boolean
                Unit
            }
            26 -> {
                (receiver as StreamProcessor<AddToFavorites>).onNext(p1 as AddToFavorites)
                Unit
            }
            27 -> {
                (receiver as AiViewModel).submitAction(p1 as AiAction)
                Unit
            }
            28 -> {
                (receiver as TextEventSubject<String?>).onNext(p1 as String?)
                Unit
            }
            else -> {
                (receiver as StreamProcessor<Video>).onNext(p1 as Video)
                Unit
            }
        }
    }

    /**
     * These lookups use the same caseIndex as invoke, and any case not listed falls to each
     * lookup's else branch.
     */
    companion object {
        // Owner, name and JVM signature of the referenced function for each case.
        private fun ownerOf(caseIndex: Int): Class<*> = when (caseIndex) {
            0, 1, 11, 14, 15, 16 -> TextView::class.java
            7, 8, 9 -> EventSubject::class.java
            10 -> AddVideoViewModel::class.java
            13 -> CreatePlaylistViewModel::class.java
            18 -> NameValdeDexViewModel::class.java
            22, 23, 24 -> RelaySubject::class.java
            28 -> TextEventSubject::class.java
            else -> AddMusicViewModel::class.java
        }

        private fun nameOf(caseIndex: Int): String = when (caseIndex) {
            0, 14, 15, 16 -> "setText"
            1, 11 -> "setEnabled"
            7, 8, 9, 22, 23, 24, 28 -> "onNext"
            else -> "submitAction"
        }

        private fun signatureOf(caseIndex: Int): String = when (caseIndex) {
            0, 14, 15, 16 -> "setText(Ljava/lang/CharSequence;)V"
            1, 11 -> "setEnabled(Z)V"
            7, 8, 9, 22, 23, 24, 28 -> "onNext(Ljava/lang/Object;)V"
            else -> "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V"
        }
    }
}
