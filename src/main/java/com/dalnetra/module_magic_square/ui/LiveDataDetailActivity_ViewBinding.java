/*
 * Links views in a LiveDataDetailActivity layout to the activity's fields and later clears those
 * fields. The constructor looks up each id under a root view and assigns it to its field, so every
 * id must exist and match its declared class. unbind nulls the same fields and drops the activity
 * reference. Construction must come first, and unbind may run only once.
 */
package com.dalnetra.module_magic_square.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_widget.CustomTitleBar;
import com.dalnetra.module_magic_square.R;
import com.dalnetra.module_magic_square.view.DanceNumberView;
import com.dalnetra.module_magic_square.view.DataItemVIew;
import com.dalnetra.module_magic_square.view.SelectView;
import com.dalnetra.module_magic_square.view.chartview.LineChartView;

public class LiveDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared, and unbind relies on this.
   */
  private LiveDataDetailActivity target;

  @UiThread
  public LiveDataDetailActivity_ViewBinding(LiveDataDetailActivity target) {
    // The root defaults to the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDataDetailActivity_ViewBinding(LiveDataDetailActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredView throws IllegalStateException when the id is absent. The
    // quoted field text is used only in that error message.
    target.vStatusBar2 = Utils.findRequiredView(source, R.id.v_status_bar2, "field 'vStatusBar2'");
    // findRequiredViewAsType also casts to the given class and throws if the view has a different
    // type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", CustomTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", SelectView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.ivGood, "field 'ivGood'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tvCurrentMoney, "field 'tvCurrentMoney'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tvCurrentNum, "field 'tvCurrentNum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvSaleTitleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleTitleNum, "field 'tvSaleTitleNum'", TextView.class);

    // Fields are matched by the id passed, not by field name. For example, imgTitle comes from
    // live_data_img and danceNumberView from live_data_total_sales.
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.live_data_img, "field 'imgTitle'", FrescoImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.live_data_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.live_data_time, "field 'tvTime'", TextView.class);
    target.llLiving = Utils.findRequiredViewAsType(source, R.id.live_data_state_living, "field 'llLiving'", LinearLayout.class);
    target.imgLiving = Utils.findRequiredViewAsType(source, R.id.live_data_state_living_img, "field 'imgLiving'", ImageView.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.live_data_state_finished, "field 'tvFinished'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.live_data_platform, "field 'tvPlatform'", TextView.class);

    target.danceNumberView = Utils.findRequiredViewAsType(source, R.id.live_data_total_sales, "field 'danceNumberView'", DanceNumberView.class);
    // These tv-prefixed fields are typed DataItemVIew, not TextView, so layout entries for these
    // ids must be that class.
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.live_data_total_counts, "field 'tvTotalCounts'", DataItemVIew.class);
    target.tvTotalPopulation = Utils.findRequiredViewAsType(source, R.id.live_data_total_population, "field 'tvTotalPopulation'", DataItemVIew.class);
    target.tvTotalLikes = Utils.findRequiredViewAsType(source, R.id.live_data_total_likes, "field 'tvTotalLikes'", DataItemVIew.class);
    target.tvTotalgifts = Utils.findRequiredViewAsType(source, R.id.live_data_total_gifts, "field 'tvTotalgifts'", DataItemVIew.class);
    target.tvCommenting = Utils.findRequiredViewAsType(source, R.id.live_data_commenting, "field 'tvCommenting'", TextView.class);
    target.llMilestone = Utils.findRequiredViewAsType(source, R.id.live_data_milestone_ll, "field 'llMilestone'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_data_milestone, "field 'recyclerView'", RecyclerView.class);

    // clLive and the fields after it are bound as plain View, so no type check applies to them.
    target.clLive = Utils.findRequiredView(source, R.id.cl_live, "field 'clLive'");

    target.clSaleRecord = Utils.findRequiredView(source, R.id.cl_sale_record, "field 'clSaleRecord'");
    target.viewLineLive = Utils.findRequiredView(source, R.id.view_line_live, "field 'viewLineLive'");

    target.viewLineLiveDataMilestone = Utils.findRequiredView(source, R.id.view_line_live_data_milestone_ll, "field 'viewLineLiveDataMilestone'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDataDetailActivity target = this.target;
    // A second call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling fields means this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field bound above but left out of
    // this list would keep its view referenced by the activity.
    target.vStatusBar2 = null;
    target.topBar = null;
    target.rvList = null;
    target.lineChartView = null;
    target.selectView = null;
    target.ivGood = null;
    target.tvPrice = null;
    target.tvGoodsTitle = null;
    target.tvCurrentMoney = null;
    target.tvCurrentNum = null;
    target.tvTip = null;
    target.tvSaleTitleNum = null;

    target.imgTitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llLiving = null;
    target.imgLiving = null;
    target.tvFinished = null;
    target.tvPlatform = null;

    target.danceNumberView = null;
    target.tvTotalCounts = null;
    target.tvTotalPopulation = null;
    target.tvTotalLikes = null;
    target.tvTotalgifts = null;
    target.tvCommenting = null;
    target.llMilestone = null;
    target.recyclerView = null;

    target.clLive = null;

    target.clSaleRecord = null;
    target.viewLineLive = null;

    target.viewLineLiveDataMilestone = null;
  }
}
