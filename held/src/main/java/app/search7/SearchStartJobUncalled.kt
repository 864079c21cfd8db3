/*
 * Suspends while applying a CheckMapper(8) to the search view model.
 */
package app.search7

import app.audio2.CheckMapper
import app.search3.SearchViewModel

class SearchStartJob(private val viewModel: SearchViewModel) {

    suspend fun run() {
        viewModel.applyMapper(CheckMapper(8))
    }
}
