/*
 * Further cases of SwitchLambda's dispatch on kind. Each case casts p1, captured and extra to the
 * types it needs and returns Unit, a value or a stream; an unmatched kind returns null. The cases
 * cover a minimum-version result, a paint gradient, list matching, playlist break and sound-effect
 * updates with analytics, list and icon binding, deeplinks and banners, PDF zoom, and Compose
 * filter and rhythm lists. Case 6 builds kind 2 SwitchLambdas as predicates. previewRoute
 * registers a composable for PreviewRoute.
 */
package app.inject
import app.navigation.NavControllerContent
import app.onboarding.PreviewRoute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.Patterns
import android.view.View
import android.webkit.WebView
import app.duration.EmptyItem
import app.adapters.FunctionWrapper
import app.addbreak.AddBreakFragment
import app.addbreak.BreakUpdateFunction
import app.addbreak.FunctionAdapter
import app.addbreak.PlaylistSongViewModel
import app.analytics.AnalyticsProvider
import app.animation.LoopingAnimationCallback
import app.appcomponent.AppComponent
import app.callbacks.SoundEffectCallback
import app.common.AppUtils
import app.core2.ComponentHolder
import app.coroutine2.LazyItemContent as CoroutineLazyItemContent
import app.coroutine2.RhythmItemComposable
import app.coroutine2.RhythmsComposables
import app.coroutine2.RhythmsState
import app.dispatch.DispatchRunnable
import app.dispatch4.Dispatcher
import app.dispatch5.DispatchHolder
import app.either.Either
import app.either.Left
import app.either.Option
import app.either.Success
import app.errors.RequestError
import app.featured.FeaturedScreen
import app.featured.FeaturedViewBinder
import app.filters.FiltersViewModel
import app.filters.ItemRenderer
import app.filters.RhythmOption
import app.filters.LazyItemContent
import app.filters.RhythmsFilters
import app.filters.SearchFiltersState
import app.geometry.Bounds
import app.injection3.FragmentArguments
import app.interop.RxInterop
import app.lambdas.OptionComparators
import app.lambdas.ViewModelCallbacks
import app.lists.IndexedLambda
import app.metronome.MusicItemMappers
import app.music.sheet.TrackOptionsBottomSheet
import app.pdfjs.ScriptUtils
import app.pdfscale.ZoomScale
import app.deeplink.DeeplinkHandler
import app.player2.PlayerControls
import app.playlist3.BiFunctionAdapter
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.playlist3.PlaylistDetailsViewModel
import app.playlists2.PlaylistViewHolder
import app.playlists2.PlaylistsFragment
import app.provider.NoGpsMessageProvider
import app.injection.QueueItem
import app.relay.ItemsRelay
import app.repository.PlaylistsSource
import app.sorting.EffectComparators
import app.soundeffect.SoundEffectItem
import app.soundeffect2.PlaylistSoundEffectsViewModel
import app.soundeffect2.SoundEffectAdapterItem
import app.soundeffect2.SoundEffectSlot
import app.timeout.TimeoutWatchdog
import app.ui.bind.ListItem
import app.ui.binding.PlaylistDetailsBinding
import app.ui.binding.PlaylistFragmentBinding
import app.ui.binding.PlaylistItemBinding
import app.ui.binding.SwipeItemBinding
import app.util.LogUtils
import app.version.MinimumVersion
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.utils.SoundEffect
import com.bhuvaneshw.pdf.PdfViewer
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

// Cases of SwitchLambda.invoke that no caller selects, moved verbatim.
private fun SwitchLambda.uncalledCases(p1: Any?): Any? = when (kind) {
        // A Success stores the fetched minimum version in preferences and emits it. A Left logs
        // the request error and instead emits the stored version as an Option, mapped through
        // MusicItemMappers(6). Any other Either subtype throws NoWhenBranchMatchedException.
        0 -> {
            val result = p1 as Either<*, *>
            val holder = extra as DispatchHolder
            if (result is Success<*>) {
                val version = (result.value as MinimumVersion).version
                val componentHolder = holder.dependency as ComponentHolder
                (componentHolder.component as AppComponent).preferences.minimumAppVersion = version
                Single.just(version)
            } else if (result is Left<*>) {
                val error = (result.value as RequestError).toThrowable()
                LogUtils.logError(captured as NoGpsMessageProvider, "ForceAppUpdateProvider", "Cannot fetch app minimumRequiredVersion", error)
                val componentHolder = holder.dependency as ComponentHolder
                val storedVersion = Single.just(ObservableExtensions.toOption((componentHolder.component as AppComponent).preferences.minimumAppVersion))
                SingleMap(storedVersion, FunctionWrapper(MusicItemMappers(6), 1))
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        1 -> {
            val bounds = p1 as Bounds
            (captured as Paint).shader = LinearGradient(bounds.left, 0.0f, bounds.right, 0.0f, extra as IntArray, null, Shader.TileMode.CLAMP)
            Unit
        }
        // Returns true at the first element of the captured list that the two-argument predicate
        // in extra matches against p1; an empty list gives false. Case 6 builds this kind as a
        // removeAll predicate.
        2 -> {
            val matches = extra as Function2<Any?, Any?, Boolean>
            (captured as ArrayList<*>).any { matches(p1, it) }
        }
        // p1 is an (index, song) pair. Each playlist change from the view model is mapped through
        // a BreakUpdateFunction built from the playlist item, that index as an Int and the song
        // Option.
        4 -> {
            val (index, song) = p1 as Pair<*, *>
            val viewModel = captured as PlaylistSongViewModel
            val source = ObservableExtensions.toObservable(viewModel.playlistChanges)
            val playlistItem = extra as PlaylistItem
            ObservableMap(source, FunctionAdapter(BreakUpdateFunction(playlistItem, (index as Number).toInt(), song as Option<*>, viewModel, 0), 1))
        }
        5 -> {
            (captured as SwipeItemBinding).root.background = ResourceExtensions.drawable(extra as AddBreakFragment, 2131230905)
            Unit
        }
        6 -> {
            // p1 pairs the playlist with the API sound effect list; the captured items are the
            // currently selected effects.
            val (playlistValue, soundEffectsValue) = p1 as Pair<*, *>
            val playlist = playlistValue as Playlist
            val apiSoundEffects = soundEffectsValue as List<ApiSoundEffect>
            val effects = captured as List<SoundEffectItem>
            // Each selected effect becomes an option typed Effect. soundEffectId is asserted
            // non-null, so a selected item without an id throws here.
            val soundEffectOptions = effects.map { effect ->
                PlaylistSongOption("Effect", effect.soundEffectId!!, effect.name)
            }
            val playlistSoundEffectsViewModel = extra as PlaylistSoundEffectsViewModel
            val originalOptions = playlistSoundEffectsViewModel.playlistSong.options ?: emptyList()
            // The new option list keeps every non-sound-effect option in its old order and appends
            // the selected effects. For example, options [A, S1] with selection [S2] give [A, S2].
            val update = originalOptions.filterNot { optionx ->
                optionx.isSoundEffect()
            }.plus(soundEffectOptions)
            val oldSoundEffectOptions = originalOptions.filter { optionx ->
                optionx.isSoundEffect()
            }
            // previous sound effects that no longer match any selected one
            val removedOptions = oldSoundEffectOptions.toMutableList()
            // The kind 2 SwitchLambda is the predicate: an old option is dropped when any selected
            // option matches it under OptionComparators(3).
            removedOptions.removeAll(SwitchLambda(2, soundEffectOptions, OptionComparators(3)) as (PlaylistSongOption) -> Boolean)
            // Removed options with no API sound effect of the same id are dropped by mapNotNull,
            // so they log no event.
            val oldEffects = removedOptions.mapNotNull { option ->
                apiSoundEffects.firstOrNull { option.soundEffectId == it.id }
            }
            val analyticsTracker = playlistSoundEffectsViewModel.analyticsTracker
            // One sound_effect_removed event is logged per removed effect, carrying the effect's
            // second component as item_name.
            oldEffects.iterator().forEach {
                AnalyticsTracker.logEvent(
                    analyticsTracker,
                    AnalyticsEvent.SOUND_EFFECT, "sound_effect_removed", arrayOf(
                        ListItem.param(
                            it.component2(),
                            "item_name"
                        )
                    )
                )
            }
            // selected sound effects that were not on the song before
            val addedOptions = soundEffectOptions.toMutableList()
            // This mirrors the removal step: a selected option is dropped when any old option
            // matches it under OptionComparators(4).
            addedOptions.removeAll(SwitchLambda(2, oldSoundEffectOptions, OptionComparators(4)) as (PlaylistSongOption) -> Boolean)
            val newBreaks = addedOptions.mapNotNull { breakOption ->
                apiSoundEffects.firstOrNull { breakOption.soundEffectId == it.id }
            }
            // Added effects are sorted with EffectComparators(5) before logging, so
            // sound_effect_add events follow that order. Each event carries the effect name and
            // the song's music item name.
            newBreaks.sortedWith(EffectComparators(5)).iterator().forEach {
                AnalyticsTracker.logEvent(
                    analyticsTracker,
                    AnalyticsEvent.SOUND_EFFECT, "sound_effect_add",
                    arrayOf(
                        ListItem.param(
                            it.component2(),
                            "effect_name"
                        ),
                        ListItem.param(playlistSoundEffectsViewModel.playlistSong.musicItem.name, "item_name")
                    )
                )
            }
            // An empty option list is stored as null rather than as an empty list. The updated
            // song replaces the view model's song in the playlist, and that result is returned.
            playlist.updatePlaylistSong(playlistSoundEffectsViewModel.playlistSong, PlaylistItem.withUpdatedOptions(playlistSoundEffectsViewModel.playlistSong, if (update.isEmpty()) null else update))
        }
        // Builds adapter items in this order: a leading EmptyItem, then a no-effect slot only when
        // the playlist item already has a sound effect, then one item per effect, then a trailing
        // EmptyItem. For example, two effects give 5 items when the item has an effect and 4 when
        // it does not.
        7 -> {
            val soundEffects = p1 as List<SoundEffect>
            val items: List<Any> = emptyList<Any>() + EmptyItem
            val callbacks = captured as com.google.crypto.tink.internal.u_2
            val removeCallback = callbacks.f as SoundEffectCallback
            val noEffectItem = SoundEffectAdapterItem(callbacks.d as SoundEffectCallback, removeCallback, SoundEffectSlot(null))
            val head = if ((extra as PlaylistItem).hasSoundEffect()) items + noEffectItem else items.toList()
            val effectItems = soundEffects.map {
                SoundEffectAdapterItem(callbacks.d as SoundEffectCallback, removeCallback, SoundEffectSlot(it))
            }
            head + effectItems + EmptyItem
        }
        // The function in extra converts p1 to text, and that text goes to the deeplink handler.
        8 -> {
            val text = (extra as Function1<Any?, String>).invoke(p1)
            (captured as DeeplinkHandler).handle(text)
            Unit
        }
        9 -> {
            val (checkedValue, animateValue) = p1 as Pair<*, *>
            val isChecked = checkedValue as Boolean
            val animate = animateValue as Boolean
            val icon = (captured as PlaylistItemBinding).icon
            // With neither flag set, the icon is cleared. animate wins over isChecked: it shows an
            // animated drawable, which must be an AnimatedVectorDrawable for the cast, registers a
            // LoopingAnimationCallback on it and starts it. isChecked alone shows a static
            // drawable.
            if (!isChecked && !animate) {
                icon.setImageDrawable(null)
            } else {
                val viewHolder = extra as PlaylistViewHolder
                if (animate) {
                    icon.setImageDrawable(ResourceExtensions.drawable(viewHolder, 2131230802))
                    val drawable = icon.drawable as AnimatedVectorDrawable
                    drawable.registerAnimationCallback(LoopingAnimationCallback(drawable))
                    drawable.start()
                } else {
                    icon.setImageDrawable(ResourceExtensions.drawable(viewHolder, 2131231183))
                }
            }
            Unit
        }
        10 -> {
            ((captured as PlaylistsFragment).playlistsRelay as ItemsRelay).accept(p1 as List<*>)
            (extra as PlaylistFragmentBinding).recyclerView.f0(0)
            Unit
        }
        11 -> {
            (captured as WebView).post(DispatchRunnable(extra as PdfViewer, 8))
            Unit
        }
        // A null p1 is ignored. Otherwise the script setting pdfViewer.currentScaleValue runs only
        // when p1 lies within the viewer's P and Q values inclusive, and the value written comes
        // from extra's ZoomScale.
        12 -> {
            val it = p1 as Float?
            if (it != null) {
                val pdfViewer = captured as PdfViewer
                val minScale = pdfViewer.P
                val maxScale = pdfViewer.Q
                if (it >= minScale && it <= maxScale) {
                    ScriptUtils.evaluate(
                        pdfViewer.D,
                        ScriptUtils.buildCall("pdfViewer.currentScaleValue", arrayOf<Any?>(ScriptUtils.toLiteral((extra as ZoomScale).value)), null)
                    )
                }
            }
            Unit
        }

        // Adds a leading filter item. When rhythmsExpanded is true, it then adds one item with
        // index 1. Otherwise it adds one row per rhythm item, with key and content type taken from
        // the two IndexedLambda instances, each rendered by ItemRenderer.
        13 -> {
            val scope = p1 as LazyListScope
            val viewState = captured as SearchFiltersState
            val onEvent = extra as Function1<*, *>
            scope.item { LazyItemContent(viewState, onEvent, 0)(this) }
            if (viewState.rhythmsExpanded) {
                scope.item { LazyItemContent(viewState, onEvent, 1)(this) }
            } else {
                val rhythmItems = viewState.filters.rhythmItems
                scope.items(
                    rhythmItems.size, IndexedLambda(0, rhythmItems), IndexedLambda(1, rhythmItems),
                ) { ItemRenderer(0, rhythmItems, onEvent)(this, it) }
            }
            Unit
        }
        // Updates two places. The view model's filters get the new rhythms and the collapsed flag.
        // The returned state gets a fresh RhythmsFilters with rhythms, genres, the current
        // applying value and the same flag. Collapsed is true only above four available rhythms: 5
        // collapse, 4 do not.
        14 -> {
            val state = p1 as SearchFiltersState
            val rhythms = captured as FiltersViewModel
            val rhythmsState = extra as RhythmsState
            val existing = rhythms.filters
            val available = rhythmsState.allRhythms
            rhythms.filters = existing.copy(rhythmsFilters = existing.rhythmsFilters.copy(rhythms = rhythmsState.rhythms, isCollapsed = available.size > 4))
            val current = state.filters
            state.copy(filters = current.copy(rhythmsFilters = RhythmsFilters(
                rhythmsState.rhythms,
                rhythmsState.genres,
                current.rhythmsFilters.applying,
                available.size > 4
            )))
        }
        15 -> {
            val url = p1 as String
            val d: FeaturedViewBinder =
                captured as FeaturedViewBinder
            val analytics = d.analytics
            // Only the HOME screen logs the top-banner click, sending it to both listed providers.
            if (d.screen == FeaturedScreen.HOME) {
                analytics.logEventTo(
                    null, "home_top_banner_click", arrayOf(ListItem.param(url, "url")),
                    setOf(AnalyticsProvider.Firebase, AnalyticsProvider.Mixpanel)
                )
            }
            // If the resolver can handle the URL, a URL containing choreo-challenge also logs
            // banner_click. If the resolver cannot handle it, the URL is opened with the view's
            // context only when it matches the web URL pattern; other text is ignored.
            val trackedBannerClick = d.deeplinkResolver.canHandle(Uri.parse(url))
            if (trackedBannerClick && url.contains("choreo-challenge")) {
                AnalyticsTracker.logEvent(analytics, AnalyticsEvent.CHOREO_CHALLENGE, "banner_click", arrayOf<EventParam>())
            }
            if (!trackedBannerClick && Patterns.WEB_URL.matcher(url).matches()) {
                val f: Context = (extra as View).context
                AppUtils.openUrl(f, url, null)
            }
            Unit
        }
        17 -> {
            val (itemValue, playlistValue) = p1 as Pair<*, *>
            val item: PlaylistItem = itemValue as PlaylistItem
            val playlist2: Playlist = playlistValue as Playlist
            val cParam = captured as PlaylistDetailsFragment
            // For a playlist that is not the user's, only the call on the binding's main view
            // runs.
            if (!cParam.isUserPlaylist) {
                Ec.l.g((extra as PlaylistDetailsBinding).playlitsMainView, 2131886757, -1).j()
            } else {
                val c: BaseActivity = cParam.wrapperActivity
                // When the activity cannot show dialogs, nothing happens. Otherwise the item
                // animator gets the playlist, and a TrackOptionsBottomSheet is added with the
                // item, its music item, the playlist and the audio session id as arguments, and
                // with this fragment as its listener.
                if (c.canShowDialogs) {
                    cParam.recyclerViewItemAnimator.setPlaylist(playlist2)
                    val f = cParam.t()
                    val audioSessionId = cParam.viewModel.audioSessionId
                    val d = TrackOptionsBottomSheet()
                    val arguments = Bundle()
                    arguments.putParcelable("extra_platlist_item", item)
                    arguments.putParcelable("extra_music_item", item.musicItem)
                    arguments.putParcelable("extra_playlist", playlist2)
                    arguments.putString("audio_session_id", audioSessionId)
                    d.arguments = arguments
                    d.listener = cParam
                    val a = f.beginTransaction()
                    a.add(d, TrackOptionsBottomSheet.TAG)
                    a.commit()
                }
            }
            Unit
        }

        20 -> {
            (captured as Dispatcher).handler.removeCallbacks(extra as TimeoutWatchdog)
            Unit
        }
        21 -> {
            // p1 is only type-checked; the playlist item from extra is what gets passed to the
            // observer's c.
            p1 as MusicItem
            (captured as Observer).c(extra as PlaylistItem)
            Unit
        }
        // Uses the same layout as case 13: a header item, then a top bar item only when showTopBar
        // is set, then one row per item keyed and typed through IndexedLambda, each rendered by
        // RhythmItemComposable with the callback from extra.
        22 -> {
            val lazyListScope = p1 as LazyListScope
            val rhythmsState: RhythmsState = captured as RhythmsState
            val result = extra as Function1<*, *>
            lazyListScope.item { CoroutineLazyItemContent(rhythmsState, result as Function1<Any?, Unit>, 0)(this) }
            if (rhythmsState.showTopBar) {
                lazyListScope.item(content = RhythmsComposables.topBar as @Composable LazyItemScope.() -> Unit)
            }
            val genres2 = rhythmsState.items
            lazyListScope.items(
                genres2.size, IndexedLambda(0, genres2), IndexedLambda(1, genres2),
            ) { RhythmItemComposable(genres2, rhythmsState, result as (RhythmOption) -> Unit, it) }
            Unit
        }

    else -> null
}

// SwitchLambda 23: the preview route of the what's-new NavHost; nothing navigates to PreviewRoute
// (PlaylistScreen starts at ListRoute or DetailsRoute), and NavControllerContent exists nowhere.
private fun previewRoute(builder: androidx.navigation.NavGraphBuilder, extra: Any?) {
            // Registers a composable destination for PreviewRoute whose content is
            // NavControllerContent, given the NavHostController from extra and 1.
            val navController = extra as NavHostController
            builder.composable<PreviewRoute> { NavControllerContent(navController, 1)(this, it) }
}
