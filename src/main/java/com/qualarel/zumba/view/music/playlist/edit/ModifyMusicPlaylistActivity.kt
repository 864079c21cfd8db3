/*
 * Builds the fragments used to edit an existing music playlist. EDIT_NAME gets a name dialog
 * prefilled with the playlist's id and current name. Every other mode, browse and add included,
 * falls through to the image picker.
 */
package com.qualarel.zumba.view.music.playlist.edit

import app.main2.BaseFragment
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.playlist.name.PlaylistNameDialogType
import playlistedit.CallbackDialog
import app.lambda.PickImageFragment
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist2.PlaylistEditMode

class ModifyMusicPlaylistActivity : CallbackDialog() {
    public override fun createFragment(fragmentType: PlaylistEditMode, playlistInfo: BasicPlaylistInfo): BaseFragment {
        val _type = fragmentType
        return when (_type) {
            PlaylistEditMode.EDIT_NAME -> PlaylistNameDialogFragment.newInstance(
                PlaylistNameDialogType.EditMusic(
                    playlistInfo.id,
                    playlistInfo.name
                )
            )
            else -> PickImageFragment.newInstance(false)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
