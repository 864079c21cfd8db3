/*
 * A Function1 that runs one of many unrelated lambdas, chosen by selector. captured and extra
 * carry each branch's state, and value is the invoke argument. Each branch casts these to the
 * types it needs, so a wrong selector and argument pair fails with ClassCastException. Branches
 * cover Compose graphics and drawing updates, Rx stream composition, feature-flag writes, feedback
 * submission, navigation setup and an auth IPC token reply. Branch 26 creates selector 27 as its
 * error handler, passing it the same TokenReplyCallback and service. Any selector without its own
 * branch falls to the playlist-observing else branch.
 */
package qualarel.com.zumbacommons.extensions

import B.K_2
import L.D_2
import L.G0_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import X0.s_2
import valdedex.ValdeDexActivity
import valdedex.ValdeDexRoute
import beltara.createplaylist.ValdeDexRouteContent
import valdedex.NamePlaylistRoute
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Message
import android.widget.TextView
import app.ui.lambda.R1_2
import app.ui.lambda.h1_2
import badges.RatingFooterBinding
import bifunctions.BiFunctionAdapter
import bindings.CrossfadeBinding
import app.ui.binding.ExtendedPanelBinding
import bindings.FeedbackBinding
import app.ui.binding.StatsGridBinding
import app.ui.binding.SwipeListItemBinding
import app.feature.config.ResultCallback
import callbacks.TokenCallback
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.bottomsheet.VideoPlaylistBottomSheetCommunicator
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.auth.ipcservice.AuthIpcService
import com.meldetor.shared.api.model.Video
import combiners.CombinerLambda
import connectivity.PingSource
import consumers.ConsumerAdapter
import app.crossfade.CrossfadeDialogFragment
import app.ui.DeferredAction
import drawing.DrawBlock
import compose.runtime.I0_2
import compose.runtime.W_2
import app.either.Either
import either.Error
import either.RxHelpers
import app.either.Success
import eventhandlers.EventLambda
import featureflags.FeatureFlagsComponent
import feedback.FeedbackDialogFragment
import flagkeys.ToggleFeature
import app.featureflags.Feature
import app.featureflags.SharedPreferencesFlagProvider
import fragmentutils.Args
import app.obtatra.caller.CallerInfo
import ipcmessages.ServiceMessage
import ipcmessages.TokenReplyCallback
import java.util.concurrent.atomic.AtomicReference
import logging.LogHelpers
import loggers.Logger
import mainnav.DetailRoute
import mainnav.ListRoute
import mainnav.MainNavigationScreen
import mainnav.RouteContent
import mainnav.StartRoute
import mainnav.SummaryRoute
import mappers.MapperLambda
import nameplaylist.NamePlaylistViewModel
import nameplaylist.QueryMapper
import app.network.ViewUtils
import playlistitems.PlaylistHeaderItem
import playlistitems.PlaylistVideoItem
import playlists.PlaylistActions
import playlists.PlaylistConsumer
import playlists.PlaylistRepository
import playlistsettings.PlaylistOptionsFragment
import playlistsettings.VideoPlaylistBottomSheet
import rating.cache.UserRating
import ratingviews.RatingViews
import references.ReferenceFunction
import references.ReferenceLambda
import refresh.RefreshCallable
import app.auth.TokenRefresher
import service.CallbackAdapter
import session.SessionManager
import subscribers.ConsumerWrapper
import app.ui.lambda.SwitchLambda
import app.rewind.ui.RewindUiUtils
import tokenmappers.TokenMapper
import tokenprovider.CrossAppTokenProvider
import tokens.SharedPrefsTokenStore
import app.video.VideoTrack
import uiactions.NavigationHelper
import app.videoitem.UnavailableVideoItem
import videoapi.VideoApi
import app.videoitem.VideoItemViewHolder
import viewanimations.PredicateAdapter
import viewanimations.TextViewAnimation
import x0.E_2
import x0.N_2
import x0.P_2
import zipadapters.BiFunctionWrapper
import zippers.TokenZipper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import rx.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import rx.internal.util.ScalarSynchronousObservable

// Branches of LambdaDispatcher that no caller builds (selectors built: 8, 13, 14, 15, 21, 22, 25), moved verbatim.
class LambdaDispatcherUncalled(val selector: Int, val captured: Any?, val extra: Any?) : Function1<Any?, Any?> {

    /**
     * The result type depends on the branch: side-effect branches return Unit, others return
     * streams, Booleans or view models.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (selector) {
        // Hands the captured function, the stored event from extra and the incoming event to
        // applyFilterOnData.
        0 -> applyFilterOnData(
            captured as Function1<Any?, Any?>,
            extra as ItemEvent,
            value as ItemEvent
        )

        1 -> combineWithFirstAndLatest(captured as rx.Observable<*>, extra as rx.Observable<*>, value)

        // Skips every update when either height is NaN or itemHeight is 0, which keeps the ratio
        // below from dividing by zero.
        2 -> {
            val scope = value as P_2
            val screenHeight = (captured as R1_2).e.e()
            val itemHeight = w0.e_2.b(scope.E)

            if (!screenHeight.isNaN() && !itemHeight.isNaN() && itemHeight != 0f) {
                val bottomSheetPosition = ((extra as B.e_2<*>).d() as Number).toFloat()
                // For example, screenHeight 800 and itemHeight 200 give (800 + 200) / 200 = 5,
                // which goes to N_2.i with 0.5.
                val alphaRatio = (screenHeight + itemHeight) / itemHeight
                scope.k(h1_2.d(scope, bottomSheetPosition))
                scope.m(h1_2.e(scope, bottomSheetPosition))
                scope.r(N_2.i(0.5f, alphaRatio))
            }
            Unit
        }

        // Sets the target's value to 1f, gives it the captured string, and attaches a click action
        // that wraps the extra function through NavigationHelper(6).
        3 -> {
            val target = value as X0.w_2
            s_2.s.a(target, 1f)
            X0.u_2.d(target, captured as String)
            val onClick = NavigationHelper(6, extra as Function0<*>)
            (target as X0.j_2).j(X0.i_2.b, X0.a_2(null, onClick))
            Unit
        }

        // Replaces the held value with a D_2 built from the stored G0_2 in extra and the incoming
        // G0_2.
        4 -> {
            ((captured as c0.D_2).a as I0_2<Any?>).value = D_2(
                extra as G0_2,
                value as G0_2
            )
            Unit
        }

        5 -> {
            val result = value as Either<*>
            // A Success is passed straight through Flowable.just. Only a failure is combined with
            // PingSource connectivity changes, which invoke the DeferredAction, keeping the LATEST
            // item under backpressure.
            if (result is Success<*>) {
                Flowable.just(result)
            } else {
                val current = Flowable.just(result)
                val connectionChanges = Pi.v_2((captured as PingSource).connectivityChanges(), 3)
                val distinctChanges = Pi.q_2(connectionChanges, Functions.identity(), 0)
                val filtered = ObservableFilter(distinctChanges, PredicateAdapter(SwitchLambda(18), 0))
                val onChange = ConsumerAdapter(EventLambda(extra as DeferredAction, 29), 14)
                Flowable.h(
                    current,
                    Pi.s_2(filtered, onChange, Functions.EMPTY_ACTION, Functions.emptyConsumer()).G(MapperLambda(17)).I(BackpressureStrategy.LATEST)
                )
            }
        }

        // Returns the online state in every case. The offline toast is shown only when a Context
        // was captured.
        6 -> {
            val enable = (captured as PingSource).isOnline()
            if (!enable) {
                val context = extra as Context?
                if (context != null) {
                    RewindUiUtils.showToast(context, R.string.offline_error)
                }
            }
            enable
        }

        // Writes the toggle under the feature's key, then emits the feature on flagChanges.
        // SharedPreferences.apply updates memory at once, so listeners reading the flag see the
        // new value. feature must be a ToggleFeature.
        7 -> {
            val enabled = value as Boolean
            val provider = (captured as FeatureFlagsComponent).flagProvider as SharedPreferencesFlagProvider
            val feature = extra as Feature
            val preferences = provider.preferences.value as SharedPreferences
            val toggleFeature = feature as ToggleFeature
            preferences.edit().putBoolean(toggleFeature.key, enabled).apply()
            provider.flagChanges.c(toggleFeature)
            Unit
        }

        // Updates the captured state only when focus actually changes. Gaining focus also sets
        // extra's state to false, while losing focus leaves extra untouched.
        9 -> {
            val hasFocus = value as v0.u_2
            val focusedState = captured as W_2<Any?>
            val isFocused = focusedState.value as Boolean
            val focusState = hasFocus as v0.w_2
            if (isFocused != focusState.isFocused) {
                focusedState.value = focusState.isFocused
                if (focusedState.value as Boolean)
                    (extra as W_2<Any?>).value = false
            }
            Unit
        }

        // When value is false, Observable.just(true) is returned without combining the two streams.
        10 -> if (value as Boolean)
            (captured as Observable<*>).K(extra as Observable<*>, BiFunctionAdapter(
                CombinerLambda(3), 17
            )).A(true) else Observable.just(true)

        // The apprate_mode argument chooses the path. True pushes the input text into the app-rate
        // presenter's subject, and false sends it through the feedback presenter.
        11 -> {
            val fragment = captured as FeedbackDialogFragment

            val appRateMode = Args.requireArgs(fragment).getBoolean("apprate_mode")
            val input = (extra as FeedbackBinding).feedbackInput

            if (appRateMode) {
                val presenter = fragment.appRatePresenter
                val textToSend = input.text.toString()
                (presenter.textSubject as cj.d_2<Any?>).c(textToSend)
            } else {
                val presenter = fragment.feedbackPresenter()
                val text = input.text.toString()
                presenter.sendFeedback(text)
            }
            Unit
        }

        // Moves a horizontal gradient band across the area. With width 100, the gradient is 30 and
        // start is -70. Progress 0 puts x at -70, and progress 1 puts x at 1 × (100 − 30 + 70) −
        // 70 = 70, with the band spanning x to x + width.
        12 -> {
            val scope = value as u0.d_2
            // The width is the float stored in the upper 32 bits of the packed size.
            val width = java.lang.Float.intBitsToFloat((scope.a.e() shr 32).toInt())
            val gradientWidth = 0.3f * width
            val start = -width + gradientWidth
            val x = ((extra as K_2<*>).value as Number).toFloat() * (width - gradientWidth - start) + start
            // Start and end points packed as Offset(x, 0f)
            val startOffset = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            // Packed the same way as startOffset, shifted right by the full width.
            val endOffset = ((x + width).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            scope.a(DrawBlock(E_2(captured as List<*>, null, startOffset, endOffset, 0), 2))
        }

        // Registers both destinations, and ValdeDexRouteContent kind 0 or 1 selects the screen
        // content for each.
        16 -> {
            val builder = value as NavGraphBuilder
            val screen = captured as ValdeDexActivity
            val navController = extra as NavHostController
            builder.composable<ValdeDexRoute> { ValdeDexRouteContent(0, screen, navController)(this, it) }
            builder.composable<NamePlaylistRoute> { ValdeDexRouteContent(1, screen, navController)(this, it) }
            Unit
        }

        // Builds the view model from the route's title, description and playlist id, with the
        // query mapper taken from the provider's parent dependency.
        17 -> {
            val provider = (captured as ValdeDexActivity).namePlaylistViewModelProvider
            val route = extra as NamePlaylistRoute
            NamePlaylistViewModel(
                provider.component.parent.dependency as QueryMapper,
                route.title,
                route.description,
                route.playlistId
            )
        }

        // The label text and start drawable both follow isOn, and the three zeros leave the other
        // drawable slots empty.
        18 -> {
            val isOn = value as Boolean
            val binding = captured as StatsGridBinding
            val fragment = extra as PlaylistOptionsFragment
            binding.toggleLabel.setText(
                if (isOn) fragment.getString(
                    R.string.playlist_tts_on
                ) else fragment.getString(R.string.playlist_tts_off)
            )
            binding.toggleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isOn) R.drawable.ic_playlist_tts_on else R.drawable.ic_playlist_tts_off,
                0, 0, 0
            )
            Unit
        }

        // Posts the SwitchToggleableVideo event carrying extra's id under the request key before
        // dismissing, so the result is sent while the sheet still exists.
        19 -> {
            val sheet = captured as VideoPlaylistBottomSheet
            A4.b_2.V(
                sheet,
                "video_playlist_bottom_sheet_communicator_request_key",
                o5.g_2.p(
                    Pair(
                        "video_playlist_bottom_sheet_communicator_event_key",
                        VideoPlaylistBottomSheetCommunicator.Event.SwitchToggleableVideo(extra as String)
                    )
                )
            )
            sheet.dismiss()
            Unit
        }

        // Scales both axes by the captured value and sets t to scope.F.b() times the a field of
        // extra's value.
        20 -> {
            val scope = value as P_2
            val scale = captured as B.I0_2<*>
            scope.k((scale.value as Number).toFloat())
            scope.m((scale.value as Number).toFloat())
            val offset = ((extra as B.I0_2<*>).value as m1.f_2).a
            scope.t(scope.F.b() * offset)
            Unit
        }


        // A Success value goes to the extra callback and an Error to the captured one.
        24 -> when (val it = value as Either<*>) {
            is Success<*> -> (extra as ResultCallback).invoke(it.value)
            is Error<*> -> (captured as ResultCallback).invoke(it.error)
        }

        // value is the list of allowed callers. An allowed caller whose message is not 1000 gets
        // no reply.
        26 -> {
            val contains = (value as List<*>).contains(captured as CallerInfo)
            val request = extra as ServiceMessage
            val service = request.service as AuthIpcService
            val message = request.message as Message
            if (contains) {
                // 1000: token request from another app
                if (message.what == 1000) {
                    val callback = TokenReplyCallback(6, message, service)
                    val dependencies = (service.tokenProvider.value as CrossAppTokenProvider).dependencies
                    val user = (dependencies.sessionSource as SessionManager).currentUser.fetch(Unit)
                    val userSingle = Qi.c_2(user, FunctionWrapper(SwitchLambda(17), 25), 0)
                    val tokenStore = dependencies.tokenStore as SharedPrefsTokenStore
                    // The stored token is reused only while it stays valid for more than five seconds
                    val token: Single<*> = if (tokenStore.accessToken() != null &&
                        System.currentTimeMillis() + 5000 < tokenStore.expirationTime()
                    ) {
                        FirebaseCrashlytics.getInstance().log("Fetching token for cross-app login")
                        Single.just(tokenStore.accessToken())
                    } else {
                        FirebaseCrashlytics.getInstance().log("Refreshing token for cross-app login")
                        val refresher = dependencies.tokenRefresher as TokenRefresher
                        val deferred = Qi.b_2(RefreshCallable(refresher, 0), 0)
                        SingleMap(deferred, CallbackAdapter(TokenMapper(2), 8))
                    }
                    val zipper = BiFunctionWrapper(TokenZipper(dependencies, 8), 20)
                    // The zipper combines the token and the user, so the callback runs only after
                    // both Singles succeed. A failure in either one goes to selector 27.
                    val zipped = Li.i_2(6, arrayOf<Single<*>>(token, userSingle), zipper)
                    val onSuccess = ConsumerWrapper(TokenCallback(callback, 9), 24)
                    val onError = ConsumerWrapper(LambdaDispatcher(27, callback, service), 25)
                    val observer = Ki.e_2(0, onSuccess, onError)
                    zipped.subscribe(observer)
                    // Adding the observer to service.disposables ties the subscription's lifetime
                    // to the service.
                    RxHelpers.addTo(observer, service.disposables)
                }
            } else {
                // 5000: caller is not allowed
                val replyTo = message.replyTo
                replyTo.send(Message.obtain(null, 5000))
            }
            Unit
        }

        // Sends the failure reply with error code 6001 in its bundle before logging, so the caller
        // hears back even if logging throws.
        27 -> {
            val error = value as Throwable
            val callback = captured as TokenReplyCallback
            val replyTo = (callback.request as Message).replyTo
            // 5001: token could not be fetched
            val message = Message.obtain(null, 5001).apply {
                data = Bundle().apply { putInt("com.meldetor.ipc.auth.error_code", 6001) }
            }
            replyTo.send(message)
            LogHelpers.logError(
                (extra as AuthIpcService).logger.value as Logger,
                "AuthIpcService",
                "Error when fetching token: $error",
                error
            )
            Unit
        }

        // A completed event is wrapped as a one-item observable. Otherwise the captured observable
        // is mapped through a function that reads extra's AtomicReference.
        28 -> {
            val event = value as ItemEvent
            if (event.isComplete()) {
                ScalarSynchronousObservable.create(event)
            } else {
                (captured as rx.Observable<*>).f(
                    ReferenceFunction(ReferenceLambda(extra as AtomicReference<Any?>, 0), 1)
                )
            }
        }

        else -> {
            // Observes the playlist by id, runs PlaylistActions kind 8 on every update, and runs
            // kind 9 only on updates that pass RxHelpers.distinctItems.
            val id = (extra as BasicPlaylistInfo).id
            val repository = captured as PlaylistRepository
            val playlistUpdates = repository.playlistSource.observePlaylist(PlaylistId(id)).i()
            val updated = Pi.s_2(
                playlistUpdates,
                PlaylistConsumer(PlaylistActions(repository, 8), 5),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            Pi.s_2(
                RxHelpers.distinctItems(updated),
                PlaylistConsumer(PlaylistActions(repository, 9), 6),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        }
    }
}
