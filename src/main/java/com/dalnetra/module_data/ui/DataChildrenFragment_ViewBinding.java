/*
 * Copies 24 TextView references out of an inflated view hierarchy into the fields of a
 * DataChildrenFragment, and later sets every one of those fields back to null. The constructor
 * does all lookups at once against the source view it is given, so it can only run after that view
 * has been inflated. unbind clears exactly the same list of fields. The target reference is the
 * only state kept, and it decides whether unbind may still run.
 */
package com.dalnetra.module_data.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.module_data.R;

/**
 * Each instance binds one fragment to one view hierarchy and can be unbound only once.
 */
public class DataChildrenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a sign that it has
   * already run.
   */
  private DataChildrenFragment target;

  /**
   * Runs on the UI thread because it touches views. Each lookup uses ButterKnife's
   * findRequiredViewAsType, which throws if the id is absent from source or the view is not a
   * TextView. So a layout missing any of these 24 ids fails here rather than later with a null
   * field.
   */
  @UiThread
  public DataChildrenFragment_ViewBinding(DataChildrenFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when a lookup fails; it has
    // no effect on a successful bind.
    target.paymentOrdersNumber = Utils.findRequiredViewAsType(source, R.id.payment_orders_number, "field 'paymentOrdersNumber'", TextView.class);
    target.todayEstimatedRevenue = Utils.findRequiredViewAsType(source, R.id.today_estimated_revenue, "field 'todayEstimatedRevenue'", TextView.class);
    target.todaySettlementIncome = Utils.findRequiredViewAsType(source, R.id.today_settlement_income, "field 'todaySettlementIncome'", TextView.class);
    target.yesterdayPaymentOrdersNumber = Utils.findRequiredViewAsType(source, R.id.yesterday_payment_orders_number, "field 'yesterdayPaymentOrdersNumber'", TextView.class);
    target.yesterdayEstimatedRevenue = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_revenue, "field 'yesterdayEstimatedRevenue'", TextView.class);
    target.yesterdaySettlementIncome = Utils.findRequiredViewAsType(source, R.id.yesterday_settlement_income, "field 'yesterdaySettlementIncome'", TextView.class);
    target.todaySettlementSymbolTv = Utils.findRequiredViewAsType(source, R.id.today_settlement_symbol_tv, "field 'todaySettlementSymbolTv'", TextView.class);
    target.yesterdaySettlementSymbolTv = Utils.findRequiredViewAsType(source, R.id.yesterday_settlement_symbol_tv, "field 'yesterdaySettlementSymbolTv'", TextView.class);
    target.todayEstimatedRevenueName = Utils.findRequiredViewAsType(source, R.id.today_estimated_revenue_name, "field 'todayEstimatedRevenueName'", TextView.class);
    target.todaySettlementIncomeName = Utils.findRequiredViewAsType(source, R.id.today_settlement_income_name, "field 'todaySettlementIncomeName'", TextView.class);
    target.yesterdayEstimatedRevenueName = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_revenue_name, "field 'yesterdayEstimatedRevenueName'", TextView.class);
    target.yesterdaySettlementIncomeName = Utils.findRequiredViewAsType(source, R.id.yesterday_settlement_income_name, "field 'yesterdaySettlementIncomeName'", TextView.class);
    target.todayLabelTv = Utils.findRequiredViewAsType(source, R.id.today_label_tv, "field 'todayLabelTv'", TextView.class);
    target.yesterdayLabelTv = Utils.findRequiredViewAsType(source, R.id.yesterday_label_tv, "field 'yesterdayLabelTv'", TextView.class);
    target.paymentOrdersNumberSimple = Utils.findRequiredViewAsType(source, R.id.payment_orders_number_simple, "field 'paymentOrdersNumberSimple'", TextView.class);
    target.todayEstimatedSymbolSimpleTv = Utils.findRequiredViewAsType(source, R.id.today_estimated_symbol_simple_tv, "field 'todayEstimatedSymbolSimpleTv'", TextView.class);
    target.todaySettlementSymbolSimpleTv = Utils.findRequiredViewAsType(source, R.id.today_settlement_symbol_simple_tv, "field 'todaySettlementSymbolSimpleTv'", TextView.class);
    target.yesterdayPaymentOrdersNumberSimple = Utils.findRequiredViewAsType(source, R.id.yesterday_payment_orders_number_simple, "field 'yesterdayPaymentOrdersNumberSimple'", TextView.class);
    target.yesterdayEstimatedSymbolSimpleTv = Utils.findRequiredViewAsType(source, R.id.yesterday_estimated_symbol_simple_tv, "field 'yesterdayEstimatedSymbolSimpleTv'", TextView.class);
    target.yesterdaySettlementSymbolSimpleTv = Utils.findRequiredViewAsType(source, R.id.yesterday_settlement_symbol_simple_tv, "field 'yesterdaySettlementSymbolSimpleTv'", TextView.class);
    target.paymentOrdersNumberName = Utils.findRequiredViewAsType(source, R.id.payment_orders_number_name, "field 'paymentOrdersNumberName'", TextView.class);
    target.yesterdayPaymentOrdersNumberName = Utils.findRequiredViewAsType(source, R.id.yesterday_payment_orders_number_name, "field 'yesterdayPaymentOrdersNumberName'", TextView.class);
    target.paymentOrdersNumberSymbolTv = Utils.findRequiredViewAsType(source, R.id.payment_orders_number_symbol_tv, "field 'paymentOrdersNumberSymbolTv'", TextView.class);
    target.yesterdayPaymentOrdersNumberSymbolTv = Utils.findRequiredViewAsType(source, R.id.yesterday_payment_orders_number_symbol_tv, "field 'yesterdayPaymentOrdersNumberSymbolTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataChildrenFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the fragment, while the local
    // copy is still used for the resets below.
    this.target = null;

    target.paymentOrdersNumber = null;
    target.todayEstimatedRevenue = null;
    target.todaySettlementIncome = null;
    target.yesterdayPaymentOrdersNumber = null;
    target.yesterdayEstimatedRevenue = null;
    target.yesterdaySettlementIncome = null;
    target.todaySettlementSymbolTv = null;
    target.yesterdaySettlementSymbolTv = null;
    target.todayEstimatedRevenueName = null;
    target.todaySettlementIncomeName = null;
    target.yesterdayEstimatedRevenueName = null;
    target.yesterdaySettlementIncomeName = null;
    target.todayLabelTv = null;
    target.yesterdayLabelTv = null;
    target.paymentOrdersNumberSimple = null;
    target.todayEstimatedSymbolSimpleTv = null;
    target.todaySettlementSymbolSimpleTv = null;
    target.yesterdayPaymentOrdersNumberSimple = null;
    target.yesterdayEstimatedSymbolSimpleTv = null;
    target.yesterdaySettlementSymbolSimpleTv = null;
    target.paymentOrdersNumberName = null;
    target.yesterdayPaymentOrdersNumberName = null;
    target.paymentOrdersNumberSymbolTv = null;
    target.yesterdayPaymentOrdersNumberSymbolTv = null;
  }
}
