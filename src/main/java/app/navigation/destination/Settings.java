/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any Settings as
 * equal, so separately built objects still match, hashCode returns one constant, and toString
 * returns "Settings".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class Settings extends FragmentArguments {
    public static final Settings INSTANCE = new Settings();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Settings) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 208765177;
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
