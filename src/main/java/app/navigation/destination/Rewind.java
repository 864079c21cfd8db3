/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any Rewind as equal,
 * so separately built objects still match, hashCode returns one fixed constant, and toString
 * returns "Rewind".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class Rewind extends FragmentArguments {
    public static final Rewind INSTANCE = new Rewind();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Rewind) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 11890449;
    }

    @Override
    public final String toString() {
        return "Rewind";
    }
}
