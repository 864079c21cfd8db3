/*
 * Hands one parameter to a receiver object according to kind. Most kinds cast the receiver to a
 * view model, subject, observer or listener, pass it the parameter and return Unit. Kind 9 returns
 * the audio player's boolean answer. Kind 4 drives the home container's loading indicators and
 * queued page updates. A kind with no branch yields null. ownerOfUncalled maps a kind to its
 * owning class, and the second dispatcher covers kinds 15 and 26.
 */
package app.provider
import app.filters.PlaylistSource
import app.coroutine2.RhythmViewModel
import app.coroutine2.SelectionAction

import androidx.appcompat.widget.AppCompatImageView
import app.player2.AudioPlayer
import app.browse.BrowseEvent
import app.browse.BrowseViewModel
import app.cast4.CastPlayerControls
import app.either.BreakTimeOption
import app.coroutines.FailureHandler
import app.galvinix.MusicFlowStep
import app.galvinix.MusicSearchViewModel
import app.feedback.QueryMapper
import app.flow2.SearchState
import app.home.HomeContainer
import app.home.PageUpdateBlock
import app.list.ListUpdate
import app.media.LoadFailureListener
import app.effects.SearchEvent
import app.search.SearchViewModel
import app.search.SectionAction
import app.searchresults.ResultsAction
import app.searchresults.SearchResultsViewModel
import kotlinx.coroutines.launch

// Cases of ForwardingFunction that no caller selects, moved verbatim.
private fun ForwardingFunction.uncalledCases(param: Any?): Any? {
    // Each branch exits with its own return, so the value of the when only matters for the else
    // branch, which gives null.
    return when (kind) {
            0 -> {
                (receiver as EventSubject<Any>).onNext(param as Unit)
                return Unit
            }

            1 -> {
                (receiver as SearchViewModel).submitAction(param as SectionAction)
                return Unit
            }

            2 -> {
                (receiver as MusicSearchViewModel).submitAction(param as MusicFlowStep)
                return Unit
            }

            3 -> {
                (receiver as SearchResultsViewModel).submitAction(param as ResultsAction)
                return Unit
            }

            // true only shows the full-screen loaders. false launches the queued page updates,
            // then commits and hides the loaders.
            4 -> {
                val shouldShowProgress = param as Boolean
                val container = receiver as HomeContainer
                if (shouldShowProgress) {
                    container.showFullscreenLoadingIndicators()
                } else {
                    // With no updater the walk is skipped, but commit and hide still run.
                    val updater = container.videoListUpdater
                    val pageIds = container.pageIds
                    if (updater != null) {
                        val ids = pageIds.ids
                        val metadata = pageIds.metadata
                        // Words run from 0 to lastIndex. With 3 metadata words, lastIndex is 1, so
                        // words 0 and 1 are visited. With fewer than 2 words, nothing is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            // Walk the set's metadata groups and visit every occupied slot.
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // If every byte of the word has its top bit set, no byte can pass
                                // the under-128 test below, so the whole group is skipped.
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 before lastIndex and 7 at lastIndex. With
                                    // lastIndex 2 at index 0, (-2).inv() is 1 and ushr 31 gives 0.
                                    // At index 2, (0).inv() is -1 and ushr 31 gives 1.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        // The low byte is the current slot's tag, and a value
                                        // under 128 marks an occupied slot. Shifting right by 8
                                        // brings the next slot's byte down.
                                        if ((slot and 0xffL) < 128L) {
                                            // Word index and offset map to ids[index * 8 +
                                            // offset]. For example, word 1 at offset 3 is ids[11].
                                            val update = ids[(index shl 3) + offset] as ListUpdate
                                            // Each update runs in its own coroutine in the
                                            // lifecycle scope, so the loop goes on without
                                            // waiting.
                                            container.lifecycleScope().launch(block = PageUpdateBlock(container, update, null))
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the word at lastIndex has fewer than 8 slots, so this
                                    // ends the walk after it. If that word was skipped by the mask
                                    // test, the index check below ends the walk instead.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    // commit runs once every coroutine has been launched, not once they have
                    // finished.
                    pageIds.commit()
                    container.hideFullscreenLoadingIndicators()
                }
                return Unit
            }

            5 -> {
                (receiver as ButtonClickObserver<Any>).onNext(param as BreakTimeOption)
                return Unit
            }

            6 -> {
                (receiver as QueryMapper).submitAction(param as SearchState)
                return Unit
            }

            7 -> {
                (receiver as CastPlayerControls).setTrackSelection(param as SearchEvent?)
                return Unit
            }

            8 -> {
                (receiver as BrowseViewModel).submitAction(param as BrowseEvent)
                return Unit
            }

            9 -> {
                // This is the one kind that returns a real answer. param may be any Number and is
                // narrowed to Long.
                return (receiver as AudioPlayer).isTrackEnding((param as Number).toLong())
            }

            // Kinds 10 to 14 all pass the message to a LoadFailureListener in the same way.
            10 -> {
                (receiver as LoadFailureListener).onLoadFailed(param as String)
                return Unit
            }

            11 -> {
                (receiver as LoadFailureListener).onLoadFailed(param as String)
                return Unit
            }

            12 -> {
                (receiver as LoadFailureListener).onLoadFailed(param as String)
                return Unit
            }

            13 -> {
                (receiver as LoadFailureListener).onLoadFailed(param as String)
                return Unit
            }

            14 -> {
                (receiver as LoadFailureListener).onLoadFailed(param as String)
                return Unit
            }

            // A null throwable is allowed by this cast and passed on as is.
            16 -> {
                (receiver as FailureHandler).handleFailure(param as Throwable?)
                return Unit
            }

            17 -> {
                (receiver as EventSubject<Any>).onNext(param as List<*>)
                return Unit
            }

            18 -> {
                (receiver as ButtonClickObserver<Any>).onNext(param as Int)
                return Unit
            }

            19 -> {
                (receiver as ButtonClickObserver<Any>).onNext(param as Unit)
                return Unit
            }

            // Kinds 20 to 24 assert a non-null parameter with !!, so a null throws
            // NullPointerException before anything is emitted.
            20 -> {
                (receiver as EventSubject<Any>).onNext(param!!)
                return Unit
            }

            21 -> {
                (receiver as EventSubject<Any>).onNext(param!!)
                return Unit
            }

            22 -> {
                (receiver as EventSubject<Any>).onNext(param!!)
                return Unit
            }

            23 -> {
                (receiver as EventSubject<Any>).onNext(param!!)
                return Unit
            }

            24 -> {
                (receiver as EventSubject<Any>).onNext(param!!)
                return Unit
            }

            // The image view's enabled state is set straight from the Boolean parameter.
            25 -> {
                (receiver as AppCompatImageView).isEnabled = param as Boolean
                return Unit
            }

            // Same as kind 7: the cast allows a null SearchEvent.
            27 -> {
                (receiver as CastPlayerControls).setTrackSelection(param as SearchEvent?)
                return Unit
            }

    else -> null
    }
}

// Kinds 15 and 26 of ForwardingFunction (and kind 26's owner metadata), which no caller selects (MusicPlayerBase
// builds kind 28), moved verbatim.
private fun ownerOfUncalled(kind: Int): Class<*> = when (kind) {
    // Kind 26 maps to RhythmViewModel. Any other kind, including 15, maps to Any.
    26 -> RhythmViewModel::class.java
    else -> Any::class.java
}

/**
 * For kinds 15 and 26, submits the parameter as an action and returns Unit. Any other kind returns
 * null.
 */
private fun ForwardingFunction.uncalledCases2(param: Any?): Any? {
        when (kind) {
            15 -> {
                (receiver as FiltersViewModel).submitAction(param as PlaylistSource)
                return Unit
            }

            26 -> {
                (receiver as RhythmViewModel).submitAction(param as SelectionAction)
                return Unit
            }

        }
        return null
}
