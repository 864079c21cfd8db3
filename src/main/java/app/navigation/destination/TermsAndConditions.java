/*
 * Fieldless FragmentArguments subtype shared through INSTANCE. equals treats any
 * TermsAndConditions as equal, so separately built objects still match, hashCode returns one fixed
 * constant, and toString returns "TermsAndConditions".
 */
package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class TermsAndConditions extends FragmentArguments {
    public static final TermsAndConditions INSTANCE = new TermsAndConditions();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TermsAndConditions) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1289647870;
    }

    @Override
    public final String toString() {
        return "TermsAndConditions";
    }
}
