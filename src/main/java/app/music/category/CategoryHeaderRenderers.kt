package app.music.category

/**
 * The header renderers and click mappers the category details screen names: the same lambdas as
 * HeaderDetailsObserver (0 repeat mode, 1 shuffle, 2 and 3 play state, else bpm progress) and
 * HeaderNavObserver (0 previous, else next click animation), over the screen's binding.
 */
typealias CategoryHeaderRenderers = HeaderDetailsObserver

typealias HeaderClickMappers = HeaderNavObserver
