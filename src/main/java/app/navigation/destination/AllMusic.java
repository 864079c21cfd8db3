/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any AllMusic as
 * equal, so separately built objects still match, hashCode returns one constant, and toString
 * returns "AllMusic".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class AllMusic extends FragmentArguments {
    public static final AllMusic INSTANCE = new AllMusic();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AllMusic) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 555820506;
    }

    @Override
    public final String toString() {
        return "AllMusic";
    }
}
