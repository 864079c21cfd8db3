package app.sync2;

import G4.t_2;

import Jj.F_2;

import Lj.u_2;

import Mj.E_2;

import kj.j_2;

import ij.c_2;

import jj.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda that starts work on two flows in a given scope. It returns without waiting on
 * either flow.
 */
public final class SyncCoroutine extends j_2 implements Function2 {
    public Object collectedValue;
    public final E_2 firstFlow;
    public final E_2 secondFlow;

    public SyncCoroutine(E_2 firstFlow, E_2 secondFlow, c_2 continuation) {
        super(2, continuation);
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
    }

    /**
     * Each call makes a new instance, so the captured scope value is never shared between runs.
     */
    @Override
    public final c_2 create(Object value, c_2 continuation) {
        SyncCoroutine coroutine = new SyncCoroutine(firstFlow, secondFlow, continuation);
        coroutine.collectedValue = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a u_2; any other type fails the cast here.
        return ((SyncCoroutine) create((u_2) scope, (c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        t_2.Q(result);
        u_2 owner = (u_2) collectedValue;
        // Start one child coroutine per flow in the same scope.
        F_2.B(owner, null, null, new CollectLambda(firstFlow, owner, null), 3);
        // No suspension point follows, so invokeSuspend returns Unit right after both F_2.B calls.
        F_2.B(owner, null, null, new EmitLambda(secondFlow, owner, null), 3);
        return Unit.INSTANCE;
    }
}
