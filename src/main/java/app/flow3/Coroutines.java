package app.flow3;

import kotlin.ResultKt;

/**
 * Checks on the result a resumed coroutine step receives: a failed result throws its exception.
 */
public final class Coroutines {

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
