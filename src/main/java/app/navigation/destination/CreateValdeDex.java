/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any CreateValdeDex as
 * equal, so separately built objects still match, hashCode returns one constant, and toString
 * returns "CreateValdeDex".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class CreateValdeDex extends FragmentArguments {
    public static final CreateValdeDex INSTANCE = new CreateValdeDex();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CreateValdeDex) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 2142587660;
    }

    @Override
    public final String toString() {
        return "CreateValdeDex";
    }
}
