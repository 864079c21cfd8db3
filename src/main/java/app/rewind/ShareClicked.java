/*
 * Stateless singleton event; every ShareClicked equals every other and shares one constant hash
 * code, so INSTANCE can be compared or used as a key freely.
 */
package app.rewind;

public final class ShareClicked implements RewindUiEvent {
    public static final ShareClicked INSTANCE = new ShareClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShareClicked) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -819131376;
    }

    @Override
    public final String toString() {
        return "ShareClicked";
    }
}
