/*
 * Acts as one two-argument function whose behaviour is picked by caseIndex, with target as the
 * bound receiver and p1/p2 cast to whatever the case needs. Some cases forward to composable
 * helpers or emit a SuggestionClicked event. Case 2 turns selected filters into a sort/source
 * pair, and case 5 draws a blurred content layer while reusing cached render effects. Case 2 is
 * the only one that returns a value, a Pair. Every other case, including an unknown index, returns
 * Unit.
 */
package app.music2

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ChangeFlags
import app.compose.ComposeContext
import com.bumptech.glide.ThemedContent
import app.composables.drawContentLayer
import app.filter.MusicSourceFilter
import app.filter.SelectedFilters
import app.filter.SortOptionType
import app.filters.MusicSource
import app.filters.SortOption
import app.dispatch5.MediaHolder
import app.io.Sinks
import app.search5.SearchUiState
import app.network.ApiResponse
import app.rewind.RewindStory
import app.rewind2.StoryScreens
import search.VideoSearchTabState
import app.search7.SearchTrigger
import app.search7.SearchViewModel
import app.tracing.Tracing
import app.ui.ContentLayer
import app.ui.HazeCache
import app.ui.HazeCacheEntry
import app.ui.HazeEffect
import app.ui.HazeHelpers
import app.ui.HazeNode
import app.ui.HazeParams
import app.ui.RenderEffects
import util.lazy.LazyValue
import app.util2.DrawScope
import app.ui3.UiHelpers
import com.meldetor.shared.interfaces.MusicItem
import java.io.File
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The bodies of LambdaDispatcher that nothing creates.
 */
class LambdaDispatcherUncalled(val target: Any?, val caseIndex: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        4 -> {
            // Case 4 wraps target in ThemedContent and runs it through restart, so p1 must be the
            // Composer.
            restart(p1) { ThemedContent(target as @Composable () -> Unit) }
            Unit
        }
        // Cases 1 and 3 need p1 to be a String; any other type fails the cast before an event is
        // sent.
        1 -> {
            (target as SearchUiState).onEvent(app.music.category.SuggestionClicked(p1 as String))
            Unit
        }
        3 -> {
            (target as VideoSearchTabState).onEvent(app.search6.SuggestionClicked(p1 as String))
            Unit
        }
        0 -> {
            // Case 0 shows badges for the target MusicItem, using p1 as the compose context and
            // changed flags of 1.
            UiHelpers.musicBadges(target as MusicItem, p1 as ComposeContext, ChangeFlags.updated(1))
            Unit
        }
        2 -> {
            // Case 2 reads only p2 and ignores p1.
            val selectedFilters = p2 as SelectedFilters
            val sortBy = selectedFilters.sortBy
            // The when has a branch for each listed SortOptionType, so every value maps one-to-one
            // onto a SortOption.
            val sortOption = when (sortBy) {
                SortOptionType.NEWEST_CONTENT -> SortOption.NEWEST
                SortOptionType.OLDEST_CONTENT -> SortOption.OLDEST
                SortOptionType.NAME_A_Z -> SortOption.A_TO_Z
                SortOptionType.NAME_Z_A -> SortOption.Z_TO_A
                SortOptionType.BPM_DESC -> SortOption.BPM_HIGH_TO_LOW
                SortOptionType.BPM_ASC -> SortOption.BPM_LOW_TO_HIGH
                SortOptionType.RECENTLY_ADDED_TO_FAVORITES -> SortOption.RECENTLY_ADDED_TO_FAVORITES
            }
            val sources = selectedFilters.sources
            val hasZinNow = sources.contains(MusicSourceFilter.ZIN_NOW)
            val hasLocalMusic = sources.contains(MusicSourceFilter.LOCAL_MUSIC)
            // A single source is kept only when exactly one of the two is selected. For example,
            // {ZIN_NOW} gives ZIN_NOW, while both or neither give ALL_MUSIC.
            val musicSource = if (hasZinNow && !hasLocalMusic) {
                MusicSource.ZIN_NOW
            } else if (!hasZinNow && hasLocalMusic) {
                MusicSource.LOCAL_MUSIC
            } else {
                MusicSource.ALL_MUSIC
            }
            // The returned Pair is the only non-Unit result of invoke.
            sortOption to musicSource
        }
        5 -> {
            // Case 5 needs p1 to be a DrawScope, p2 a ContentLayer and target a HazeNode.
            val drawScope = p1 as DrawScope
            val layer = p2 as ContentLayer
            val node = target as HazeNode
            val currentEffect = node.renderEffect
            val targetState = node.effectTarget
            // Rebuild the render effect when there is none yet or relevant state has changed.
            val shouldRebuild = currentEffect == null || (targetState.dirtyFlags and 0x5d6f3) != 0
            if (shouldRebuild) {
                val blurRadiusDp = HazeHelpers.blurRadius(targetState)
                var backgroundAlpha = HazeHelpers.backgroundAlpha(targetState)
                // A NaN background alpha is replaced by 0 before it enters the params that also
                // serve as the cache key.
                if (backgroundAlpha.isNaN()) {
                    backgroundAlpha = 0f
                }
                val contentAlpha = HazeHelpers.contentAlpha(targetState)
                val tints = HazeHelpers.tints(targetState)
                val fallbackTint = targetState.fallbackTint
                val noiseFactor = targetState.noiseFactor
                // The last HazeParams argument is 3 when the target has no overlay and 0 when it
                // has one.
                val animatePerf = if (targetState.overlay == null) 3 else 0
                // The finally block closes the trace section even when the cache lookup or
                // RenderEffects.create throws.
                Tracing.begin("HazeEffectNode-getOrCreateRenderEffect")
                val effect: HazeEffect?
                try {
                    val params = HazeParams(
                        backgroundAlpha,
                        contentAlpha,
                        blurRadiusDp,
                        fallbackTint,
                        noiseFactor,
                        tints,
                        1f,
                        null,
                        animatePerf
                    )
                    // params is the cache key. A hit refreshes the entry's lastAccessTime and
                    // reuses its effect, and a miss creates a new effect.
                    val cacheHolder = HazeHelpers.renderEffectCache as LazyValue<*>
                    val entry = (cacheHolder.value as HazeCache).cachedEffects.get(params) as HazeCacheEntry?
                    val cached = if (entry != null) {
                        entry.lastAccessTime = System.currentTimeMillis()
                        entry.effect
                    } else {
                        null
                    }
                    var created = cached as HazeEffect?
                    if (created == null) {
                        created = RenderEffects.create(targetState, params)
                        // Only a non-null effect is stored. If create returns null,
                        // node.renderEffect stays null, so the next draw takes the rebuild path
                        // again.
                        if (created != null) {
                            (cacheHolder.value as HazeCache).put(params, created)
                        }
                    }
                    effect = created
                } finally {
                    Trace.endSection()
                }
                node.renderEffect = effect
            }
            val cachedEffect = node.renderEffect
            val paint = layer.target
            // The paint's effect is assigned only when it differs from the node's effect, so
            // repeated draws with an unchanged effect leave the paint alone.
            if (paint.renderEffect != cachedEffect) {
                paint.renderEffect = cachedEffect
            }
            // The layer is configured from the current target settings on every draw, rebuilt or
            // not, before the content is drawn.
            layer.configure(targetState.layerSettings)
            drawContentLayer(drawScope, layer)
            Unit
        }

        6 -> {
            // Case 6 shows the story preview for the target RewindStory, using p1 as the compose
            // context.
            StoryScreens.showStoryPreview(target as RewindStory, p1 as ComposeContext, ChangeFlags.updated(1))
            Unit
        }
        else -> Unit
    }

    // A composable lambda compiles to a (Composer, Int) function: a restart call forwards to it
    // with the changed flags forced to 1 (updateChangedFlags(1)).
    @Suppress("UNCHECKED_CAST")
    private fun restart(p1: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(p1 as Composer, 1)
}
