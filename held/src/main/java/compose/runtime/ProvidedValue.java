/*
 * Holds a value supplied for a holder, with flags for constancy, override permission and a mode.
 * isNew starts true for every new instance.
 */
package compose.runtime;

import kotlin.KotlinNothingValueException;

public final class ProvidedValue {
    public final boolean canOverride;
    public final boolean constant;
    public final androidx.compose.runtime.e_2 holder;
    public boolean isNew;
    public final DaoProvider mode;
    public final Object value;

    public ProvidedValue(androidx.compose.runtime.e_2 holder, Object obj, boolean constant, DaoProvider daoProvider, boolean canOverride) {
        this.holder = holder;
        this.constant = constant;
        this.mode = daoProvider;
        this.canOverride = canOverride;
        this.value = obj;
        this.isNew = true;
    }

    /**
     * Returns null for constant entries. Otherwise it returns the stored value; if that value is
     * null, fail is called with a message, and a KotlinNothingValueException is thrown if fail
     * returns.
     */
    public final Object resolveValue() {
        if (this.constant) {
            return null;
        }
        Object obj = this.value;
        if (obj == null) {
            BaseInterface.fail("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
        }
        return obj;
    }
}
