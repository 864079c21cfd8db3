// Out of the build: only *Uncalled files (app/filters/ComposeLambdaUncalled, app/ui/compose/ParameterizedLambdaUncalled) reference
// app.video.presenter.ActionForwarder (a merged function reference of view models that exist nowhere); it has errors of its own.
package app.video.presenter

import com.meldetor.shared.api.model.UnavailableVideo
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import kotlin.jvm.internal.FunctionReferenceImpl
import reactive.EventSink
import recommendations.RecommendationAction
import recommendations.RecommendationsViewModel
import app.rewind.RewindUiEvent
import rewind.RewindViewModel
import search.SearchAction
import app.search7.SearchViewModel
import app.effects.SearchEvent
import app.search7.SearchEventType
import searchevents.SearchEventTypesViewModel
import searchevents.SearchEventsViewModel
import app.search5.SearchFocusEvent
import searchfocus.SearchFocusViewModel
import sharedflow.SharedFlowAction
import sharedflow.SharedFlowViewModel
import subjects.EventSubject
import videosearch.VideoSearchTabEvent
import videosearch.VideoSearchTabViewModel

/** Bound method reference that passes its argument to the receiver; [action] selects receiver type and method. */
class ActionForwarder : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Selects in invoke which receiver type and method get the argument; the short constructor
     * also derives its reflection metadata from it.
     */
    val action: Int

    /**
     * Passes every piece of function-reference metadata straight to FunctionReferenceImpl and
     * keeps only action for dispatch.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        action: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.action = action
    }

    /**
     * Uses arity 1 and flags 0 and derives owner, name and signature from action. For example,
     * action 7 yields EventSubject, onNext and onNext(Ljava/lang/Object;)V, and action 2 yields
     * RewindViewModel with submitAction.
     */
    constructor(receiver: Any?, action: Int) : super(
        1,
        receiver,
        when (action) {
            // Only actions 2, 7 and 13 get their own owner class; every other action reports
            // RecommendationsViewModel.
            2 -> RewindViewModel::class.java
            7 -> EventSubject::class.java
            13 -> SearchEventTypesViewModel::class.java
            else -> RecommendationsViewModel::class.java
        },
        when (action) {
            7 -> "onNext"
            else -> "submitAction"
        },
        when (action) {
            // These are JVM descriptors: onNext takes an Object and submitAction takes a UIAction,
            // and both return void.
            7 -> "onNext(Ljava/lang/Object;)V"
            else -> "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V"
        },
        0,
    ) {
        this.action = action
    }

    /**
     * The casts to generic EventSink and EventSubject cannot be checked at run time, which is why
     * the warning is suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts the argument to the type its receiver accepts, so a mismatched value
        // throws ClassCastException before the receiver is called.
        when (action) {
            0 -> {
                // Actions 0, 4, 5, 6 and 11 push into an EventSink, and 7 and 9 push into an
                // EventSubject; all other actions call submitAction on a view model.
                val video = value as Video
                (receiver as EventSink<Any?>).onNext(video)
            }
            1 -> {
                val recommendationAction = value as RecommendationAction
                (receiver as RecommendationsViewModel).submitAction(recommendationAction)
            }
            2 -> {
                val event = value as RewindUiEvent
                (receiver as RewindViewModel).submitAction(event)
            }
            3 -> {
                val searchAction = value as SearchAction
                (receiver as SearchViewModel).submitAction(searchAction)
            }
            4 -> {
                // Actions 4, 5 and 6 behave the same: each forwards a String to the sink.
                val text = value as String
                (receiver as EventSink<Any?>).onNext(text)
            }
            5 -> {
                val text = value as String
                (receiver as EventSink<Any?>).onNext(text)
            }
            6 -> {
                val text = value as String
                (receiver as EventSink<Any?>).onNext(text)
            }
            7 -> {
                val video = value as UnavailableVideo
                (receiver as EventSubject<Any?>).onNext(video)
            }
            8 -> {
                val event = value as SearchFocusEvent
                (receiver as SearchFocusViewModel).submitAction(event)
            }
            9 -> {
                val item = value as MusicItem
                (receiver as EventSubject<Any?>).onNext(item)
            }
            10 -> {
                val event = value as VideoSearchTabEvent
                (receiver as VideoSearchTabViewModel).submitAction(event)
            }
            11 -> {
                // Action 11 forwards Unit, so the sink receives a signal with no payload.
                val unit = value as Unit
                (receiver as EventSink<Any?>).onNext(unit)
            }
            12 -> {
                val event = value as SearchEvent
                (receiver as SearchEventsViewModel).submitAction(event)
            }
            13 -> {
                val eventType = value as SearchEventType
                (receiver as SearchEventTypesViewModel).submitAction(eventType)
            }
            else -> {
                // Any action above 13 or below 0 ends up here and expects a SharedFlowAction.
                val sharedFlowAction = value as SharedFlowAction
                (receiver as SharedFlowViewModel).submitAction(sharedFlowAction)
            }
        }
        // Callers always get Unit, never anything the receiver produced.
        return Unit
    }
}
