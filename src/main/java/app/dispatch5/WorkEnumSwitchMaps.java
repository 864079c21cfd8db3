/*
 * Builds, once at class load, four int tables that map the ordinals of WorkInfo.State,
 * BackoffPolicy, NetworkType and OutOfQuotaPolicy to branch numbers starting at 1. Each table is
 * sized from values().length, so any constant that is not listed keeps the default 0.
 */
package app.dispatch5;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

// Ordinal-to-branch tables used by when-expressions over the work enums
public abstract class WorkEnumSwitchMaps {
    /**
     * Indexed by WorkInfo.State ordinal, running from ENQUEUED as 1 to CANCELLED as 6, in the
     * order written below.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by BackoffPolicy ordinal: EXPONENTIAL is 1 and LINEAR is 2.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by NetworkType ordinal: NOT_REQUIRED 1, CONNECTED 2, UNMETERED 3, NOT_ROAMING 4 and
     * METERED 5.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * Indexed by OutOfQuotaPolicy ordinal: RUN_AS_NON_EXPEDITED_WORK_REQUEST is 1 and
     * DROP_WORK_REQUEST is 2.
     */
    public static final int[] $EnumSwitchMapping$3;

    static {
        int[] stateMap = new int[WorkInfo.State.values().length];
        // Each store sits in its own try. A constant absent from the runtime enum then raises
        // NoSuchFieldError for that one entry only: the entry stays 0 and the rest of the table is
        // still filled.
        try {
            stateMap[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = stateMap;
        int[] backoffMap = new int[BackoffPolicy.values().length];
        try {
            backoffMap[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backoffMap[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = backoffMap;
        int[] networkMap = new int[NetworkType.values().length];
        try {
            networkMap[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = networkMap;
        int[] quotaMap = new int[OutOfQuotaPolicy.values().length];
        try {
            quotaMap[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quotaMap[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = quotaMap;
    }
}
