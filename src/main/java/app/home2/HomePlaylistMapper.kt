/*
 * Maps a HomeResponse to the adapter items of one playlist section. Case 0 handles the music
 * playlists and every other index handles the video playlists. When a section is empty, a single
 * action item labelled emptyTitle is produced instead.
 */
package app.home2

import app.home2.HomePresenter
import com.qualarel.zumba.api.model.HomeResponse

class HomePlaylistMapper(val emptyTitle: String,
                         val presenter: HomePresenter,
                         val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(i: Any?): Any? {
    return when(caseIndex){
     0->{
            (i as HomeResponse).run {
              // userPlaylists is read without a null check, unlike userVideoPlaylists in the other
              // branch.
              if (userPlaylists.isEmpty()) {
                // With zero playlists the list has exactly one item: an action whose clicks go to
                // createMusicPlaylistClicked.
                listOf(
                    HomeActionAdapterItem(emptyTitle, presenter.createMusicPlaylistClicked)
                )
              } else {
                // With, say, three user playlists the result has three items, all reporting
                // selections to musicPlaylistSelected.
                userPlaylists.map { playlistSimple ->
                  HomePlaylistAdapterItem(
                      id = playlistSimple.id,
                      name = playlistSimple.name,
                      image = playlistSimple.image,
                      itemSelectedObserver = presenter.musicPlaylistSelected
                  )
                }
              }
            }
     }
     else->{
            (i as HomeResponse).run {
              // Here a null list counts as empty, so it also produces the single action item for
              // createVideoPlaylistClicked.
              val videoPlaylists = userVideoPlaylists ?: emptyList()
              if (videoPlaylists.isEmpty()) {
                listOf(
                    HomeActionAdapterItem(emptyTitle, presenter.createVideoPlaylistClicked)
                )
              } else {
                videoPlaylists.map { playlistSimple ->
                  HomePlaylistAdapterItem(
                      id = playlistSimple.id,
                      name = playlistSimple.name,
                      image = playlistSimple.image,
                      itemSelectedObserver = presenter.videoPlaylistSelected
                  )
                }
              }
            }
     }
    }
  }
}
