/*
 * Keeps items in its own list and adds one footer row while paging is active. Binding the footer
 * calls onMoreShow and sets loadingMore; addAll, clear and stopMore reset it. hasMore hides the
 * footer until clear turns it back on. Item rows are made by the subclass's OnCreateViewHolder and
 * filled through BaseViewHolder.setData.
 */
package com.dalnetra.lib_recyclerview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over an array of items. With an OnMoreListener it ends in a load-more footer:
 * when the footer comes into view, onMoreShow asks for the next page (once until data, clear or
 * stopMore answer); stopMore removes the footer until the next clear.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnMoreListener {
        void onMoreShow();
    }

    /**
     * Negative so it cannot clash with the 0 that getItemViewType returns for every item row.
     */
    private static final int TYPE_MORE = -1;

    protected final Context mContext;
    protected final List<T> mObjects = new ArrayList<>();
    private final OnMoreListener onMoreListener;
    private boolean hasMore = true;
    private boolean loadingMore;

    public RecyclerArrayAdapter(Context context, OnMoreListener onMoreListener) {
        mContext = context;
        this.onMoreListener = onMoreListener;
    }

    /**
     * Subclass hook for item rows; it always receives viewType 0.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        // Reset even when collection is null, so a failed or empty page still lets the footer ask
        // again on its next bind.
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        // A cleared list turns paging back on for a fresh first page.
        hasMore = true;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * No more pages: the footer goes away until the next clear.
     */
    public void stopMore() {
        hasMore = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mObjects.size();
    }

    private boolean showMore() {
        // The footer needs at least one item, so the first page is never requested by the footer
        // and must be loaded by the caller.
        return onMoreListener != null && hasMore && !mObjects.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with paging on gives 11, with the footer at position 10.
        return mObjects.size() + (showMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mObjects.size() ? TYPE_MORE : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setText("加载中...");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<Object>(footer);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MORE) {
            // The footer is rebound as it scrolls back into view; this flag keeps those rebinds
            // from requesting the same page twice.
            if (!loadingMore) {
                loadingMore = true;
                // Non-null here because the footer row only exists when showMore found a listener.
                onMoreListener.onMoreShow();
            }
            return;
        }
        holder.setData(mObjects.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The footer takes a whole row.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 3 the footer spans 3 and each item 1, so item rows cannot
                    // span more than one cell under this lookup.
                    return getItemViewType(position) == TYPE_MORE ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
