/*
 * Kotlin function adapter for a swipe-capable list item, with two behaviours chosen by the order
 * of the constructor arguments. Binding-first construction gives kind 0: it closes the swipe
 * layout and emits the item on swipeActionObserver. Item-first construction gives kind 1: it
 * expects a Boolean argument, emits the item on itemActionObserver when true, and shows a short
 * toast saying the swipe action is unavailable when false.
 */
package app.swipe2;

import app.duration.BaseAdapterItem;
import app.ui.binding.BlockableSwipeItemBinding;

import android.widget.Toast;

import com.qualarel.zumba.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeResultHandler implements Function1 {

    // 0: swipe action, any other value: result of the item action
    public final int kind;
    public final BlockableSwipeItemBinding fragment;
    public final BaseAdapterItem handler;

    public SwipeResultHandler(BlockableSwipeItemBinding blockableSwipeItemBinding, BaseAdapterItem baseAdapterItem) {
        this.kind = 0;
        this.fragment = blockableSwipeItemBinding;
        this.handler = baseAdapterItem;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Both arguments are true. Each invocation of this branch ignores its argument.
                this.fragment.swipeLayout.close(true, true);
                BaseAdapterItem baseAdapterItem = this.handler;
                baseAdapterItem.swipeActionObserver.onNext(baseAdapterItem.item);
                return Unit.INSTANCE;
            default:
                // The argument must be a non-null Boolean; any other value fails on the cast or
                // the unboxing.
                if (((Boolean) obj).booleanValue()) {
                    BaseAdapterItem baseAdapterItem2 = this.handler;
                    baseAdapterItem2.itemActionObserver.onNext(baseAdapterItem2.item);
                } else {
                    Toast.makeText(this.fragment.getRoot().getContext(), R.string.swipe_action_unavailable, 0).show();
                }
                return Unit.INSTANCE;
        }
    }

    public SwipeResultHandler(BaseAdapterItem baseAdapterItem, BlockableSwipeItemBinding blockableSwipeItemBinding) {
        this.kind = 1;
        this.handler = baseAdapterItem;
        this.fragment = blockableSwipeItemBinding;
    }
}
