package videoplayer

/**
 * The video player screen's contract, implemented by VideoPlayerActivity. Nothing in the tree calls a member through
 * this type, so it declares none.
 */
interface VideoPlayerContract
