/*
 * Pairs two Boolean flags in order, for combineLatest in PlaylistViewHolder.
 */
package app.playlists2

object PairFunction : Function2<Boolean, Boolean, Pair<Boolean, Boolean>> {
  override fun invoke(p1: Boolean, p2: Boolean): Pair<Boolean, Boolean> = p1 to p2
}
