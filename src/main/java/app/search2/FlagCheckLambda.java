/*
 * Holds two three-argument suspend lambdas in one class, chosen by kind. Kind 0 takes a String and
 * a Boolean and maps them to a PlaylistAddStatus, while any other kind takes two Booleans and
 * returns a Boolean. invoke builds a fresh instance with the same kind, copies the first two
 * arguments into input and flag, and runs invokeSuspend at once with Unit.
 */
package app.search2;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FlagCheckLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public Object input;
    public final int kind;

    public FlagCheckLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 has its own branch; every other kind value takes the Boolean path.
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the arguments do not match the types this kind
                // expects.
                String str = (String) obj;
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                FlagCheckLambda flagCheckLambda = new FlagCheckLambda(3, (Continuation) obj3, 0);
                flagCheckLambda.input = str;
                flagCheckLambda.flag = zBooleanValue;
                return flagCheckLambda.invokeSuspend(Unit.INSTANCE);
            default:
                Boolean boolValueOf = (Boolean) obj;
                boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
                FlagCheckLambda flagCheckLambda2 = new FlagCheckLambda(3, (Continuation) obj3, 1);
                flagCheckLambda2.input = boolValueOf;
                flagCheckLambda2.flag = zBooleanValue2;
                return flagCheckLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str = (String) this.input;
                boolean z = this.flag;
                // A non-null string wins over the flag: ("x", true) gives ALREADY_CREATING, (null,
                // true) gives LIMIT_REACHED, and (null, false) gives OK.
                if (str != null) {
                    return PlaylistAddStatus.ALREADY_CREATING;
                }
                return z ? PlaylistAddStatus.LIMIT_REACHED : PlaylistAddStatus.OK;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Boolean bool = (Boolean) this.input;
                boolean z2 = this.flag;
                // Returns true only when input is true and flag is false; a null input throws
                // NullPointerException on unboxing.
                return bool.booleanValue() && !z2;
        }
    }
}
