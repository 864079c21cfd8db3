/*
 * Value pair of a maximum count and a period, with value-based equality, hashing and text.
 */
package app.search2;

import kotlin.time.Duration;

public final class CloseToLimitData {
    public final int maxAmount;
    public final long period;

    public CloseToLimitData(int i, long j) {
        this.maxAmount = i;
        this.period = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseToLimitData)) {
            return false;
        }
        CloseToLimitData closeToLimitData = (CloseToLimitData) obj;
        // period holds the duration in milliseconds and is compared with ==.
        return this.maxAmount == closeToLimitData.maxAmount && this.period == closeToLimitData.period;
    }

    @Override
    public final int hashCode() {
        // Example: maxAmount 5 and period 1000 give 155 + 1000 = 1155, because period folds to
        // itself when its high 32 bits are zero.
        int i = this.maxAmount * 31;
        Duration.Companion companion = Duration.Companion;
        long j = this.period;
        return ((int) (j ^ (j >>> 32))) + i;
    }

    @Override
    public final String toString() {
        // Example: maxAmount 5 and period 1000 give CloseToLimitData(maxAmount=5, period=1000ms).
        return "CloseToLimitData(maxAmount=" + this.maxAmount + ", period=" + this.period + "ms)";
    }
}
