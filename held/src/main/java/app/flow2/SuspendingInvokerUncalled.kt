/*
 * A suspend function object whose integer variant, fixed at construction, chooses what each call
 * does with two arguments. Most variants cast the captured subject to a view model and pass it a
 * BaseInterface built from the second argument as a UiError plus a small tag. The other variants
 * run a captured drag block, forward progress updates, clean up a store without cancellation,
 * report an error, or drain a channel into a dispatcher.
 */
package app.flow2

import app.account.AccountViewModel
import addmusic.AddMusicViewModel
import evbevia.NameValdeDexViewModel
import app.ai.ValdeDexViewModel
import app.beltara.createplaylist.ValdeDexViewModel as CreatePlaylistViewModel
import ai.telvelio.AiTelveLioViewModel
import app.coroutine2.RhythmViewModel
import app.draggable.DragScopeImpl
import app.effects.AddVideoViewModel
import app.events.ErrorReporter
import app.feedback.FeedbackViewModel
import app.filters.FiltersViewModel
import app.progress.ProgressUpdate
import app.rewind.RewindViewModel
import app.search3.SearchViewModel
import app.search5.SearchViewModel as Search5ViewModel
import app.search6.VideoSearchViewModel
import app.store.ErrorEvent
import app.store.EventDispatcher
import app.store.Store
import app.store.StoreCleanup
import app.util.ValueHolder
import ui.error.UiError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Suspend function shared by several screens; [variant] selects what it does
 * with the captured [subject] and [argument].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SuspendingInvoker : suspend (Any?, Any?) -> Any? {

    private val variant: Int

    /**
     * Holds whatever the chosen variant casts: a view model, a block, a channel, a reporter or a
     * dispatcher.
     */
    private var subject: Any? = null

    /**
     * Read only by variants 4 and 12, where it must be a ValueHolder or a Store.
     */
    private var argument: Any? = null

    // Used for the variant that forwards progress updates to a collector.
    constructor(arity: Int, completion: Continuation<*>?) {
        variant = 7
    }

    constructor(subject: Any?, completion: Continuation<*>?, variant: Int) {
        this.variant = variant
        this.subject = subject
    }

    constructor(argument: Any?, subject: Any?, completion: Continuation<*>?, variant: Int) {
        this.variant = variant
        this.argument = argument
        this.subject = subject
    }

    /**
     * Only variant 7 reads first. A value of the wrong type for the variant fails at its cast with
     * a ClassCastException.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            // From variant 5 on, the tag differs from the variant: variant 5 passes 4, variant 8
            // passes 6 and variant 19 passes 14.
            0 -> (subject as FlowViewModel).collect(BaseInterface(second as UiError, 0))
            1 -> (subject as AccountViewModel).collect(BaseInterface(second as UiError, 1))
            2 -> (subject as AddMusicViewModel).collect(BaseInterface(second as UiError, 2))
            3 -> (subject as NameValdeDexViewModel).collect(BaseInterface(second as UiError, 3))
            4 -> {
                // The block gets the value unwrapped from the captured ValueHolder. Its result is
                // dropped, since invoke then returns Unit.
                val block = subject as suspend (DragScopeImpl) -> Any?
                block((argument as ValueHolder).value as DragScopeImpl)
            }
            5 -> (subject as ValdeDexViewModel).collect(BaseInterface(second as UiError, 4))
            6 -> (subject as CreatePlaylistViewModel).collect(BaseInterface(second as UiError, 5))
            7 -> {
                // Only this variant returns early, giving a Boolean instead of Unit.
                val collector = first as FlowCollector<Any?>
                val update = second as ProgressUpdate
                collector.emit(update)
                // Keep collecting until the final update has been emitted.
                return !update.isFinal
            }
            8 -> (subject as AiTelveLioViewModel).collect(BaseInterface(second as UiError, 6))
            9 -> (subject as RhythmViewModel).collect(BaseInterface(second as UiError, 7))
            10 -> (subject as AddVideoViewModel).collect(BaseInterface(second as UiError, 8))
            11 -> (subject as FeedbackViewModel).collect(BaseInterface(second as UiError, 9))
            12 -> {
                val channel = subject as SendChannel<*>
                // NonCancellable lets the store and channel cleanup finish even when the calling
                // coroutine is already cancelled.
                withContext(NonCancellable, StoreCleanup(argument as Store, channel, null))
            }
            13 -> {
                // Here second must be a Throwable, because the handler gets it wrapped in an
                // ErrorEvent.
                val handler = (subject as ErrorReporter).handler as suspend (ErrorEvent) -> Any?
                handler(ErrorEvent(second as Throwable))
            }
            14 -> {
                val dispatcher = subject as EventDispatcher
                val channel = second as ReceiveChannel<*>
                try {
                    for (item in channel) {
                        // The CLOSED marker is matched by identity and ends the loop without being
                        // dispatched.
                        if (item === EventDispatcher.CLOSED) {
                            EventDispatcher.release(dispatcher)
                            break
                        }
                        dispatcher.dispatch(item)
                    }
                } finally {
                    // This release runs however the loop ends, including by exception or
                    // cancellation.
                    EventDispatcher.release(dispatcher)
                }
            }
            15 -> (subject as FiltersViewModel).collect(BaseInterface(second as UiError, 10))
            16 -> (subject as RewindViewModel).collect(BaseInterface(second as UiError, 11))
            17 -> (subject as SearchViewModel).collect(BaseInterface(second as UiError, 12))
            18 -> (subject as Search5ViewModel).collect(BaseInterface(second as UiError, 13))
            19 -> (subject as VideoSearchViewModel).collect(BaseInterface(second as UiError, 14))
            else -> (subject as RewindViewModel).collect(BaseInterface(second as UiError, 15))
        }
        // Every variant except 7 ends here, so it returns Unit.
        return Unit
    }
}
