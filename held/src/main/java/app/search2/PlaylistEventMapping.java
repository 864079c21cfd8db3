/*
 * Builds a table from PlaylistSaveResult ordinals to switch case numbers: ADDED_TO_PLAYLIST maps
 * to 1, REPLACED_IN_PLAYLIST to 2, and PLAYLIST_CREATED to 3. Every other ordinal stays 0.
 */
package app.search2;

import playlistresult.PlaylistSaveResult;

public abstract class PlaylistEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PlaylistSaveResult.values().length];
        try {
            // If a named constant is absent at run time, NoSuchFieldError is swallowed and its
            // slot stays 0, so the table is still built.
            iArr[PlaylistSaveResult.ADDED_TO_PLAYLIST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlaylistSaveResult.REPLACED_IN_PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlaylistSaveResult.PLAYLIST_CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
