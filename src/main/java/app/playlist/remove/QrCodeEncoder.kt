package app.playlist.remove

/**
 * The remove-playlist dialog injector's module instance as ProviderFactoryOne and ProviderFactoryTwo
 * build it (`QrCodeEncoder(0)`); like RemovePlaylistModule it keeps no state: the dialog's presenter
 * comes from RemovePlaylistProvider over the dialog's own arguments.
 */
class QrCodeEncoder(val kind: Int)
