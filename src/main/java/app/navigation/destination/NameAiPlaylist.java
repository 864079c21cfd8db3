package app.navigation.destination;

import app.navigation.FragmentArguments;

/**
 * Stateless destination: the screen that names a playlist built by the AI.
 */
public final class NameAiPlaylist extends FragmentArguments {
    public static final NameAiPlaylist INSTANCE = new NameAiPlaylist();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NameAiPlaylist;
    }

    @Override
    public final int hashCode() {
        return NameAiPlaylist.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "NameAiPlaylist";
    }
}
