package app.galvinix

import app.filters.Filters

/**
 * Suspend reference to the [Pair] constructor.
 */
internal object PairFactoryReference {
  suspend operator fun invoke(query: String, filters: Filters): Pair<String, Filters> {
    val sort = MusicSearchViewModel.defaultSort
    // Query comes first, matching the Pair<String, Filters?> shape compared in
    // ChangeComparisonLambda case 0.
    return Pair(query, filters)
  }
}
