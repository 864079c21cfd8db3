/*
 * Applies one of many small updates, chosen by kind, to a value. Some kinds return a copy of a
 * screen state with one field taken from the payload. Others act on the payload (playback, slider
 * reset, messages, drawing, analytics) and return Unit or the value unchanged. Both value and
 * payload are cast to what the branch expects, so a mismatched pair throws ClassCastException.
 * Kinds 0, 1 and 9 have no branch of their own and take the default.
 */
package addmusic

import app.playlist.add.AddToPlaylistFragment
import app.effects.AddVideoState
import addvideo.VideoQueryChanged
import adapters.InteractorCallback
import app.search3.AiContextAction.BpmSelected
import app.search3.CustomizeAiRecommendedSongsState
import app.feedback.AiFeedbackState
import app.feedback.FeedbackTextChanged
import evbevia.NameValdeDexState
import evbevia.PlaylistNameChanged
import beltara.createplaylist.CreateBeltaRaPlaylistState
import beltara.createplaylist.DurationSelected
import ai.telvelio.AiTelveLioState
import ai.telvelio.AiTelveLioViewModel
import allmusic.AllMusicQueryChanged
import app.search5.AllMusicState
import app.search6.AllVideosState
import app.audio2.MusicListViewModel
import app.analytics2.AnalyticsAction
import analytics.AnalyticsCategory
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import com.qualarel.zumba.api.model.SollaRo
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import itemflows.ItemBoundFlow
import app.defaults.MusicLibraryViewModel
import com.qualarel.zumba.session.MediaSessionHolder
import messages.MessageUtils
import app.metronome.MetronomeFragment
import app.search7.NewSearchState
import newsearch.SearchQueryChanged
import app.search7.TabSelected
import playback.PlaybackFlows
import app.rewind.RewindState
import app.rewind.RewindViewModel
import app.music2.AiRecommendedSongItem
import app.events2.ModelProvider
import app.swipe2.TrackViewHolder
import transforms.TransformedFlow
import com.bumptech.glide.UiSupportUtils
import widgets.AlertsFlow
import widgets.RewindTotalMinutesHolder

/**
 * The kinds of PlaylistStateReducer that nothing builds (callers build 0, 1 and 9), moved verbatim.
 */
class PlaylistStateReducerUncalled(val payload: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            // get() may give null, and then nothing plays; Unit is returned either way.
            2 -> {
                (payload as MediaSessionHolder).get()?.play()
                return Unit
            }

            // Kinds 3, 5, 6, 12, 21 and 22 each copy the state with one field taken from the
            // payload event, and every other field keeps its value.
            3 -> {
                val createBeltaRaPlaylistState = value as CreateBeltaRaPlaylistState
                return createBeltaRaPlaylistState.copy(
                    selectedDuration = (payload as DurationSelected).duration
                )
            }

            4 -> {
                (payload as RewindTotalMinutesHolder).slider.setProgress(0)
                return Unit
            }

            5 -> {
                val nameValdeDexState = value as NameValdeDexState
                return nameValdeDexState.copy(
                    playlistName = (payload as PlaylistNameChanged).playlistName
                )
            }

            6 -> {
                val aiFeedbackState = value as AiFeedbackState
                return aiFeedbackState.copy(
                    feedbackText = (payload as FeedbackTextChanged).text
                )
            }

            7 -> {
                val aiTelveLioState = value as AiTelveLioState
                val viewModel = payload as AiTelveLioViewModel
                val songList = viewModel.recommendations
                val itemSelectedFlow = viewModel.itemSelectedFlow
                val interactor = viewModel.musicAdapterItemInteractor
                val selectedMusicItems = viewModel.selectedMusicItems
                // Each recommendation becomes an item bound to that song: its selection and active
                // state, its sync and conversion state, and the shared playback state. Edit clicks
                // go to editClickSubject and selections to itemSelectedFlow.tryEmit.
                val list = songList.map { item ->
                    AiRecommendedSongItem(
                        item,
                        ItemBoundFlow(selectedMusicItems, item, 7),
                        UiSupportUtils.toFlow(interactor.syncRepository.observeSyncState(item.mediaId)),
                        ItemBoundFlow(UiSupportUtils.toFlow(interactor.activeItem), item, 8),
                        UiSupportUtils.toFlow(PlaybackFlows.from(interactor.playbackManager.controller.playbackState())),
                        TransformedFlow(UiSupportUtils.toFlow(interactor.conversionRepository.observeConversion(item)), 8),
                        interactor.editClickSubject::onNext,
                        itemSelectedFlow::tryEmit,
                        InteractorCallback(interactor)
                    )
                }
                // The interactor's current songs are set to the same list that was just mapped, so
                // the interactor and the state refer to the same recommendations.
                interactor.currentSongs = songList
                return aiTelveLioState.copy(
                    items = list
                )
            }

            8 -> {
                val aiTelveLioState = value as AiTelveLioState
                val list = payload as List<Any>
                // Worked case: an empty list shows customization and hides confirm, and a list
                // with one or more items does the reverse.
                val isNotEmpty = list.isNotEmpty()
                return aiTelveLioState.copy(
                    isCustomizationVisible = list.isEmpty(),
                    isConfirmVisible = isNotEmpty
                )
            }

            10 -> {
                (payload as AddToPlaylistFragment).let {
                    // requireContext and requireActivity throw when the fragment is not attached;
                    // the message is shown before the activity finishes.
                    MessageUtils.showMessage(it.requireContext(), 2131886114)
                    it.requireActivity().finish()
                }
                return Unit
            }

            11 -> {
                val sollaRo = value as SollaRo
                (payload as SollaRoActivity).let {
                    // The miniVideo string of value is parsed as a Uri and wrapped as a
                    // progressive source for the activity's player, and then q1 and b are called
                    // on the player; value is returned unchanged.
                    it.exoPlayer.q1(
                        app.exoplayer.ExoPlayers.progressiveSource(
                            it,
                            Uri.parse(
                                sollaRo.miniVideo
                            )
                        )
                    )
                    it.exoPlayer.b()
                }
                return value
            }

            12 -> {
                val allMusicState = value as AllMusicState
                return allMusicState.copy(
                    query = (payload as AllMusicQueryChanged).query
                )
            }

            // value is only cast to Pair, which throws for anything else; then a refresh event is
            // published and value is returned as it is.
            13 -> {
                (value as Pair<*, *>)
                (payload as MusicLibraryViewModel).refreshEvents.publish(Unit)
                return value
            }

            14 -> {
                (payload as AlertsFlow).slider.setProgress(0)
                return Unit
            }

            15 -> {
                // The query comes from the view model, not from value.
                val allVideosState = value as AllVideosState
                return allVideosState.copy(
                    query = (payload as MusicListViewModel).query
                )
            }

            16 -> {
                val drawScope = value as DrawScope
                val bitmap = payload as Bitmap
                // It is drawn with default arguments, so it sits at the top-left of the scope at
                // its own size.
                drawScope.drawImage(bitmap.asImageBitmap())
                return Unit
            }

            17 -> {
                (value as DrawScope).drawLayer(payload as GraphicsLayer)
                return Unit
            }

            18 -> {
                (value as Unit)
                (payload as MetronomeFragment).let {
                    // Records the share twice: once through track with the activity and SHARE, and
                    // once as action_share under PLAYLIST. The Unit value is returned.
                    it.analyticsTracker.track(
                        ModelProvider(
                            it.requireActivity(),
                            AnalyticsAction.SHARE
                        )
                    )
                    it.analyticsTracker.logEvent(
                        AnalyticsCategory.PLAYLIST,
                        "action_share"
                    )
                }
                return value
            }

            19 -> {
                val rewindState = value as RewindState
                // Worked case: for [3, 5] the index becomes 3, and for an empty list it becomes
                // null.
                return rewindState.copy(
                    capturingSharableIndex = (payload as ArrayList<Int>).firstOrNull()
                )
            }

            20 -> {
                val rewindState2 = value as RewindState
                // Same rule as kind 19, applied to the view model's sharableIndices.
                return rewindState2.copy(
                    capturingSharableIndex = (payload as RewindViewModel).sharableIndices.firstOrNull()
                )
            }

            21 -> {
                val newSearchState = value as NewSearchState
                return newSearchState.copy(
                    query = (payload as SearchQueryChanged).query
                )
            }

            22 -> {
                val newSearchState = value as NewSearchState
                return newSearchState.copy(
                    currentTab = (payload as TabSelected).tab
                )
            }

            else -> {
                // Kinds 0, 1, 9 and any number without a branch end here. A short toast (duration
                // 0 is Toast.LENGTH_SHORT) is shown only when value is false, and value is
                // returned either way.
                if (!(value as Boolean)) {
                    Toast.makeText(
                        (payload as TrackViewHolder).itemView.context,
                        2131886739,
                        0
                    ).show()
                }
                return value
            }
        }
    }
}
