package app.continuation;

import ik.JsonWriter2;

import app.network2.BaseActivity;

import ua.ListUtils;

public final class SuspendContinuation extends kj.c_2 {
    public Object result;
    public int label;
    public BaseActivity activity;
    public JsonWriter2 writer;
    public SuspendContinuation(ij.c_2 completion) { super(completion); }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ListUtils.execute(null, this);
    }
}
