package app.navigation.destination;

import app.navigation.FragmentArguments;

public final class Settings2 extends FragmentArguments {
    public static final Settings2 INSTANCE = new Settings2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Settings2) {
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
        // Prints "Settings" without the trailing digit, so this text differs from the class name.
        return "Settings";
    }
}
