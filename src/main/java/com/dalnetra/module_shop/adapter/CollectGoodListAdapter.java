/*
 * Shows ItemShortVOModel rows through RecyclerArrayAdapter. OnCreateViewHolder inflates
 * shop_collect_good_item into an ItemVH, and the holder's setData fills it with the item's image
 * and title. The OnMoreListener passed in goes to the base adapter, so the owner, such as
 * SampleRoomListFragment, is asked for the next page.
 */
package com.dalnetra.module_shop.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_recyclerview.adapter.BaseViewHolder;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_shop.R;

/**
 * Rows of collected goods: image and title.
 */
public class CollectGoodListAdapter extends RecyclerArrayAdapter<ItemShortVOModel> {

    public CollectGoodListAdapter(Context context, OnMoreListener onMoreListener) {
        super(context, onMoreListener);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every row uses the same layout.
        return new ItemVH(parent, R.layout.shop_collect_good_item);
    }

    private static class ItemVH extends BaseViewHolder<ItemShortVOModel> {
        private FrescoImageView goodIv;
        private TextView goodTitle;

        ItemVH(ViewGroup parent, int res) {
            super(parent, res);
            // The views are looked up once per holder and reused for every item bound to it.
            goodIv = $(R.id.good_iv);
            goodTitle = $(R.id.good_title);
        }

        @Override
        public void setData(ItemShortVOModel data) {
            super.setData(data);
            // shop_default_good_img is passed as the default image for the load, and the last
            // argument is left null.
            FrescoHelper.loadFrescoImage(goodIv, data.getImgUrl(), R.drawable.shop_default_good_img, null);
            goodTitle.setText(data.getItemTitle());
        }
    }
}
