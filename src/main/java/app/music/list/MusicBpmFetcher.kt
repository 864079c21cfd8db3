/*
 * Fetches filtered music for a set of search parameters. It maps each Bpm option to an inclusive
 * tempo range and passes the query, sort key and ranges to the repository. The Rx result is then
 * exposed as a Flow of Result.
 */
package app.music.list

import app.di2.MusicFilterRepository
import app.filters.Bpm
import app.result.asResult
import app.search2.SearchParams
import app.store.AiRateLimitAction
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.Flow
import com.meldetor.shared.interfaces.MusicItem

class MusicBpmFetcher(
    private val zinMusicDao: MusicFilterRepository
) : AiRateLimitAction<SearchParams, Flow<Result<List<MusicItem>>>> {
    override suspend fun execute(searchParams: SearchParams) =
        zinMusicDao.getFilteredMusic(
            searchQuery = searchParams.query,
            sortKey = searchParams.sortOption.toFilterSortBy(),
            bpmRanges = searchParams.bpmOptions.map {
                when (it) {
                    // The ranges meet without gaps, so 79 is LOW and 80 is MEDIUM, while HIGH has
                    // no upper bound.
                    Bpm.LOW -> IntRange(start = 1, endInclusive = 79)
                    Bpm.MEDIUM -> IntRange(start = 80, endInclusive = 119)
                    Bpm.HIGH -> IntRange(start = 120, endInclusive = Int.MAX_VALUE)
                }
            },
            1
        ).asFlow().asResult()
}
