/*
 * Function1 that, given a value, asks the owner's current fragment for an Observable through g
 * with a new FeatureCheck, applies y(1), then hands k a FunctionAdapter2 wrapping a ConstantResult
 * that carries the given value. Each invocation builds a fresh chain.
 */
package app.main;

import app.miniplayer.FeatureCheck;

import kotlin.jvm.functions.Function1;
import rx.Observable;

public final class ChainedInvoker implements Function1 {

    public final int mode;

    public final NavigationState owner;

    public ChainedInvoker(NavigationState owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object var1) {
        // Mode only chooses the mode handed to ConstantResult: 0 and 1 pass through, and any other
        // value becomes 2.
        switch (mode) {
            case 0: {
                Observable first = owner.currentFragment.g(new FeatureCheck());
                Observable compose = first.y(1);
                ConstantResult secondResult = new ConstantResult(var1, 0);
                return compose.k(new FunctionAdapter2(0, secondResult));
            }
            case 1: {
                Observable first = owner.currentFragment.g(new FeatureCheck());
                Observable compose = first.y(1);
                ConstantResult secondResult = new ConstantResult(var1, 1);
                return compose.k(new FunctionAdapter2(0, secondResult));
            }
        }
        Observable first = owner.currentFragment.g(new FeatureCheck());
        Observable compose = first.y(1);
        ConstantResult secondResult = new ConstantResult(var1, 2);
        return compose.k(new FunctionAdapter2(0, secondResult));
    }
}
