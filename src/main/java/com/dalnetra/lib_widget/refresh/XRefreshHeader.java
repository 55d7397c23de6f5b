/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a frame-by-frame loading image. The
 * constructor reads an optional refresh_loading animation from XML and falls back to a built-in
 * red animation. It also chooses the static frame set: red frames for the default, white frames
 * when an animation is supplied here or later through setRefreshLoading. While the user drags,
 * onMoving swaps in single static frames by pull percentage. When the refresh starts, startLoading
 * puts the looping animation back and runs it, and onFinish stops it after 600 ms.
 */
package com.dalnetra.lib_widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dalnetra.lib_widget.R;

public class XRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mAnimationImg;
    private AnimationDrawable mAnimLoading;

    /**
     * id数组为刷新的动画
     */
    int[] idsMoving = {
            R.drawable.x_loading_red_1,
            R.drawable.x_loading_red_2,
            R.drawable.x_loading_red_3,
            R.drawable.x_loading_red_4,
            R.drawable.x_loading_red_5,
            R.drawable.x_loading_red_6,
            R.drawable.x_loading_red_7,
            R.drawable.x_loading_red_8,
            R.drawable.x_loading_red_9,
            R.drawable.x_loading_red_10,
            R.drawable.x_loading_red_11,
            R.drawable.x_loading_red_12,
            R.drawable.x_loading_red_13,
            R.drawable.x_loading_red_14,
            R.drawable.x_loading_red_15,
            R.drawable.x_loading_red_16,
            R.drawable.x_loading_red_17,
            R.drawable.x_loading_red_18,
            R.drawable.x_loading_red_19
    };

    /**
     * Same 19 frame positions as the red set; initAttrs and setRefreshLoading point idsMoving at
     * this array, so onMoving then shows white frames.
     */
    int[] idsMovingWhite = {
            R.drawable.x_loading_white_1,
            R.drawable.x_loading_white_2,
            R.drawable.x_loading_white_3,
            R.drawable.x_loading_white_4,
            R.drawable.x_loading_white_5,
            R.drawable.x_loading_white_6,
            R.drawable.x_loading_white_7,
            R.drawable.x_loading_white_8,
            R.drawable.x_loading_white_9,
            R.drawable.x_loading_white_10,
            R.drawable.x_loading_white_11,
            R.drawable.x_loading_white_12,
            R.drawable.x_loading_white_13,
            R.drawable.x_loading_white_14,
            R.drawable.x_loading_white_15,
            R.drawable.x_loading_white_16,
            R.drawable.x_loading_white_17,
            R.drawable.x_loading_white_18,
            R.drawable.x_loading_white_19
    };

    public XRefreshHeader(Context context) {
        this(context, null);
    }

    public XRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView(context);
    }

    /**
     * Must run before initView, which hands mAnimLoading to the ImageView; an XML refresh_loading
     * value has to be an animation-list drawable because of the cast below.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.XRefreshHeader);
        try {
            mAnimLoading =(AnimationDrawable) ta.getDrawable(R.styleable.XRefreshHeader_refresh_loading);
        } finally {
            ta.recycle();
        }
        // 设置默认的播放图片
        if (null == mAnimLoading) {
            // With no XML attribute the built-in red animation is used and the red frame set is
            // kept; a supplied animation switches onMoving to the white frames instead.
            mAnimLoading = (AnimationDrawable)ContextCompat.getDrawable(getContext(), R.drawable.drawable_loading_red);
        }else {
            idsMoving = idsMovingWhite;
        }

        if (null != mAnimLoading) {
            // Looping, so the animation keeps cycling until onFinish calls stopLoading.
            mAnimLoading.setOneShot(false);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the layout's contents are attached to the header itself, so the
        // returned view is the header and the image is found inside it.
        View view = inflater.inflate(R.layout.xc_loading_anim, this ) ;
        mAnimationImg = view.findViewById(R.id.loading_anim_img);
        // 设置图片
        mAnimationImg.setImageDrawable(mAnimLoading);
    }

    /**
     * 设置刷新动画
     */
    public void setRefreshLoading(@DrawableRes int id) {
        // The id must name an animation-list drawable, since the result is cast to
        // AnimationDrawable; as on the XML path, a custom animation switches drag frames to the
        // white set.
        mAnimLoading = (AnimationDrawable)ContextCompat.getDrawable(getContext(), id);
        mAnimationImg.setImageDrawable(mAnimLoading);
        if (null != mAnimLoading) {
            mAnimLoading.setOneShot(false);
        }
        idsMoving = idsMovingWhite;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Translate makes the header slide along with the content as it is pulled, instead of staying
     * fixed behind it.
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // 刷新动画样式为移动
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger-driven movement changes frames; rebounds and other non-drag moves leave the
        // current image alone.
        if (isDragging == false || null == idsMoving) {
            return;
        }
        // percent passes 1 when pulled beyond the header height; clamping makes the last frame the
        // limit.
        double m = percent > 1f ? 1f : percent;
        if (m > 0.6) {// 滑动超过60%的时候， 就开始切换图片
            m = (m - 0.6) / 0.4;// 将剩余40%的百分比平均分成idsMoving.length份
            // With 19 frames, percent 0.8 gives m = 0.5, round(9.5) = 10 and index 9, the tenth
            // frame; percent 1 or more gives round(19) = 19 and index 18, the last frame.
            int index = Math.round((float) m * idsMoving.length);// 计算切换图片id应该是idsMoving数组的第几个下标
            index = index - 1;
            // Just above 0.6, for example percent 0.61, m is 0.025, round(0.475) is 0 and index is
            // -1; that exception is caught and the previous frame stays on screen.
            try {
                mAnimationImg.setImageDrawable(getResources().getDrawable(idsMoving[index]));
            }catch (Exception e) {

            }
        } else {// 刚开始滑动的时候
            mAnimationImg.setImageDrawable(getResources().getDrawable(idsMoving[0]));
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Called as refreshing begins; startLoading also restores the animation drawable that
        // onMoving replaced with static frames.
        startLoading();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The delay matches the 600 returned below, which the layout waits before closing the
        // header, so the animation keeps playing while the header is still shown.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mAnimationImg) {
                    stopLoading();
                    mAnimationImg.setImageDrawable(mAnimLoading);
                }
            }
        }, 600);
        return 600;
    }

    // 停止播放
    protected void stopLoading() {
        if (null != mAnimLoading && mAnimLoading.isRunning()) {
            mAnimLoading.stop();
        }
    }

    // 开始播放
    protected void startLoading() {
        if (null != mAnimLoading && !mAnimLoading.isRunning()) {
            mAnimLoading.start();
        }
        if (null != mAnimationImg) {
            // onMoving may have left a static frame in the ImageView; without this the running
            // animation would not be visible.
            mAnimationImg.setImageDrawable(mAnimLoading);
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }
}
