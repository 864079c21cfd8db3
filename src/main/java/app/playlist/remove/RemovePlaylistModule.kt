package app.playlist.remove

/**
 * Module of the remove-playlist dialog's injector. The dialog's presenter is built by
 * RemovePlaylistProvider from the dialog's own arguments, so the module keeps no state.
 */
class RemovePlaylistModule
