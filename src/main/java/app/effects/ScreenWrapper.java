/*
 * Holds a single MediaHolder in an immutable field, with no other behaviour.
 */
package app.effects;

import app.dispatch5.MediaHolder;

public final class ScreenWrapper {
    public final MediaHolder screen;

    public ScreenWrapper(MediaHolder screen) {
        this.screen = screen;
    }
}
