/*
 * Value object holding a single skipCalibration flag, with equality, hashing and a text form all
 * based on that flag.
 */
package app.challenge;

public final class TestingOptions {

    public final boolean skipCalibration;

    public TestingOptions(boolean skipCalibration) {
        this.skipCalibration = skipCalibration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // This uses instanceof, so a null argument returns false here without throwing.
        if (!(other instanceof TestingOptions)) return false;
        TestingOptions testingOptions = (TestingOptions) other;
        return skipCalibration == testingOptions.skipCalibration;
    }

    @Override
    public int hashCode() {
        // The result is 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        return skipCalibration ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "TestingOptions(skipCalibration=" + skipCalibration + ")";
    }
}
