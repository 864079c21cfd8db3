package media

/**
 * A favourite as the favourites caches keep it: any playable media, known by its mediaId.
 */
typealias MediaItemRef = Playable
