/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any ZinForum as
 * equal, so separately built objects still match, hashCode returns one constant, and toString
 * returns "ZinForum".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class ZinForum extends FragmentArguments {
    public static final ZinForum INSTANCE = new ZinForum();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ZinForum) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1435490792;
    }

    @Override
    public final String toString() {
        return "ZinForum";
    }
}
