package addmusic

/**
 * First action of the add-music store, dispatched once every collector is in place.
 */
data object Initialize : AddMusicWishAction
