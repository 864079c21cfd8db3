/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any ExternalLicenses
 * as equal, so separately built objects still match, hashCode returns one fixed constant, and
 * toString returns "ExternalLicenses".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class ExternalLicenses extends FragmentArguments {
    public static final ExternalLicenses INSTANCE = new ExternalLicenses();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ExternalLicenses) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1966841837;
    }

    @Override
    public final String toString() {
        return "ExternalLicenses";
    }
}
