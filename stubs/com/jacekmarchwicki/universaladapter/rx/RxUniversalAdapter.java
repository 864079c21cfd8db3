// Stand-in for the universal-adapter library (com.jacekmarchwicki.universaladapter), which no registry here serves.
// A RecyclerView adapter fed item lists as an Rx action: each row gets the first manager that matches it,
// and the change detector sends the adapter the changes between one list and the next.
package com.jacekmarchwicki.universaladapter.rx;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jacekmarchwicki.changesdetector.ChangesDetector;
import com.jacekmarchwicki.changesdetector.SimpleDetector;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;
import com.jacekmarchwicki.universaladapter.ViewHolderManager;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import rx.functions.Action1;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RxUniversalAdapter extends RecyclerView.Adapter<ViewHolderManager.BaseViewHolder>
        implements ChangesDetector.ChangesAdapter, Action1<List<BaseAdapterItem>> {

    @Nonnull private final ChangesDetector<BaseAdapterItem, BaseAdapterItem> changesDetector =
            new ChangesDetector<>(new SimpleDetector<>());
    @Nonnull private final List<ViewHolderManager> managers;
    @Nonnull private List<BaseAdapterItem> items = Collections.emptyList();

    public RxUniversalAdapter(@Nonnull List<ViewHolderManager> managers) {
        this.managers = managers;
    }

    @Override
    public void call(@Nonnull List<BaseAdapterItem> baseAdapterItems) {
        items = baseAdapterItems;
        changesDetector.newData(this, items, false);
    }

    @Nonnull
    @Override
    public ViewHolderManager.BaseViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        return managers.get(viewType).createViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        final BaseAdapterItem item = items.get(position);
        for (int i = 0; i < managers.size(); i++) {
            if (managers.get(i).matches(item)) {
                return i;
            }
        }
        throw new RuntimeException("Unsupported item type: " + item);
    }

    @Override
    public void onBindViewHolder(@Nonnull ViewHolderManager.BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).adapterId();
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
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }
}
