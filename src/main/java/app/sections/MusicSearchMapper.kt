/*
 * One Function1 whose reading of source, flag and the input o changes with kind. Each branch casts
 * source and o to the types it expects, so a mismatched kind or source fails with
 * ClassCastException. The kind 0 branch does more than map: it may dispatch actions to a section
 * manager while it computes the new tab state.
 */
package app.sections

import app.galvinix.GalviNixSectionAction
import app.zinmusic.ZinMusicSectionAction
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist

// kind 0: search tab state update, kind 1: playlist mapping, other kinds: favorites result.
class MusicSearchMapper(
    val kind: Int,
    val source: Any?,
    val flag: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            1 -> {
                // The song list is passed through to the playlist unchanged.
                @Suppress("UNCHECKED_CAST")
                val pwsList = o as List<Nothing>
                // name, created and duration must be non-null or !! throws. crossfade defaults to
                // 8, trimmedDuration to 0 and calculatedDuration to 0.0.
                val playlistWithSongs = source as PlaylistWithSongs
                Playlist(
                    playlistWithSongs.id,
                    playlistWithSongs.image,
                    playlistWithSongs.name!!,
                    pwsList,
                    playlistWithSongs.created!!,
                    playlistWithSongs.modified,
                    flag,
                    playlistWithSongs.crossfade ?: 8,
                    playlistWithSongs.trimmedDuration ?: 0,
                    playlistWithSongs.duration!!,
                    playlistWithSongs.calculatedDuration ?: 0.0,
                    playlistWithSongs.createdSource
                )
            }
            0 -> { // MusicSearchViewModel state mapper
                val state = o as MusicSearchTabState
                val vm = source as SearchViewModel
                val zinMgr = vm.zinMusicSectionManager
                val devMgr = vm.galviNixSectionManager
                when {
                    // A true flag only turns loading on and keeps the current resultsType.
                    flag -> state.copy(isLoadingVisible = true)
                    // While a section is expanded, the mode is not recomputed and only loading is
                    // cleared.
                    state.expandedSection != null -> state.copy(isLoadingVisible = false)
                    else -> {
                        val zinSt = zinMgr.state.value
                        val devSt = devMgr.state.value
                        val hasZin = zinSt.canShowSeeAll
                        val hasDev = devSt.isToggleVisible
                        // Example: canShowSeeAll true and isToggleVisible false gives ONE_SECTION.
                        // Neither gives NO_RESULTS.
                        val mode = when {
                            hasZin && hasDev -> SearchSectionsMode.BOTH_SECTIONS
                            !hasZin && !hasDev -> SearchSectionsMode.NO_RESULTS
                            hasZin && !hasDev -> {
                                if (zinMgr.state.value.isSeeAllVisible)
                                    // This dispatch is a side effect that runs during the state
                                    // mapping, before the copied state is returned.
                                    zinMgr.dispatch(ZinMusicSectionAction)
                                SearchSectionsMode.ONE_SECTION
                            }
                            else -> { // !hasZin && hasDev
                                if (devMgr.state.value.isSeeAllVisible)
                                    devMgr.dispatch(GalviNixSectionAction)
                                SearchSectionsMode.ONE_SECTION
                            }
                        }
                        // The new mode and the cleared loading flag are applied in one copy.
                        state.copy(resultsType = mode, isLoadingVisible = false)
                    }
                }
            }
            else -> {
                val addToFav = source as AddToFavorites
                // The favorites id is paired with the inverted flag, so a false flag yields (id,
                // true). The input o is ignored here.
                Pair(addToFav.id, !flag)
            }
        }
    }
}
