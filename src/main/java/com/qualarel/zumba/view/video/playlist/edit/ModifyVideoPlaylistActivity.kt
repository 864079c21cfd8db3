/*
 * Supplies the fragments for editing an existing video playlist. EDIT_NAME opens the name dialog
 * filled with the playlist's id and name, and any other mode gets an image picker built with
 * false, where the creation flow passes true.
 */
package com.qualarel.zumba.view.video.playlist.edit

import app.main2.BaseFragment
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.playlist.name.PlaylistNameDialogType
import playlistedit.CallbackDialog
import app.lambda.PickImageFragment
import app.playlist2.PlaylistEditMode
import app.playlist.name.PlaylistNameDialogFragment

class ModifyVideoPlaylistActivity : CallbackDialog() {

    override fun createFragment(fragmentType: PlaylistEditMode,
                                playlistInfo: BasicPlaylistInfo): BaseFragment {
        return when (fragmentType) {
            PlaylistEditMode.EDIT_NAME -> PlaylistNameDialogFragment.create(
                    PlaylistNameDialogType.EditVideo(playlistInfo.id, playlistInfo.name))
            else -> PickImageFragment.newInstance(false)
        }
    }

}
