package tagging

/**
 * Receives the interactions with the tag rows of a video's details item (app.video.presenter.VideoTagItem
 * carries one beside its tag items); the details row's holder calls no member of it yet.
 */
interface VideoTagObserver
