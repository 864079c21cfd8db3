package app.effects;

public final class SuspendingContinuation extends kj.c_2 {
    public Object result;
    public AddVideoViewModel owner;
    public int label;
    public final AddVideoViewModel outer;

    public SuspendingContinuation(AddVideoViewModel outer, kj.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before this continuation is passed back into
        // refreshAfterDelay as its state.
        label |= Integer.MIN_VALUE;
        return AddVideoViewModel.refreshAfterDelay(outer, this);
    }
}
