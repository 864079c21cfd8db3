package app.flow3;

import kotlin.ResultKt;

/**
 * Checks on the result a resumed coroutine step receives: a failed result throws its exception.
 */
public final class Coroutines {

    /** Whether the coroutine debug checks are on; App turns them off at start. */
    public static volatile boolean enabled;

    private Coroutines() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
