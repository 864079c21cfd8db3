/*
 * Screen callback contract: start, dismiss, close and refresh hooks plus an item event with
 * checked state and list name, extending the playlist option callbacks.
 */
package ui.controllers;

import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged;

public interface ScreenController extends OnPlaylistOptionChanged {
    void onStart();

    void onDismiss();

    void onClose();

    void onEvent(long item, boolean isChecked, String listName);

    void onRefresh();
}
