package app.player.state

// Nothing in the tree constructs or names ComposeContentLambda: the whole file stays out of the build, verbatim.

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.binding.factory.SwitchingFunction0
import app.collect.GroupFlowCollector
import app.either.ObservableExtensions
import app.flow3.Coroutines
import app.compose.lambda.PainterButtons
import app.layout.RowScopeHolder
import app.layout.Arrangements
import app.main.DeferredAction
import app.modifier.Alignments
import app.material.SlotContent
import app.material.SwitchBar
import app.ui.lambda.SwitchLambda
import app.media.PlayerMediaMapper
import app.pager.TabPagerState
import app.painter.IconPainter
import app.playlist.ui.PlaylistSheet
import app.rewind.ChoreoSectionHeader
import app.rewind.PresenterSectionHeader
import app.rewind.RewindStory
import app.rewind.SongSectionHeader
import app.rewind.VolumeSectionHeader
import app.rewind2.StoryScreens
import app.screen.ScreenState
import app.search.MusicTabContent
import app.search5.SearchUiState
import app.search6.VideoSearchTabState
import app.filters.SheetContent
import app.tabs.SearchTab
import app.theme.TextStyles
import app.theme.Typography
import app.ui.components.TabComposable
import app.ui.playlist.PlaylistUiUtils
import app.util2.WeightedSpacer
import com.qualarel.zumba.widget.AddPlaylistFabGroup
import com.meldetor.appcompose.api.model.RewindTotalMinutes
import androidx.compose.runtime.Composer

/**
 * Dispatches on caseIndex to one of several composable bodies. Each index fixes the type captured
 * must have. Every remembered callback is rebuilt only when captured changes, so the same
 * instances are handed over on every recomposition until then.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) {

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val album = captured as AddPlaylistFabGroup
                // Collects the group's state flow for as long as the effect runs. The key is the
                // constant Unit, so the effect is not restarted on recomposition.
                val launchBlock = remember(album) {
                    val collectState: suspend CoroutineScope.() -> Unit = {
                        album.stateFlow.collect(GroupFlowCollector(album, 1))
                    }
                    collectState
                }
                LaunchedEffect(Unit, launchBlock)
                val scope = album.uiState
                // Three remembered actions with indices 0, 1 and 2 feed PlaylistSheet's three
                // callbacks in that order.
                val f0_ = remember(album) { ActionHandler(album, 0) } as Function0<Unit>
                val function1 = remember(album) { ActionHandler(album, 1) } as Function0<Unit>
                val function2 = remember(album) { ActionHandler(album, 2) } as Function0<Unit>
                PlaylistSheet(scope, f0_, function1, function2)
            }
            1 -> {
                val remoteRoutes = captured as RemoteRoutes
                val value = remoteRoutes.state.collectAsState().value as ScreenState
                // PlayerActionFunction index 0 is cast to a Long callback and index 1 to a Boolean
                // one. Swapping the indices breaks the casts below.
                val pf = remember(remoteRoutes) { PlayerActionFunction(remoteRoutes, 0) } as Function1<Long, Unit>
                val pf2 = remember(remoteRoutes) { PlayerActionFunction(remoteRoutes, 1) } as Function1<Boolean, Unit>
                // SwitchingFunction0 is also built with indices 2 and 3 below. The index picks its
                // behaviour, so each index belongs to the captured type used with it.
                val sb = remember(remoteRoutes) { SwitchingFunction0(remoteRoutes, 1) } as Function0<Unit>
                com.bumptech.glide.ValdeDexProgressOverlay(value, pf, pf2, sb)
            }
            2 -> {
                val a = captured as AnimatedFragment
                val function0 = remember(a) { SwitchingFunction0(a, 2) } as Function0<Unit>
                PlayerMediaMapper.render(function0)
            }
            3 -> {
                val ees = captured as GmsUtils
                val u = ees.text
                val n = LocalContentColor.current
                val function1 = ees.accentColor
                val function2 = remember(ees) { SwitchingFunction0(ees, 3) } as Function0<Unit>
                Coroutines.clickableText(u, n, function1, null, null, function2)
            }
            4 -> ObservableExtensions.showSheet(captured as SheetContent)
            5 -> PainterButtons.PaddedIcon(captured as IconPainter)
            6 -> {
                val p3 = Modifier.padding(start = 24.dp)
                TextStyles.stylesCache.current as Typography
                val style = Typography.headline6Bold
                Text(captured as String, p3, style = style)
            }
            // The captured content is called with the row scope, without a row of its own.
            7 -> (captured as Function3<Any?, Composer, Int, Unit>).invoke(RowScopeHolder.INSTANCE, currentComposer, 0)
            8 -> {
                val p2_ = captured as SlotContent
                Row(
                    horizontalArrangement = Arrangements.rowArrangement,
                    verticalAlignment = Alignments.rowAlignment,
                ) {
                    (p2_.content as @Composable RowScope.() -> Unit)(this)
                }
            }
            9 -> {
                // SwitchLambda(0) takes only a constant, so one instance is kept for the whole
                // life of this content.
                val function1 = remember { SwitchLambda(0) } as SemanticsPropertyReceiver.() -> Unit
                Box(Modifier.semantics(properties = function1), contentAlignment = Alignments.boxAlignment) {
                    ((captured as State<*>).value as @Composable () -> Unit)()
                }
            }
            10 -> MusicTabContent.show((captured as SearchUiState).musicTabState)
            11 -> Coroutines.searchTab((captured as VideoSearchTabState).tabState)
            12 -> {
                // The state is matched by equality against the four section headers.
                when (val st = captured as RewindStory) {
                    SongSectionHeader -> StoryScreens.SongStory()
                    ChoreoSectionHeader -> StoryScreens.ChoreoStory()
                    VolumeSectionHeader -> StoryScreens.VolumeStory()
                    PresenterSectionHeader -> StoryScreens.PresenterStory()
                    else -> throw IllegalStateException("Unknown story: $st")
                }
            }
            13 -> {
                com.bumptech.glide.d_2.b()
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangements.columnArrangement,
                    horizontalAlignment = Alignments.columnAlignment,
                ) {
                    // Spacer weights 0.5, 1 and 1 are passed in this order. The first value is
                    // half of each later one.
                    WeightedSpacer(0.5f)
                    val totalMin = captured as RewindTotalMinutes
                    com.bumptech.glide.d_2.k(totalMin.total, false)
                    WeightedSpacer(1.0f)
                    com.bumptech.glide.d_2.c(totalMin, 1.0f)
                    WeightedSpacer(1.0f)
                    PlaylistUiUtils.colorStrip(Color(4281794633L))
                }
            }
            else -> {
                for (tab in SearchTab.entries) {
                    val i = SearchTab.entries.indexOf(tab)
                    val searchTabDataStore = captured as TabPagerState
                    // A tab is selected when the pager's current page equals its position in
                    // SearchTab.entries. Page order and tab order must therefore agree.
                    val isSelected = searchTabDataStore.currentPage() == i
                    // The click action is rebuilt whenever the pager state or the index changes,
                    // so each tab's action always refers to its own index.
                    val onClick = remember(searchTabDataStore, i) { DeferredAction(searchTabDataStore, i, 1) } as Function0<Unit>
                    SwitchBar.tab(isSelected, onClick, null, false, 0L, 0L, rememberComposableLambda(-819312248, true, TabComposable(1, tab, isSelected)))
                }
            }
        }
    }
}
