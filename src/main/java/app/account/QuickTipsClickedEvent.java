/*
 * Singleton Action event with no data: any two instances compare equal, the hash code is a
 * constant, and toString gives its name.
 */
package app.account;

public final class QuickTipsClickedEvent implements QuickTipsEvent {
    public static final QuickTipsClickedEvent INSTANCE = new QuickTipsClickedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another instance of this class still counts as equal, since there are no fields to
        // compare.
        if (!(obj instanceof QuickTipsClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps the hash consistent with equals, which treats all instances alike.
        return 1656164138;
    }

    @Override
    public final String toString() {
        return "QuickTipsClicked";
    }
}
