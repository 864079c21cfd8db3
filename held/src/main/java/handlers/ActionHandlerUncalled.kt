/*
 * Dispatches on kind to one of many small callbacks. Each callback reads a target object and a
 * parameter from the captured arguments, casts them to the types its branch expects, and returns a
 * result or Unit. The branches cover Either handling for login and sync steps, replies over a
 * Messenger, showing login results, opening playlist creation and the player, and view model
 * lookups. Kinds 1 and 21 have no branch of their own, so they, like any other unlisted kind,
 * reach the final ViewModelScreen branch.
 */
package handlers

import app.playlist.add.AddToPlaylistFragment
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Message
import android.text.style.URLSpan
import android.widget.Toast
import qualarel.com.zumbacommons.extensions.ExtensionCallback
import auth.AuthToken
import app.ui.binding.BottomSheetSongBinding
import app.ui.binding.VideoDetailsBinding
import util.subject.ValueSlot
import callbacks.ChoreoStepsMapper
import app.dispatch5.DispatchHolder
import app.dispatch5.TaskHolder2
import app.sollaro.SollaRoItem
import com.qualarel.zumba.api.model.SollaRo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.google.crypto.tink.internal.u_2
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import app.login.ui.CrossAppPresenter
import crossappui.CrossAppFragment
import app.wrapper.Delegate
import app.media2.ItemEvent
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import functional.EitherExtensions
import app.either.NoDeviceOption
import java.io.IOException
import java.util.concurrent.TimeUnit
import app.tempo.ReceiverDelegateFunction
import login2.LoginResult
import login2.LoginStepFunction
import app.login3.MagicLinkPresenter
import app.player5.FenmeLioSyncFunction
import app.filters.Bpm
import app.filters.RhythmOption
import app.video.VideoTrack
import app.playback2.PlayerScreenInitData
import app.playback2.PlaylistViewModel
import app.lambda.PlaylistImageMappers
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.video2.VideoPlayerQueueStore
import refresh.DataRefresher
import app.rewind.RewindScreen
import app.rewind.ViewModelScreen
import app.search3.AiContextAction.BpmSelected
import app.search3.CustomizeAiRecommendedSongsState
import app.search3.SearchViewModel
import app.search3.SearchViewModelProvider
import app.video.presenter.UrlClickableSpan
import streams.StreamFunction
import ui.ScaledContentNode
import utils.AppUtils
import app.videoplaylist.VideoPlaylistPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import rx.internal.util.ScalarSynchronousObservable

// Branches of ActionHandler that no caller builds (kinds created: 1,21), moved verbatim.
private fun ActionHandlerUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        // Missing captured entries come back as null from getOrNull, so a branch that casts to a
        // non-null type fails at that cast rather than here.
        val target = captured.getOrNull(0)
        val param = captured.getOrNull(1)
        when (kind) {
            0 -> {
                // Either has only Success and Left here, since the when has no else. A Success
                // value goes on to the login step, while a Left is rewrapped in a new Left so that
                // the error passes through as a Single unchanged.
                val result = param as Either<*, *>
                val single = when (result) {
                    is Success<*> -> (target as LoginStepFunction).invoke(result.value)
                    is Left<*> -> Single.just(Left(result.value))
                }
                return single as Single<*>
            }
            2 -> {
                // A Left counts as true; only a Success asks the mapper, whose result must be a
                // Boolean.
                val result = param as Either<*, *>
                return when (result) {
                    is Success<*> -> (target as PlaylistImageMappers).invoke(result.value) as Boolean
                    is Left<*> -> true
                }
            }
            // Same shape as kind 0, with the sync function taking the Success value.
            3 -> {
                val result = param as Either<*, *>
                val single = when (result) {
                    is Success<*> -> (target as FenmeLioSyncFunction).invoke(result.value)
                    is Left<*> -> Single.just(Left(result.value))
                }
                return single as Single<*>
            }
            // Only the Left value reaches the callback; a Success is dropped and Unit is returned.
            4 -> {
                val result = param as Either<*, *>
                if (result is Left<*>) {
                    (target as Function1<Any?, Any?>).invoke(result.value)
                }
                return Unit
            }
            // presenter.d may be null, and then neither call runs; a non-null d of another class
            // fails the cast.
            5 -> {
                val error = param as Throwable
                val presenter = target as u_2<*>
                (presenter.d as ForgotPasswordActivity?)?.setLoading(false)
                (presenter.d as ForgotPasswordActivity?)?.let { AppUtils.showError(it, error) }
                return Unit
            }
            6 -> {
                val it = param as CharSequence
                (target as VideoDetailsBinding).detailsText.text = it
                return Unit
            }
            7 -> {
                val span = param as URLSpan
                return UrlClickableSpan(target as ReceiverDelegateFunction, span)
            }
            // The error itself is not sent: the reply always carries what 5001 with error_code
            // 6000. The request Message must have replyTo set, and Messenger.send throws
            // RemoteException if the receiving side is gone.
            8 -> {
                val error = param as Throwable
                val holder = target as DispatchHolder
                val clientMessenger = (holder.request as Message).replyTo
                val message = Message.obtain(null, 5001)
                val bundle = Bundle()
                bundle.putInt("com.meldetor.ipc.auth.error_code", 6000)
                message.data = bundle
                clientMessenger.send(message)
                return Unit
            }
            // Replies with what 1001 and six token fields copied one by one into the Bundle; the
            // same replyTo and send rules as kind 8 apply.
            9 -> {
                val tokenResult = param as AuthToken
                val holder = target as TaskHolder2
                val clientMessenger = (holder.request as Message).replyTo
                val message = Message.obtain(null, 1001)
                val bundle = Bundle()
                bundle.putString("com.meldetor.ipc.auth.token", tokenResult.token)
                bundle.putLong("com.meldetor.ipc.auth.token_expire_timestamp", tokenResult.expireTimestamp)
                bundle.putString("com.meldetor.ipc.auth.package", tokenResult.packageName)
                bundle.putString("com.meldetor.ipc.auth.username", tokenResult.username)
                bundle.putString("com.meldetor.ipc.auth.firstname", tokenResult.firstName)
                bundle.putString("com.meldetor.ipc.auth.thumbnail", tokenResult.thumbnail)
                message.data = bundle
                clientMessenger.send(message)
                return Unit
            }
            // A value already in the slot is returned at once as a single ItemEvent. Only an empty
            // slot falls back to the delegate's source, which is then mapped with a callback built
            // on the same slot.
            10 -> {
                val valueSlot = param as ValueSlot<*>
                val cached = valueSlot.getValue()
                return if (cached == null) {
                    ((target as Delegate).source as rx.Observable<*>).f(MappingHandler(ExtensionCallback(valueSlot, 1), 29))
                } else {
                    ScalarSynchronousObservable.create(ItemEvent(cached, null))
                }
            }
            11 -> {
                val bpmOption = param as Bpm
                (target as SearchViewModelProvider).dispatch(BpmSelected(bpmOption))
                return Unit
            }
            12 -> {
                // True when both are null or both are equal; a null param against a set rhythm
                // gives false.
                return (param as RhythmOption?) == ((target as SearchViewModel).selectedRhythm as RhythmOption?)
            }
            13 -> {
                // Returns a copy with only rhythmOption replaced, and the passed state is left
                // unchanged.
                return (param as CustomizeAiRecommendedSongsState).copy(rhythmOption = target as RhythmOption?)
            }
            14 -> {
                val it = param as String
                (target as ArrayList<String>).add(it)
                return Unit
            }
            // A null video opens the creation screen with no extra. startActivity runs before
            // finish, so the new screen launches while the fragment is still attached;
            // requireContext and requireActivity throw if it is not attached.
            15 -> {
                val videoToAdd = param as Video?
                val fragment = target as AddToPlaylistFragment
                val context = fragment.requireContext()
                val intent = Intent(context, CreateVideoPlaylistActivity::class.java)
                if (videoToAdd != null) {
                    intent.putExtra("extra_video_to_add", videoToAdd)
                }
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
                return Unit
            }
            16 -> {
                // Ignores param. It loads from the repository, turns the result into an Either,
                // and maps each emitted item with a kind-20 StatelessHandler.
                val source = EitherExtensions.toEither((target as DataRefresher).repository.load())
                return ObservableMap(source, StreamFunction(StatelessHandler(20), 27))
            }
            17 -> {
                val isMarkedAsFavorite = param as Boolean
                val binding = target as BottomSheetSongBinding

                // The text here and the start icon below switch on the same flag, and the three
                // zeros leave no top, end or bottom drawable.
                binding.favoriteButton.setText(if (isMarkedAsFavorite) 2131887002 else 2131886113)

                val iconId = if (isMarkedAsFavorite) {
                    2131231465
                } else {
                    2131231192
                }

                binding.favoriteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
                return Unit
            }
            18 -> {
                val choreoList = param as List<SollaRo>
                // Every item shares the same timeline object taken from the mapper.
                return choreoList.map { steps ->
                    SollaRoItem(steps, (target as ChoreoStepsMapper).timeline as cj.d_2<Long>)
                }
            }
            19 -> {
                // Both halves must be non-null, or !! throws. NoDeviceOption starts at the first
                // PlaylistVideo and throws NoSuchElementException if there is none; BreakTimeValue
                // starts at its own value. Example: entries [PlaylistVideo 5, UnavailableVideo,
                // PlaylistVideo 9] with NoDeviceOption give an initial "5" and a two-track queue.
                val (selectedSpeed, playlist) = param as Pair<BreakTimeOption?, PlaylistWithVideos?>
                val initialVideo = when (val option = selectedSpeed!!) {
                    is NoDeviceOption -> {
                        playlist!!.videos.first { it is PlaylistVideo }.id
                    }
                    is BreakTimeValue -> {
                        option.value
                    }
                }.toString()

                // Only PlaylistVideo entries become tracks; each needs a non-null id, and all get
                // 0L as the third argument.
                val videos = playlist!!.videos
                    .filterIsInstance<PlaylistVideo>()
                    .map { VideoTrack(it.id!!, it.video, 0L) }
                // The queue is stored here, and only its key travels in PlayerScreenInitData.
                val queueKey = (target as VideoPlayerQueueStore).save(VideoPlayerQueue(initialVideo, videos))
                return PlayerScreenInitData(playlist.id, playlist.name, queueKey)
            }
            20 -> {
                val it = param as UnavailableVideo
                (target as PlaylistViewModel).unavailableVideoClicks.c(it.id)
                return Unit
            }
            22 -> {
                val result = param as LoginResult
                val presenter = target as CrossAppPresenter
                // Progress is hidden first, on every outcome. Error and Failure both cast
                // mainLoginScreen to LoginActivity. Failure builds a snackbar on the activity's
                // content view and sets one color as both its background tint and its background.
                // RequestFailed needs the view to be a CrossAppFragment.
                presenter.view.showProgress(false)
                when (result) {
                    is LoginResult.Success -> presenter.view.onLoggedIn(result.authToken)
                    is LoginResult.Error -> (presenter.view.mainLoginScreen as LoginActivity).showLoginError()
                    is LoginResult.Failure -> {
                        val activity = presenter.view.mainLoginScreen as LoginActivity
                        val view = AppUtils.contentView(activity)
                        val color = ContextCompat.getColor(view.context, 2131100409)
                        val text = view.context.getText(2131886388)
                        val snackbar = Ec.l.h(view, text, 0)
                        val tint = ColorStateList.valueOf(color)
                        val snackbarView = snackbar.c
                        snackbarView.backgroundTintList = tint
                        snackbarView.setBackgroundColor(color)
                        snackbar.j()
                    }
                    is LoginResult.RequestFailed -> {
                        val fragment = presenter.view as CrossAppFragment
                        AppUtils.showError(fragment.requireActivity(), result.error.throwable)
                    }
                }
                return Unit
            }
            23 -> {
                // The item is only type-checked and its value is not used; target must be the
                // Scheduler.
                param as MusicItem
                return Observable.just(false).o(3L, TimeUnit.SECONDS, target as Scheduler).A(true)
            }
            // Kinds 24, 28 and the final branch all take a view model from the screen's factory
            // and differ only in the screen type they cast to.
            24 -> return (target as PlaylistDetailsFragment).viewModelFactory.get() as ViewModel
            25 -> {
                val result = param as LoginResult
                val presenter = target as MagicLinkPresenter
                // Works like kind 22, but every outcome other than Success first calls
                // parentFragmentManager.T(). RequestFailed shows a long Toast only when the
                // throwable and its message are both non-null; otherwise nothing is shown.
                presenter.view.showProgress(false)
                when (result) {
                    is LoginResult.Success -> presenter.view.onLoggedIn(result.authToken)
                    is LoginResult.Error -> {
                        presenter.view.parentFragmentManager.T()
                        (presenter.view.mainLoginScreen as LoginActivity).showLoginError()
                    }
                    is LoginResult.Failure -> {
                        presenter.view.parentFragmentManager.T()
                        val activity = presenter.view.mainLoginScreen as LoginActivity
                        val view = AppUtils.contentView(activity)
                        val color = ContextCompat.getColor(view.context, 2131100409)
                        val text = view.context.getText(2131886388)
                        val snackbar = Ec.l.h(view, text, 0)
                        val tint = ColorStateList.valueOf(color)
                        val snackbarView = snackbar.c
                        snackbarView.backgroundTintList = tint
                        snackbarView.setBackgroundColor(color)
                        snackbar.j()
                    }
                    is LoginResult.RequestFailed -> {
                        val fragment = presenter.view
                        fragment.parentFragmentManager.T()
                        val exception = result.error.throwable
                        if (exception != null) {
                            val message = exception.message
                            if (message != null) {
                                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val exception = param as Throwable
                // True only for an IOException while offline; an IOException with connectivity up,
                // or any other error, gives false.
                return exception is IOException && !(target as VideoPlaylistPresenter).connectivity.isConnected()
            }
            27 -> {
                val scope = param as z0.d_2
                Ai.i_2.s(scope, (target as ScaledContentNode).content)
                return Unit
            }
            28 -> return (target as RewindScreen).viewModelFactory.get() as ViewModel
            else -> return (target as ViewModelScreen).viewModelFactory.get() as ViewModel
        }
    return null
}
