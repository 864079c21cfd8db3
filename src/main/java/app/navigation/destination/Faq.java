/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any Faq as equal, so
 * separately built objects still match, hashCode returns one constant, and toString returns "FAQ",
 * in capitals.
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class Faq extends FragmentArguments {
    public static final Faq INSTANCE = new Faq();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Faq) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1194027904;
    }

    @Override
    public final String toString() {
        return "FAQ";
    }
}
