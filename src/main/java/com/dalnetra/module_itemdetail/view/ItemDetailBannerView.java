/*
 * Item detail header built on Banner: it inflates its own layout, takes the inner view with id
 * banner, and fills it with one square image page per URL. A tap on any page opens the image
 * browser with the whole list and the tapped picture marked. The header has two more parts. One is
 * a comment row with the current user's avatar, hidden when there is no comment. The other is a
 * tag whose visibility, enabled state and text come from updateUrlExist.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.lib_util.util.CommonUtil;
import com.dalnetra.lib_util.util.ScreenUtil;
import com.dalnetra.lib_widget.banner.Banner;
import com.dalnetra.lib_widget.banner.callback.BindViewCallBack;
import com.dalnetra.lib_widget.banner.callback.CreateViewCaller;
import com.dalnetra.module_base.model.ImageModel;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_base.ui.AvatarView;
import com.dalnetra.module_itemdetail.R;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailBannerView extends Banner {

    private AvatarView ivAvatar;
    private TextView tvUrlExist;
    private TextView tvComment;
    private View vComment;

    private int bWidth;
    private int bHeight;
    private Context context;
    private int bannerPosition;
    /**
     * The inner banner found in initView; setDataList sends all paging calls to it rather than to
     * this outer Banner.
     */
    private Banner banner = null;

    public ItemDetailBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ItemDetailBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bWidth = 0;
        bHeight = 0;
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_detail_layout_banner, this);
        banner = findViewById(R.id.banner);
        banner.setViewIndex(1);
        // bWidth and bHeight are set only when the screen size comes back non-null; otherwise they
        // keep the 0 set in the constructor.
        final Point point = CommonUtil.getScreenProperty(getContext());
        if (point != null) {
            bWidth = point.x;
            bHeight = CommonUtil.dip2px(150);
        }

        vComment = findViewById(R.id.ly_comment);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvComment = findViewById(R.id.tv_comment);
        //上架提醒
        tvUrlExist = findViewById(R.id.tv_url_exist);

    }

    public void setDataList(final List<String> list)
    {


        // The bind callback runs per page with its URL and index; list is captured so that a tap
        // can rebuild the whole gallery.
        banner.createView(CreateViewCaller.build())
                .bindView((BindViewCallBack<View, String>) (stub, data, position) ->
                {
                    FrameLayout bannerImageLayout = CreateViewCaller.findFrameLayout(stub);
                    // Clearing first keeps a re-bound page from stacking a second image layout on
                    // top of the old one.
                    bannerImageLayout.removeAllViews();
                    final View container = LayoutInflater.from(getContext()).inflate(R.layout.item_detial_banner_item, null);
                    bannerImageLayout.addView(container);
                    FrescoImageView frescoImageView = container.findViewById(R.id.banner_iv);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frescoImageView.getLayoutParams();
                    // Width and height both take the screen width, so each image is a square
                    // spanning the screen.
                    params.width = params.height = ScreenUtil.getScreenWidth(getContext());
                    frescoImageView.setLayoutParams(params);
                    FrescoHelper.loadFrescoImage(frescoImageView, data);
                    bannerImageLayout.setOnClickListener((v ->
                    {
                        List<ImageModel> imageModels = new ArrayList<>();
                        // Example: for three URLs and a tap on position 1, the browser gets three
                        // models, with only the second one marked as shown.
                        for (int index = 0; index < list.size(); index++) {
                            ImageModel model = new ImageModel();
                            if (index == position) {
                                model.setShow(true);
                            }
                            model.setUri(list.get(index));
                            imageModels.add(model);
                        }
                        RouterJump.toIMageBrowse(getContext(), imageModels);
                    }));
                }).execute(list);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void updateComment(final String comment) {
        // The row hides when CheckUtil.isNotEmpty rejects the comment, but the text and avatar are
        // still set either way.
        vComment.setVisibility(CheckUtil.isNotEmpty(comment) ? View.VISIBLE : View.GONE);

        tvComment.setText(comment);

        // Falls back to an empty avatar string when getUser returns null.
        String avatar = XServiceManager.getUser() != null ? XServiceManager.getUser().getHeadImage() : "";
        ivAvatar.setImage(avatar);

    }

    /*初始化urlExistVO*/
    public void updateUrlExist(boolean hasOrder, boolean matchSize, boolean enable) {
        // Shown only when matchSize and enable are both true. hasOrder then picks the state: true
        // gives an enabled tag with the _true string, false a disabled tag with the _false string.
        if (matchSize && enable) {
            tvUrlExist.setVisibility(VISIBLE);
            tvUrlExist.setEnabled(hasOrder);
            tvUrlExist.setText(hasOrder ? getResources().getString(R.string.string_tag_text_apply_item_true) :
                    getResources().getString(R.string.string_tag_text_apply_item_false));
        } else {
            tvUrlExist.setVisibility(GONE);
        }
    }
}
