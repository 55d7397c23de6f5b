/*
 * Stacks the coupon block and the seller block of the item detail header. setData shows the first
 * coupon, tagged with the item id, and hides the coupon view when CheckUtil rejects the list. It
 * then hands the same entry to updateSeller, which makes the seller block and its divider visible
 * and fills them.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailHeadSellerView extends RelativeLayout {


    private ItemDetailCouponView cvCoupon;

    private ItemDetailSellerView vSeller;

    private View vDivider;

    public ItemDetailHeadSellerView(Context context) {
        this(context, null);
    }

    public ItemDetailHeadSellerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public ItemDetailHeadSellerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.item_detail_header_seller, this);

        cvCoupon = view.findViewById(R.id.cv_coupon);
        vSeller = view.findViewById(R.id.sv_seller);
        vDivider = view.findViewById(R.id.v_divider);
    }

    public void setData(ItemDetailEntry data) {
        if (data == null) {
            return;
        }
        // Only the first coupon is shown, and the id is set before update so the coupon view
        // already carries it when it renders.
        if (CheckUtil.isValidate(data.getCouponVOList())) {
            if (data.getItemShortVO() != null) {
                cvCoupon.setId(String.valueOf(data.getItemShortVO().getId()));
            }
            cvCoupon.update(data.getCouponVOList().get(0));
        }
        // The same isValidate test drives visibility, so a rejected list hides the coupon view
        // even though it was not updated.
        cvCoupon.setVisibility(CheckUtil.isValidate(data.getCouponVOList()) ? VISIBLE : GONE);
        updateSeller(data);
    }

    public  ItemDetailCouponView getCvCoupon() {
        return cvCoupon;
    }

    public void updateSeller(ItemDetailEntry data) {
        // Without an evaluation list the method returns early, and the seller block and divider
        // keep their previous visibility.
        if (data == null || data.getEvaluateVOList() == null || vSeller == null) {
            return;
        }
        vSeller.setVisibility(VISIBLE);
        vDivider.setVisibility(VISIBLE);
        vSeller. update(data);
    }
}
