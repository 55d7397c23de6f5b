/*
 * Wires a DetailsEarningsDialog to its layout. It finds eleven text and image views and stores
 * them in the dialog's fields. It then attaches debounced click listeners to the two buttons, and
 * both forward to the dialog's onClick. unbind nulls those fields, detaches both listeners and may
 * run only once.
 */
package com.dalnetra.module_data.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetra.module_data.R;

public class DetailsEarningsDialog_ViewBinding implements Unbinder {
  private DetailsEarningsDialog target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View view2131427534;

  private View view2131427533;

  /**
   * Uses the window's decor view as the lookup root, so the dialog needs a window whose content is
   * already set.
   */
  @UiThread
  public DetailsEarningsDialog_ViewBinding(DetailsEarningsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has the wrong view type, naming the field
   * or method in the message.
   */
  @UiThread
  public DetailsEarningsDialog_ViewBinding(final DetailsEarningsDialog target, View source) {
    this.target = target;

    View view;
    target.yesterdaySales = Utils.findRequiredViewAsType(source, R.id.yesterday_sales, "field 'yesterdaySales'", TextView.class);
    target.yesterdayEstimatedSales = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_sales, "field 'yesterdayEstimatedSales'", TextView.class);
    target.yesterdayEstimatedOrders = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_orders, "field 'yesterdayEstimatedOrders'", TextView.class);
    target.yesterdaySalesText = Utils.findRequiredViewAsType(source, R.id.yesterday_sales_text, "field 'yesterdaySalesText'", TextView.class);
    target.yesterdayEstimatedSalesText = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_sales_text, "field 'yesterdayEstimatedSalesText'", TextView.class);
    target.anchorLevelName = Utils.findRequiredViewAsType(source, R.id.anchor_level_name, "field 'anchorLevelName'", TextView.class);
    target.anchorLevelIcon = Utils.findRequiredViewAsType(source, R.id.anchor_level_icon, "field 'anchorLevelIcon'", ImageView.class);
    target.yesterdaySalesIcon = Utils.findRequiredViewAsType(source, R.id.yesterday_sales_icon, "field 'yesterdaySalesIcon'", ImageView.class);
    target.yesterdayEstimatedSalesIcon = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_sales_icon, "field 'yesterdayEstimatedSalesIcon'", ImageView.class);
    target.yesterdayEstimatedOrdersIcon = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_orders_icon, "field 'yesterdayEstimatedOrdersIcon'", ImageView.class);
    target.yesterdayEarningsText = Utils.findRequiredViewAsType(source, R.id.yesterday_earnings_text, "field 'yesterdayEarningsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_earnings_ok, "method 'onClick'");
    view2131427534 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable task posted
    // to the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_earnings_button, "method 'onClick'");
    view2131427533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the dialog's view fields and detaches both listeners so the views no longer hold a
   * listener that references the dialog; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsEarningsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesterdaySales = null;
    target.yesterdayEstimatedSales = null;
    target.yesterdayEstimatedOrders = null;
    target.yesterdaySalesText = null;
    target.yesterdayEstimatedSalesText = null;
    target.anchorLevelName = null;
    target.anchorLevelIcon = null;
    target.yesterdaySalesIcon = null;
    target.yesterdayEstimatedSalesIcon = null;
    target.yesterdayEstimatedOrdersIcon = null;
    target.yesterdayEarningsText = null;

    // Listeners are detached before the saved views are dropped, since nothing here could reach
    // those views afterwards.
    view2131427534.setOnClickListener(null);
    view2131427534 = null;
    view2131427533.setOnClickListener(null);
    view2131427533 = null;
  }
}
