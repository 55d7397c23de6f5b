/*
 * Base holder for RecyclerArrayAdapter rows: the two-argument constructor inflates a layout under
 * the list, setData is the hook the adapter calls with each item, and $ finds child views.
 */
package com.dalnetra.lib_recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerArrayAdapter row: inflates its layout into the list and shows one item in setData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    protected <T extends View> T $(int id) {
        // Searches the row on every call with no caching, so hold the result in a field when it is
        // used often.
        return itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
