/*
 * Challenge status carrying a second count, with value equality based on that count.
 */
package app.challenge;

public final class Tick extends ChallengeStatus {

    public final int second;

    public Tick(int second) {
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The classes must match exactly, so a subclass instance with the same second is not
        // equal.
        if (other == null || Tick.class != other.getClass()) return false;
        Tick tick = (Tick) other;
        return second == tick.second;
    }

    @Override
    public int hashCode() {
        // This equals second itself; for example, Tick(7) hashes to 7.
        return Integer.valueOf(second).hashCode();
    }

    @Override
    public String toString() {
        return "Tick(second=" + second + ")";
    }
}
