/*
 * Shows a vertical list of item images, each stretched to the screen width with a height that
 * keeps the image's aspect ratio. When the model carries both dimensions, the height is set right
 * away from them. When either is zero, a Fresco controller listener sets the height once the
 * bitmap has been decoded. Rows with no URL are hidden.
 */
package com.dalnetra.module_itemdetail.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_recyclerview.adapter.BaseViewHolder;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.lib_util.util.ArithmeticUtils;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.lib_util.util.ScreenUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailImagesAdapter extends RecyclerArrayAdapter<ItemDetailEntry.ItemImageVOSModel> {


    public ItemDetailImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsImagesViewHolder(parent);
    }

    class GoodsImagesViewHolder extends BaseViewHolder<ItemDetailEntry.ItemImageVOSModel> {

        private FrescoImageView ivItemImage;

        GoodsImagesViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_detail_img_item);
            ivItemImage = $(R.id.iv_item_pic);
        }

        @Override
        public void setData(ItemDetailEntry.ItemImageVOSModel data) {

            if (data == null) return;

            if (!TextUtils.isEmpty(data.getImgUrl())) {
                int screenWidth = ScreenUtil.getScreenWidth(getContext());
                // A zero width or height means the ratio can't be computed up front, and dividing
                // by a zero width would fail, so the real size is read from the decoded image
                // instead.
                if (data.getWidth() == 0 || data.getHeight() == 0) {
                    ivItemImage.setControllerListener(new BaseControllerListener<Object>() {
                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            // Only static bitmaps are resized; any other final image info keeps
                            // the view's current layout height.
                            if (imageInfo instanceof CloseableStaticBitmap) {
                                ViewGroup.LayoutParams lp = ivItemImage.getLayoutParams();
                                CloseableStaticBitmap startImage = (CloseableStaticBitmap) imageInfo;
                                // height = screenWidth × (bitmapHeight / bitmapWidth). For
                                // example, a 1080 px screen and an 800×1200 bitmap give 1080 × 1.5
                                // = 1620 px.
                                lp.height = (int) ArithmeticUtils.mul(screenWidth, ArithmeticUtils.div(startImage.getHeight(), startImage.getWidth()));
                                ivItemImage.setLayoutParams(lp);
                            }
                        }
                    });
                } else {
                    // The cast requires the image's parent in item_detail_img_item to be a
                    // LinearLayout, or a ClassCastException is thrown.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivItemImage.getLayoutParams();
                    // Same ratio from the model. For example, a 1080 px screen with a 750×500
                    // image gives about 720 px, and the int cast drops any fraction.
                    params.height = (int) ArithmeticUtils.mul(screenWidth, ArithmeticUtils.div(data.getHeight(), data.getWidth()));
                    ivItemImage.setLayoutParams(params);
                }

                // The load starts after the listener or the height is set, so the sizing is in
                // place before the image arrives.
                FrescoHelper.loadFrescoImage(ivItemImage, data.getImgUrl(), R.drawable.ic_default_img_xxb, false);
            }

            ivItemImage.setVisibility(CheckUtil.isNotEmpty(data.getImgUrl()) ? View.VISIBLE : View.GONE);
        }
    }
}
