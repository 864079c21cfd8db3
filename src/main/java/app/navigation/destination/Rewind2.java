package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class Rewind2 extends FragmentArguments {
    public static final Rewind2 INSTANCE = new Rewind2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Rewind2) {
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
        // Prints "Rewind" without the trailing digit, so this text differs from the class name.
        return "Rewind";
    }
}
