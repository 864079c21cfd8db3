/*
 * Immutable wrapper carrying a single FragmentHolder in its content field.
 */
package app.effects;

import app.inject.FragmentHolder;

public final class ContentHolder {
    public final FragmentHolder content;

    public ContentHolder(FragmentHolder holder) {
        this.content = holder;
    }
}
