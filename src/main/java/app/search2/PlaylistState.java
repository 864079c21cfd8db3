/*
 * Base for playlist states; terminal is fixed once at construction.
 */
package app.search2;

public abstract class PlaylistState {
    public final boolean terminal;

    public PlaylistState(boolean z) {
        this.terminal = z;
    }
}
