/*
 * Steps of playlist creation that its fragments report to the host activity, which BrowseFragment
 * reaches by casting its activity to this type.
 */
package com.qualarel.zumba.view.playlist.create

import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged

interface PlaylistCreateCallbacks : OnPlaylistOptionChanged {

    fun onNameSubmitted(playlistId: Long, hasMusicAdded: Boolean)

    fun onBrowseSubmitted()

    fun onSongsAdded()

    fun onImageUploaded()

    fun onUpButtonClicked()
}
