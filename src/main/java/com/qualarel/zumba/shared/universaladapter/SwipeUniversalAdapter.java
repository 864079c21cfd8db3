/*
 * RecyclerView adapter that also accepts item lists as an Rx action: each list passed to call
 * replaces the current one and goes to a change detector, which compares it with the previous data
 * and notifies this adapter. View types are indexes into the manager list, so the manager picked
 * in getItemViewType also creates the holder. Rows whose layout holds a swipe layout are
 * registered with a swipe manager, and holder lifecycle events are forwarded to the holder.
 */
package com.qualarel.zumba.shared.universaladapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.jacekmarchwicki.changesdetector.ChangesDetector;
import com.jacekmarchwicki.changesdetector.SimpleDetector;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;
import com.meldetor.zinplay.R;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import rx.functions.Action1;

public class SwipeUniversalAdapter extends RecyclerSwipeAdapter<ViewHolderManager.BaseViewHolder> implements ChangesDetector.ChangesAdapter, Action1<List<BaseAdapterItem>> {

    @Nonnull
    private final ChangesDetector<BaseAdapterItem, BaseAdapterItem> changesDetector = new ChangesDetector<>(new SimpleDetector<>());

    /**
     * Starts empty so the count is 0 and no lookup runs before the first list arrives.
     */
    @Nonnull private List<BaseAdapterItem> items = Collections.emptyList();
    @Nonnull private final List<ViewHolderManager> managers;

    @NonNull
    private SwipeItemRecyclerMangerImpl swipeManager = new SwipeItemRecyclerMangerImpl(this);

    public SwipeUniversalAdapter(@Nonnull List<ViewHolderManager> managers) {
        super();
        this.managers = managers;
    }

    @Override
    public void call(@Nonnull List<BaseAdapterItem> baseAdapterItems) {
        this.items = baseAdapterItems;
        // The list is kept by reference, so changing it later alters what the adapter shows
        // without notifying the detector.
        changesDetector.newData(this, this.items, false);
    }

    @Override
    public ViewHolderManager.BaseViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        // viewType is the index returned by getItemViewType, so the manager list must keep the
        // same order for as long as the adapter is in use.
        return managers.get(viewType).createViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        final BaseAdapterItem baseAdapterItem = items.get(position);
        // First match wins: with managers [A, B] and an item both accept, the type is 0; an item
        // no manager accepts throws.
        for (int i = 0; i < managers.size(); i++) {
            if (managers.get(i).matches(baseAdapterItem)) {
                return i;
            }
        }
        throw new RuntimeException("Unsupported item type: " + baseAdapterItem);
    }

    @Override
    public void onBindViewHolder(@Nonnull ViewHolderManager.BaseViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));

        // Only items that contain a swipe layout are bound to the swipe manager
        if (viewHolder.itemView.findViewById(R.id.item_swipe_layout) != null) {
            swipeManager.bindView(viewHolder.itemView, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).adapterId();
    }

    @Nonnull
    public BaseAdapterItem getItemAtPosition(int position) {
        return items.get(position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position gets the same id; rows without that view are skipped at bind time.
        return R.id.item_swipe_layout;
    }

    @Override
    public boolean onFailedToRecycleView(@Nonnull ViewHolderManager.BaseViewHolder holder) {
        return holder.onFailedToRecycleView();
    }

    @Override
    public void onViewAttachedToWindow(@Nonnull ViewHolderManager.BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@Nonnull ViewHolderManager.BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@Nonnull ViewHolderManager.BaseViewHolder holder) {
        // Holder cleanup runs before the superclass handles the recycle, the reverse of attach and
        // detach, where the superclass goes first.
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }
}
