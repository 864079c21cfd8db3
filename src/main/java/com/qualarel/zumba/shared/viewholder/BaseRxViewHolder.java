/*
 * Gives each bound row a fresh CompositeSubscription: bind unsubscribes the previous one and
 * creates a new one, and recycling unsubscribes as well, so subscriptions a subclass adds after
 * calling super.bind end when the row is rebound or recycled.
 */
package com.qualarel.zumba.shared.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.jacekmarchwicki.universaladapter.BaseAdapterItem;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;

import javax.annotation.Nonnull;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseRxViewHolder<T extends BaseAdapterItem> extends ViewHolderManager.BaseViewHolder<T> {
    protected CompositeSubscription compositeSubscription;

    public Resources resources;

    protected Context context;

    public BaseRxViewHolder(@Nonnull View view) {
        super(view);
        context = view.getContext();
        resources = context.getResources();

        ButterKnife.bind(this, view);
    }

    protected void recycle() {
        // Null until the first bind.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        recycle();
    }

    @Override
    public void bind(@Nonnull T item) {
        recycle();
        // A new container is needed because an unsubscribed CompositeSubscription in RxJava 1
        // unsubscribes anything added to it afterwards.
        compositeSubscription = new CompositeSubscription();
    }
}
