package app.search2

import app.error.ErrorWrapper

/** The server gave up generating the playlist: its status came back as timed out. */
object TimeoutError : ErrorWrapper() {
    override val throwable: Throwable = IllegalStateException("Playlist generation timed out")
}
