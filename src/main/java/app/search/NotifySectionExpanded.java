/*
 * Stateless search event shared through INSTANCE. equals is true for any object of this class and
 * hashCode is a fixed constant. Any separately built instance therefore still matches the
 * singleton in sets and maps.
 */
package app.search;

import app.effects.SearchEvent;

public final class NotifySectionExpanded implements SearchEvent {
    public static final NotifySectionExpanded INSTANCE = new NotifySectionExpanded();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifySectionExpanded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -110749009;
    }

    @Override
    public final String toString() {
        return "NotifySectionExpanded";
    }
}
