package app.search2

import app.error.ErrorWrapper

/** The server failed to generate the playlist: its status came back as an error. */
object ProcessingError : ErrorWrapper() {
    override val throwable: Throwable = IllegalStateException("Playlist generation failed")
}
