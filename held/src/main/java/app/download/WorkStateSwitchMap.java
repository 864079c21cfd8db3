/*
 * Maps each WorkState ordinal to a branch number from 1 to 6 in a table filled once when the class
 * loads. Switches over WorkState then switch on these stable ints.
 */
package app.download;

import app.work.WorkState;

public abstract class WorkStateSwitchMap {
    // Branch index per work state, used by switches over WorkState
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum at run time, so a slot for any constant not listed
        // below stays 0.
        int[] mapping = new int[WorkState.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            mapping[WorkState.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkState.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkState.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkState.SUCCEEDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkState.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
