/*
 * Binds attachment name and value pairs into rows of a recycler list. The adapter builds one
 * AttachViewHolder per row, and setData fills that row from its model: the label gets the name,
 * the value block is filled and shown only when a value exists, and the divider is hidden on the
 * last row. For example, with three items, rows 0 and 1 show the divider and row 2 hides it, since
 * 2 >= 3 - 1.
 */
package com.dalnetra.module_itemdetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetra.lib_recyclerview.adapter.BaseViewHolder;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailAttachAdapter extends RecyclerArrayAdapter<ItemDetailEntry.ItemAttachVOModel> {

    public ItemDetailAttachAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachViewHolder(parent);
    }

    class AttachViewHolder extends BaseViewHolder<ItemDetailEntry.ItemAttachVOModel> {

        private View vAttach;
        private TextView tvAttachText;
        private TextView tvAttach;
        private View vDivider;

        AttachViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_detail_content_item);
            vAttach = $(R.id.ly_attach);
            tvAttachText = $(R.id.tv_attach_text);
            tvAttach = $(R.id.tv_attach);
            vDivider = $(R.id.v_divider);
        }

        @Override
        public void setData(ItemDetailEntry.ItemAttachVOModel data) {
            // A null model leaves the row exactly as it was last bound.
            if (data == null) return;

            // The name is reset to "" when it is missing because holders are reused, and a
            // recycled row would otherwise keep the previous item's label.
            if (CheckUtil.isNotEmpty(data.getName())) {
                tvAttachText.setText(data.getName());
            } else {
                tvAttachText.setText("");
            }

            // The old value text is not cleared here. The next step hides the whole block instead,
            // so stale text is never visible.
            if (CheckUtil.isNotEmpty(data.getValue())) {
                tvAttach.setText(data.getValue());
            }

            vAttach.setVisibility(CheckUtil.isNotEmpty(data.getValue()) ? View.VISIBLE : View.GONE);

            // 列表分割线
            vDivider.setVisibility(getDataPosition() >= getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
