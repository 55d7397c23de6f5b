/*
 * Shows a home-screen image carousel, using a Banner that is inflated inside this one rather than
 * this view itself. setData hides the view for empty data. Otherwise it sets up the inner banner's
 * page building, binding and click handling, then hands it the list. Each bound page wraps a
 * rounded, Fresco-loaded image in a CardView and records the card height in bHeight. After
 * binding, setData reads bHeight back to size this view inside its LinearLayout parent.
 */
package com.dalnetra.module_home.view.homehead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.generic.RoundingParams;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_util.util.CommonUtil;
import com.dalnetra.lib_util.util.ScreenUtil;
import com.dalnetra.lib_widget.banner.Banner;
import com.dalnetra.lib_widget.banner.callback.BindViewCallBack;
import com.dalnetra.lib_widget.banner.callback.CreateViewCaller;
import com.dalnetra.lib_widget.banner.callback.OnClickBannerListener;
import com.dalnetra.module_base.model.BannerModel;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_home.R;

import java.util.List;

public class HomeTopBannerView extends Banner {

    /**
     * Pages are bound to the inner banner from the inflated layout, not to this view itself.
     */
    private Banner banner = null;
    private Context context;
    private int bHeight = 0;
    /**
     * Starts true and is cleared by the first page selection.
     */
    private boolean isInit = true;
    float ratio = 0;

    public HomeTopBannerView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so initView runs once whichever constructor is
     * used.
     */
    public HomeTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why findViewById below can find the inner banner.
        inflate(context, R.layout.home_view_top_banner, this);
        banner = findViewById(R.id.banner);
        banner.setViewIndex(1);
    }

    public void setData(List<BannerModel> list) {
        // Null or empty data hides the view; data shows it again.
        if (list == null || list.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);


        // All callbacks are registered in the chain before execute hands the list to the inner
        // banner.
        banner
                .createView(CreateViewCaller.build())
                .bindView((BindViewCallBack<View, BannerModel>) (itemView, model, position) -> {
                    FrameLayout frameLayout = CreateViewCaller.findFrameLayout(itemView);
                    // Card width is the screen width minus 24dp. Height keeps an 80:351 ratio with
                    // integer division. On a 1080px screen at density 3, cardWidth = 1080 - 72 = 1008
                    // and cardHeight = 1008 * 80 / 351 = 229.
                    int cardWidth = ScreenUtil.getScreenWidth(context) - CommonUtil.dip2px(24);
                    int cardHeight = cardWidth * 80 / 351;
                    // A new image view is made on every bind, so a rebound page gets a fresh view
                    // instead of reusing the old one.
                    final CommonBannerView imageView = new CommonBannerView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Without a frame layout, the image is still sized and loaded below but is
                    // never added to the page.
                    if (frameLayout != null) {
                        // Clearing first stops a reused item view from collecting a second card
                        // each time it is rebound.
                        frameLayout.removeAllViews();
                        CardView cardView = new CardView(context);
                        cardView.setCardElevation(context.getResources().getDimension(R.dimen.dimen_common_card_elevation));
                        cardView.setRadius(context.getResources().getDimension(R.dimen.dimen_common_corner));
                        cardView.setPreventCornerOverlap(true);
                        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                        // Only the left and right sides get a margin, the same dimension on each,
                        // so the card is centred horizontally and fills the page height.
                        param.setMargins((int) getResources().getDimension(R.dimen.dimen_common_card_left_right_margin),
                                0,
                                (int) getResources().getDimension(R.dimen.dimen_common_card_left_right_margin),
                                0);
                        cardView.setLayoutParams(param);
                        frameLayout.addView(cardView);
                        cardView.addView(imageView);
                    }
                    imageView.setParam(cardWidth, cardHeight, 0, 0, 0, 0);
                    imageView.setData(list.get(position));
                    // The height used below for this view's layout params; it stays 0 until an
                    // item has been bound.
                    bHeight = cardHeight;
                    imageView.setMaxWidth(cardWidth);
                    imageView.setMaxHeight(cardHeight);
                    // These rounding params round the image corners with their own radius, apart
                    // from the card's radius.
                    RoundingParams roundingParams = new RoundingParams();
                    roundingParams.setCornersRadius(getResources().getDimension(R.dimen.qb_px_12));
                    // The image comes from the model's URL, and a default banner drawable is
                    // passed to the helper alongside it.
                    FrescoHelper.loadFrescoImage(imageView, model.getImgUrl(), R.drawable.ic_default_img_banner_xxb, roundingParams);
                })
                .setOnClickBannerListener((OnClickBannerListener<FrameLayout, BannerModel>) (v, model, position) -> {
                    // A click with no model does nothing.
                    if (model != null) {
                        // The model's jump URL is handed to the router with the view's context.
                        RouterJump.toAny(getContext(), model.getJumpUrl());
                    }
                })
                .execute(list);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first selection changes anything; later selections leave the flag
                // false.
                if (isInit) {
                    isInit = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The cast needs a LinearLayout parent. Before the view is attached there are no params,
        // so the resize is skipped.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) getLayoutParams();
        if (param != null) {
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // With the 1080px example this is 229. If no page has been bound by this point, the
            // height is 0.
            param.height = bHeight;
            setRotation(ratio);
            // Setting the params again applies the new width and height on the next layout pass.
            setLayoutParams(param);
        }
    }
}
