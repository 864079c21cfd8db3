/*
 * Listener interface with two callbacks, onSeek and onTick, each of which receives a long time
 * value.
 */
package app.playlist.sheet2;

public interface TickListener {
    void onSeek(long time);
    void onTick(long time);
}
