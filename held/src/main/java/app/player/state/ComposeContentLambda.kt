package app.player.state

import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.binding.factory.SwitchingFunction0
import app.callable.Lambda3
import app.collect.GroupFlowCollector
import app.compose.NodeUpdater
import app.compose.lambda.ComposableLambdas
import app.coroutines.EffectScope
import app.either.ObservableExtensions
import app.flow3.Coroutines
import app.graphics.ColorValue
import app.graphics.Colors
import app.compose.lambda.PainterButtons
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.RowScopeHolder
import app.main.DeferredAction
import app.material.ContentColor
import app.material.SlotContent
import app.material.SwitchBar
import app.ui.lambda.SwitchLambda
import app.ui.lambda.TextComposable
import app.media.PlayerMediaMapper
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.pager.TabPagerState
import app.painter.IconPainter
import app.playlist.ui.PlaylistSheet
import app.rewind.ChoreoSectionHeader
import app.rewind.PresenterSectionHeader
import app.rewind.RewindState2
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
import app.util2.UiUtils
import com.qualarel.zumba.widget.AddPlaylistFabGroup
import com.meldetor.appcompose.api.model.RewindTotalMinutes
import androidx.compose.runtime.Composer
import compose.runtime.ComposerConstants
import compose.runtime.ComposerHelper
import androidx.compose.runtime.ComposerImpl
import compose.runtime.ValueState

/**
 * One Function2 that dispatches on caseIndex to one of several composable bodies. Each index fixes
 * the type captured must have, and every body returns Unit.
 */
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p0 as Composer
                // Skips the group when nothing changed and the composer is skipping.
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    // Returning here leaves the output this group emitted earlier in place.
                    return Unit
                }
                val unit = Unit
                val composerImpl = composer as ComposerImpl
                // Every startReplaceableGroup must be closed by end(false) before the next sibling
                // group opens. The integer keys only need to differ among sibling groups.
                composerImpl.startReplaceableGroup(2013301612)
                val album = captured as AddPlaylistFabGroup
                val albumChanged = composerImpl.changedInstance(album)
                var effect = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // A new collecting block is stored only when the album instance changes or on
                // first composition. Otherwise the remembered block is passed on unchanged.
                if (albumChanged || effect === empty) {
                    // Collects the group's state flow for as long as the effect runs.
                    val collectState: suspend EffectScope.() -> Unit = {
                        album.stateFlow.collect(GroupFlowCollector(album, 1))
                    }
                    effect = collectState
                    composerImpl.updateRememberedValue(effect)
                }
                val launchBlock = effect as Function2<*, *, *>
                composerImpl.end(false)
                // The key passed is the constant Unit, so the key itself never changes between
                // recompositions.
                ComposerHelper.launchedEffect(composerImpl, unit, launchBlock)
                val scope = album.uiState
                composerImpl.startReplaceableGroup(2013314227)
                val changed0 = composerImpl.changedInstance(album)
                var action0 = composerImpl.rememberedValue()
                // Three remembered actions with indices 0, 1 and 2 feed PlaylistSheet's three
                // callbacks in that order. The same instances are handed over on every
                // recomposition until album changes.
                if (changed0 || action0 === empty) {
                    action0 = ActionHandler(album, 0)
                    composerImpl.updateRememberedValue(action0)
                }
                val f0_ = action0 as Function0<Unit>
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(2013317075)
                val changed1 = composerImpl.changedInstance(album)
                var action1 = composerImpl.rememberedValue()
                if (changed1 || action1 === empty) {
                    action1 = ActionHandler(album, 1)
                    composerImpl.updateRememberedValue(action1)
                }
                val function1 = action1 as Function0<Unit>
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(2013319765)
                val changed2 = composerImpl.changedInstance(album)
                var action2 = composerImpl.rememberedValue()
                if (changed2 || action2 === empty) {
                    action2 = ActionHandler(album, 2)
                    composerImpl.updateRememberedValue(action2)
                }
                val function2 = action2 as Function0<Unit>
                composerImpl.end(false)
                PlaylistSheet(scope, f0_, function1, function2, composerImpl, 8)
            }
            1 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val remoteRoutes = captured as RemoteRoutes
                val value = androidx.compose.runtime.d_2.b(remoteRoutes.state, composer).value as ScreenState
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1646113164)
                val changed0 = composerImpl.changedInstance(remoteRoutes)
                var remembered0 = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (changed0 || remembered0 === empty) {
                    // PlayerActionFunction index 0 is cast to a Long callback and index 1 to a
                    // Boolean one. Swapping the indices breaks the casts below.
                    remembered0 = PlayerActionFunction(remoteRoutes, 0)
                    composerImpl.updateRememberedValue(remembered0)
                }
                val pf = remembered0 as Function1<Long, Unit>
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(1646109069)
                val changed1 = composerImpl.changedInstance(remoteRoutes)
                var remembered1 = composerImpl.rememberedValue()
                if (changed1 || remembered1 === empty) {
                    remembered1 = PlayerActionFunction(remoteRoutes, 1)
                    composerImpl.updateRememberedValue(remembered1)
                }
                val pf2 = remembered1 as Function1<Boolean, Unit>
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(1646115070)
                val changed2 = composerImpl.changedInstance(remoteRoutes)
                var remembered2 = composerImpl.rememberedValue()
                if (changed2 || remembered2 === empty) {
                    // SwitchingFunction0 is also built with indices 2 and 3 elsewhere in this
                    // class. The index picks its behaviour, so each index belongs to the captured
                    // type used with it.
                    remembered2 = SwitchingFunction0(remoteRoutes, 1)
                    composerImpl.updateRememberedValue(remembered2)
                }
                val sb = remembered2 as Function0<Unit>
                composerImpl.end(false)
                com.bumptech.glide.ValdeDexProgressOverlay(value, pf, pf2, sb, composerImpl, 0)
            }
            2 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1074231750)
                val a = captured as AnimatedFragment
                val changed = composerImpl.changedInstance(a)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === ComposerConstants.EMPTY) {
                    remembered = SwitchingFunction0(a, 2)
                    composerImpl.updateRememberedValue(remembered)
                }
                val function0 = remembered as Function0<Unit>
                composerImpl.end(false)
                PlayerMediaMapper.render(0, 0, composerImpl, function0)
            }
            3 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val ees = captured as GmsUtils
                val u = ees.text
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-557062561)
                // The content colour is read inside its own replaceable group, with a key separate
                // from the click action's group that follows.
                val n = (composerImpl.consume(ContentColor.LOCAL) as ColorValue).value
                composerImpl.end(false)
                val function1 = ees.accentColor
                composerImpl.startReplaceableGroup(-557058633)
                val changed = composerImpl.changedInstance(ees)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === ComposerConstants.EMPTY) {
                    remembered = SwitchingFunction0(ees, 3)
                    composerImpl.updateRememberedValue(remembered)
                }
                val function2 = remembered as Function0<Unit>
                composerImpl.end(false)
                Coroutines.clickableText(u, n, function1, null, null, function2, composerImpl, 0, 24)
            }
            4 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                ObservableExtensions.showSheet(captured as SheetContent, composer, 0)
            }
            5 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                PainterButtons.PaddedIcon(captured as IconPainter, composer, 0)
            }
            6 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val p3 = androidx.compose.foundation.layout.a_2.l(BaseModifier.INSTANCE, 24f, 0f, 0f, 0f, 14)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(340622473)
                composerImpl.consume(TextStyles.stylesCache) as Typography
                composerImpl.end(false)
                val style = Typography.headline6Bold
                TextComposable.render(captured as String, p3, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532)
            }
            7 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                (captured as Lambda3).invoke(RowScopeHolder.INSTANCE, composer, 0)
            }
            8 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val p5 = Arrangements.rowArrangement
                val innerFun = Alignments.rowAlignment
                val p2_ = captured as SlotContent
                val modifier = BaseModifier.INSTANCE
                val column = RowPolicies.rowMeasurePolicy(p5, innerFun, composer, 54)
                val composerImpl = composer as ComposerImpl
                val density = composerImpl.compoundKeyHash
                val layoutDirectionProvider = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val fun1 = NodeSetters.CREATE
                // Emits the layout node: created when inserting, reused otherwise.
                composerImpl.startReusableNode()
                // A reused node keeps its old values, so the updates below must set every property
                // the node needs.
                if (composerImpl.inserting) composerImpl.createNode(fun1) else composerImpl.useNode()
                ComposerHelper.updateNode(composer, column, NodeSetters.SET_MEASURE_POLICY)
                ComposerHelper.updateNode(composer, layoutDirectionProvider, NodeSetters.SET_LOCALS)
                val fun2 = NodeSetters.SET_KEY_HASH
                // The key hash is written only when the node is new or the remembered hash
                // differs. This avoids rewriting an unchanged node.
                if (composerImpl.inserting || composerImpl.rememberedValue() != density) {
                    NodeUpdater.updateKeyHash(density, composerImpl, density, fun2)
                }
                ComposerHelper.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                val fun3 = RowScopeHolder.INSTANCE
                // The content is called between the node setup and end(true), so it composes as
                // children of this row.
                p2_.content.invoke(fun3, composer, 6)
                // end(true) closes the node group opened by startReusableNode, and the two must
                // stay paired. The content is emitted before it, so it becomes the children of
                // this node.
                composerImpl.end(true)
            }
            9 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val composerImpl = composer as ComposerImpl
                var filler = composerImpl.rememberedValue()
                // No changed() check here: SwitchLambda(0) takes only a constant, so one instance
                // is kept for the whole life of this slot.
                if (filler === ComposerConstants.EMPTY) {
                    filler = SwitchLambda(0)
                    composerImpl.updateRememberedValue(filler)
                }
                val function1 = filler as Function1<SemanticsPropertyReceiver, Unit>
                val modifier = AppendedSemanticsElement(function1, false)
                val image = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                val density = composerImpl.compoundKeyHash
                val f0 = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                val fun1 = NodeSetters.CREATE
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(fun1) else composerImpl.useNode()
                ComposerHelper.updateNode(composerImpl, image, NodeSetters.SET_MEASURE_POLICY)
                ComposerHelper.updateNode(composerImpl, f0, NodeSetters.SET_LOCALS)
                val fun2 = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != density) {
                    NodeUpdater.updateKeyHash(density, composerImpl, density, fun2)
                }
                ComposerHelper.updateNode(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                ((captured as ValueState<*>).value as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
                composerImpl.end(true)
            }
            10 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                val s = captured as SearchUiState
                MusicTabContent.show(s.musicTabState, null, null, composer, 0, 6)
            }
            11 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                Coroutines.searchTab((captured as VideoSearchTabState).tabState, null, null, composer, 0, 6)
            }
            12 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                // The state is matched by equality against the four section headers. Each header
                // has its own group key, so switching story type replaces the content instead of
                // reusing the previous story's slots.
                when (val st = captured as RewindState2) {
                    SongSectionHeader -> { val composerImpl = composer as ComposerImpl; composerImpl.startReplaceableGroup(-1176348930); StoryScreens.SongStory(composerImpl, 0); composerImpl.end(false) }
                    ChoreoSectionHeader -> { val composerImpl = composer as ComposerImpl; composerImpl.startReplaceableGroup(-1176347394); StoryScreens.ChoreoStory(composerImpl, 0); composerImpl.end(false) }
                    VolumeSectionHeader -> { val composerImpl = composer as ComposerImpl; composerImpl.startReplaceableGroup(-1176345858); StoryScreens.VolumeStory(composerImpl, 0); composerImpl.end(false) }
                    PresenterSectionHeader -> { val composerImpl = composer as ComposerImpl; composerImpl.startReplaceableGroup(-1176344322); StoryScreens.PresenterStory(composerImpl, 0); composerImpl.end(false) }
                    else -> { val composerImpl = composer as ComposerImpl; composerImpl.startReplaceableGroup(-1176343217); composerImpl.end(false); throw IllegalStateException("Unknown story: $st") }
                }
            }
            13 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                com.bumptech.glide.d_2.b(composer, 0)
                val m1 = androidx.compose.foundation.layout.d_2.c
                val arrangement = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 54)
                val composerImpl = composer as ComposerImpl
                val layoutDirectionProvider2 = composerImpl.compoundKeyHash
                val fff = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, m1)
                val fun1 = NodeSetters.CREATE
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(fun1) else composerImpl.useNode()
                ComposerHelper.updateNode(composer, arrangement, NodeSetters.SET_MEASURE_POLICY)
                ComposerHelper.updateNode(composer, fff, NodeSetters.SET_LOCALS)
                val fun2 = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != layoutDirectionProvider2) {
                    NodeUpdater.updateKeyHash(layoutDirectionProvider2, composerImpl, layoutDirectionProvider2, fun2)
                }
                ComposerHelper.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                // Spacer values 0.5, 1 and 1 are passed in this order. The first value is half of
                // each later one.
                UiUtils.weightSpacer(0.5f, composer, 54, 0)
                val totalMin = captured as RewindTotalMinutes
                com.bumptech.glide.d_2.k(totalMin.total, false, composer, 48)
                UiUtils.weightSpacer(1.0f, composer, 54, 0)
                com.bumptech.glide.d_2.c(totalMin, 1.0f, composer, 48)
                UiUtils.weightSpacer(1.0f, composer, 54, 0)
                PlaylistUiUtils.colorStrip(Colors.color(4281794633L), composer, 6)
                composerImpl.end(true)
            }
            else -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return Unit
                }
                for (tab in SearchTab.entries) {
                    val i = SearchTab.entries.indexOf(tab)
                    val searchTabDataStore = captured as TabPagerState
                    // A tab is selected when the pager's current page equals its position in
                    // SearchTab.entries. Page order and tab order must therefore agree: the page
                    // at index 2 belongs to the third tab.
                    val isSelected = searchTabDataStore.currentPage() == i
                    val composerImpl = composer as ComposerImpl
                    // The same group key repeats on each loop pass. The groups are matched by
                    // order, so SearchTab.entries must keep a stable order between recompositions.
                    composerImpl.startReplaceableGroup(-490552036)
                    // Uses `or`, not `||`, so both changed() calls run on every pass. The composer
                    // expects the same sequence of reads each time, and short-circuiting would
                    // skip one.
                    val dataStore = composerImpl.changed(searchTabDataStore) or composerImpl.changed(i)
                    var rv = composerImpl.rememberedValue()
                    if (dataStore || rv === ComposerConstants.EMPTY) {
                        // The click action is rebuilt whenever the pager state or the index
                        // changes, so each tab's action always refers to its own index.
                        rv = DeferredAction(searchTabDataStore, i, 1)
                        composerImpl.updateRememberedValue(rv)
                    }
                    val onClick = rv as Function0<Unit>
                    composerImpl.end(false)
                    SwitchBar.tab(isSelected, onClick, null, false, 0L, 0L, ComposableLambdas.rememberLambda(-819312248, TabComposable(1, tab, isSelected), composerImpl), composerImpl, 12582912)
                }
            }
        }
        // Every case except an early skip reaches here.
        return Unit
    }
}
