/*
 * Coupon strip for an item page. update shows the coupon value and runs a countdown toward the
 * coupon's start or end, and a tap on the strip fetches a coupon link for mId and opens it through
 * AlibcManager. Both steps hinge on ivCoupon's enabled state: update enables it only while the
 * coupon is live, the start countdown enables it when it ends, and the click handler ignores taps
 * while it is off. When the end countdown finishes, or the coupon has already expired, the whole
 * view hides; the ON_DESTROY handler stops the timer through release.
 */
package com.dalnetra.module_itemdetail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_countdown.CountdownView;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_thirdparty.ali.AlibcManager;
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.lib_util.util.ClickFilterUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_base.net.ModulesObservableCall;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_base.ui.XActivity;
import com.dalnetra.module_itemdetail.R;
import com.dalnetra.module_itemdetail.api.ItemDetailApi;
import com.dalnetra.module_itemdetail.entry.ItemConvertEntry;

public class ItemDetailCouponView extends RelativeLayout implements LifecycleObserver {
    /**
     * Item id sent to convertItem, set through setId(String); a tap while it is empty only shows
     * an error toast.
     */
    private String mId;
    private View vRoot;

    private TextView tvCouponValue;

    private TextView tvCountDownPrefix;

    private View lyCountDown;
    private XCountdownView cvCountDown;
    private ImageView ivCoupon;

    public ItemDetailCouponView(Context context) {
        this(context, null);
    }

    public ItemDetailCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setId(String id) {
        this.mId = id;
    }

    private void init() {
        // inflate with this as root returns this view, so vRoot is the strip itself, and hiding it
        // hides the whole coupon.
        vRoot = inflate(getContext(), R.layout.item_detail_coupon, this);
        vRoot.setOnClickListener(v -> {
            if (ClickFilterUtil.filter()) {
                return;
            }
            // update turns ivCoupon off for coupons not yet started or already expired, so taps on
            // those do nothing.
            if (!ivCoupon.isEnabled()) {
                return;
            }

            if (getContext() instanceof Activity) {
                if (CheckUtil.isNotEmpty(mId)) {
                    handleCouponClick(mId);
                } else {
                    ToastUtil.show(getContext(), getResources().getString(R.string.string_msg_action_error));
                }

            }
        });
        ivCoupon = vRoot.findViewById(R.id.iv_coupon);
        tvCouponValue = vRoot.findViewById(R.id.tv_coupon_value);
        tvCountDownPrefix = vRoot.findViewById(R.id.tv_count_down_prefix);
        lyCountDown = vRoot.findViewById(R.id.ly_count_down);
        cvCountDown = vRoot.findViewById(R.id.cv_count_down);
    }

    private void handleCouponClick(final String itemId) {
        // Guests are sent to login instead. Signed-in users see the progress dialog, which both
        // callbacks hide.
        if (XServiceManager.isLogin()) {
            if (getContext() != null && getContext() instanceof XActivity) {
                ((XActivity) getContext()).showProgressDialog();
            }
            convertItem(itemId).observe(new SimpleCallback<CommonEntry<ItemConvertEntry>>() {
                @Override
                public void onSuccess(CommonEntry<ItemConvertEntry> entry) {
                    super.onSuccess(entry);

                    if (getContext() != null && getContext() instanceof XActivity) {
                        ((XActivity) getContext()).hideProgressDialog();
                    }

                    // Only a non-null entry opens the coupon page; an empty result just hides the
                    // progress dialog without any message.
                    if (entry != null && entry.getEntry() != null) {
                        String url = entry.getEntry().getCouponUrl();
                        AlibcManager.showCouponPage(((Activity) getContext()), url);
                    }
                }

                @Override
                public void onError(ExceptionHandler.ResponseThrowable responseThrowable) {
                    super.onError(responseThrowable);

                    if (getContext() != null && getContext() instanceof XActivity) {
                        ((XActivity) getContext()).hideProgressDialog();
                    }

                    ToastUtil.show(getContext(), responseThrowable.getMessage());
                }
            });
        } else {
            RouterJump.toLogin(getContext());
        }
    }

    private ModulesObservableCall<CommonEntry<ItemConvertEntry>> convertItem(final String itemId) {
        return RequestServer.getInstance().getApiService(ItemDetailApi.class).convertItem(itemId);
    }

    public void update(final ItemDetailEntry.CouponVOListModel couponVO) {

        if (couponVO == null) {
            return;
        }

        //渲染优惠价
        if (CheckUtil.isNotEmpty(couponVO.getCouponView())) {
            tvCouponValue.setText(couponVO.getCouponView());
        }

        //根据开始时间和结束时间，判断能否点击，显示结束时间还是开始时间倒计时
        long mGmtEffect = couponVO.getGmtEffect() - System.currentTimeMillis();
        long mGmtExpire = couponVO.getGmtExpire() - System.currentTimeMillis();

        CountdownView.OnCountdownEndListener finishListener = v -> vRoot.setVisibility(GONE);

        // Runs when the start countdown ends: it switches to the end countdown (the time left
        // then), relabels, and enables taps.
        CountdownView.OnCountdownEndListener bindGmtEffectCountDown = v -> {
            updateCountDown(couponVO.getGmtExpire() - System.currentTimeMillis(), finishListener);
            tvCountDownPrefix.setText("结束时间");
            ivCoupon.setEnabled(true);
        };
        tvCountDownPrefix.setText(mGmtEffect > 0 ? "开始时间" : "结束时间");

        // There are three cases. If the coupon has not started, the countdown runs to the start;
        // if it has started but not expired, it runs to expiry. If it has expired, a non-positive
        // duration is passed, which hides the view.
        updateCountDown(mGmtEffect > 0 ? mGmtEffect : mGmtExpire, mGmtEffect > 0 ? bindGmtEffectCountDown : finishListener);

        // Enabled only when the start has passed and the end has not.
        ivCoupon.setEnabled(!(mGmtEffect > 0 || mGmtExpire <= 0));
    }

    private void updateCountDown(long duration, CountdownView.OnCountdownEndListener listener) {
        // A non-positive duration hides the strip and does not touch the countdown or its
        // listener.
        vRoot.setVisibility(duration > 0 ? VISIBLE : GONE);
        if (duration > 0) {
            cvCountDown.start(duration);

            lyCountDown.setVisibility(VISIBLE);

            // Set after each start, replacing the previous listener, so only the current stage's
            // handler runs; a null listener is skipped.
            cvCountDown.setOnCountdownEndListener(cv -> {
                if (listener != null) {
                    listener.onEnd(cv);
                }
            });
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (cvCountDown != null) {
            cvCountDown.finishTimer();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        // Fires only if this view has been added as an observer to some lifecycle.
        release();
    }

}
