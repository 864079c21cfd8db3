/*
 * Builds a table from FocusMode ordinals to case numbers 1 to 4, for switching on FocusMode by
 * ordinal. Each store is guarded, so a constant missing at runtime leaves its slot at zero instead
 * of failing class loading.
 */
package lifecycle;

public abstract class ViewStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FocusMode.values().length];
        try {
            mapping[FocusMode.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FocusMode.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FocusMode.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FocusMode.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
