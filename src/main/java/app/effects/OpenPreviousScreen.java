/*
 * Stateless navigation action used through the INSTANCE singleton; every instance compares equal,
 * so a constant hash code keeps equals and hashCode consistent.
 */
package app.effects;

public final class OpenPreviousScreen implements ScreenNavigationAction {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof OpenPreviousScreen;
    }

    @Override
    public final int hashCode() {
        return -1447438918;
    }

    @Override
    public final String toString() {
        return "OpenPreviousScreen";
    }

   public static final OpenPreviousScreen INSTANCE = new OpenPreviousScreen();
}
