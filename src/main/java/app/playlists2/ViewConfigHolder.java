/*
 * Implements ProviderSwitchM by keeping the PlaylistsFragment it is given, adding no methods of
 * its own.
 */
package app.playlists2;

import app.injection3.ProviderSwitchM;

public final class ViewConfigHolder
    implements ProviderSwitchM
{
    public final PlaylistsFragment config;

    public ViewConfigHolder(PlaylistsFragment playlistsFragment)
    {
        config = playlistsFragment;
    }
}
