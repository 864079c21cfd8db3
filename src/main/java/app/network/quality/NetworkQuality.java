/*
 * Four ordered quality levels from 0 to 3. Each predicate compares level against a threshold
 * constant, so each also accepts every higher level.
 */
package app.network.quality;

public enum NetworkQuality {
    NO_NETWORK(0),
    WEAK(1),
    GOOD(2),
    BEST(3);

    public final int level;

    NetworkQuality(int level) {
        this.level = level;
    }

    public boolean weakOrBetter() {
        return level >= NetworkQuality.WEAK.level;
    }

    public boolean goodOrBetter() {
        return level >= NetworkQuality.GOOD.level;
    }

    /**
     * BEST is the top level, so this is true only for BEST.
     */
    public boolean best() {
        return level >= NetworkQuality.BEST.level;
    }

    /**
     * Same result as weakOrBetter, since WEAK is level 1.
     */
    public boolean isNetwork() {
        return level > 0;
    }
}
