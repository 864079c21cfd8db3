package app.home

import app.ui.playlist.PlaylistUiUtils

class RequestFactory(
    val repository: MusicRepository,
    val kind: Int
) :
    PlaylistUiUtils(0) {
    override fun provide(param: Any): Any {
        // Kind 0 takes a numeric music ID; any other kind takes a String playlist ID.
        return  if (kind==0) MusicDetailsRequest(repository, (param as Number).toLong()) else PlaylistDetailsRequest(repository, param as String)
    }
}
