/*
 * Holds one MediaHolder in a final field named state and adds no behaviour.
 */
package app.search;

import app.dispatch5.MediaHolder;

public final class SectionHolder {
    public final MediaHolder state;

    public SectionHolder(MediaHolder mediaHolder) {
        this.state = mediaHolder;
    }
}
