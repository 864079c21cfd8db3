/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any AllVideos as
 * equal, so separately built objects still match, hashCode returns one constant, and toString
 * returns "AllVideos".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class AllVideos extends FragmentArguments {
    public static final AllVideos INSTANCE = new AllVideos();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AllVideos) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 296696387;
    }

    @Override
    public final String toString() {
        return "AllVideos";
    }
}
