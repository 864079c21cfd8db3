/*
 * Lets the dialog ask its host activity to close.
 */
package com.qualarel.zumba.view.playlist.edit

interface OnPlaylistOptionChanged {
    fun closeActivity()
}
