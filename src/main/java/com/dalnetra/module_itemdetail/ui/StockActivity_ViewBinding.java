/*
 * Wires StockActivity's views and clicks in Butter Knife's binding form: the constructor looks up
 * each id in the source view, fills the four fields, and routes taps on the submit, date-row and
 * back views to target.onClick. Each clicked view is kept in a field so unbind can detach its
 * listener; unbind then clears the target and every reference, and a second call throws.
 */
package com.dalnetra.module_itemdetail.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetra.module_itemdetail.R;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  private View view2131427802;

  private View view2131427801;

  private View view2131427798;

  @UiThread
  public StockActivity_ViewBinding(StockActivity target) {
    // Uses the activity's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockActivity_ViewBinding(final StockActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.stockTimeEv = Utils.findRequiredViewAsType(source, R.id.stock_date_ev, "field 'stockTimeEv'", TextView.class);
    target.stockDateEt = Utils.findRequiredViewAsType(source, R.id.stock_date_et, "field 'stockDateEt'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.stock_submit_tv, "field 'stockSubmitTv' and method 'onClick'");
    target.stockSubmitTv = Utils.castView(view, R.id.stock_submit_tv, "field 'stockSubmitTv'", TextView.class);
    view2131427802 = view;
    // The debouncing listener ignores taps that come in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_date_rl, "method 'onClick'");
    view2131427801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_back_iv, "method 'onClick'");
    view2131427798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.stockTimeEv = null;
    target.stockDateEt = null;
    target.stockSubmitTv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // call into the activity.
    view2131427802.setOnClickListener(null);
    view2131427802 = null;
    view2131427801.setOnClickListener(null);
    view2131427801 = null;
    view2131427798.setOnClickListener(null);
    view2131427798 = null;
  }
}
