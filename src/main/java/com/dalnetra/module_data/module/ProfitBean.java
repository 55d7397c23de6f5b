/*
 * Holds one profit summary for a current period and the period before it, which
 * DataChildrenFragment.getData receives as the entry of a CommonEntry and reads back only through
 * the accessors below. The estimate fields are Strings that the fragment puts straight into text
 * views, while the counts, sales amounts and incomes are longs that it formats first. Sales
 * amounts and incomes go through AmountConversionUtils.changeFenToYuanDouble before display, so
 * they are kept in fen. The long fields start at 0, so a value that is never set reads as zero
 * rather than null.
 */
package com.dalnetra.module_data.module;

/**
 * Plain mutable holder with no validation: every setter stores its argument as given, so a null
 * estimate String reaches the fragment's setText unchanged.
 */
public class ProfitBean {
    //当前预估收益
    private String currentEstimateIncome;
    //今日预估订单数
    private String currentEstimateOrderQty;
    //今日预估已支付订单数
    private String currentPaidOrderEstimateQty;
    //今日预估成交金额
    private String currentSalesEstimateAmount;
    //昨日预估订单数
    private String lastEstimateOrderQty;
    //昨日预估收益
    private String lastEstimateIncome;
    //昨日预估已支付订单数
    private String lastPaidOrderEstimateQty;
    //昨日预估成交金额
    private String lastSalesEstimateAmount;
    //当前订单数
    private long currentOrderQty = 0;
    //当前已支付订单数
    private long currentPaidOrderQty = 0;
    //当前成交金额
    private long currentSalesAmount = 0;
    //上一自然期订单数
    private long lastOrderQty = 0;
    //上一自然期已支付订单数
    private long lastPaidOrderQty = 0;
    //上一自然期成交金额
    private long lastSalesAmount = 0;
    //当前收益
    private long currentIncome = 0;
    //上一自然期收益
    private long lastIncome = 0;

    public String getCurrentEstimateIncome() {
        return currentEstimateIncome;
    }

    /**
     * Paired with getCurrentEstimateIncome, which the fragment shows beside the current income
     * only when its type is not 0.
     */
    public void setCurrentEstimateIncome(String currentEstimateIncome) {
        this.currentEstimateIncome = currentEstimateIncome;
    }

    public String getLastEstimateIncome() {
        return lastEstimateIncome;
    }

    public void setLastEstimateIncome(String lastEstimateIncome) {
        this.lastEstimateIncome = lastEstimateIncome;
    }

    public String getCurrentEstimateOrderQty() {
        return currentEstimateOrderQty;
    }

    public void setCurrentEstimateOrderQty(String currentEstimateOrderQty) {
        this.currentEstimateOrderQty = currentEstimateOrderQty;
    }

    /**
     * Shown only when the fragment's type is 0; for other types the same view shows the current
     * income instead.
     */
    public long getCurrentOrderQty() {
        return currentOrderQty;
    }

    public void setCurrentOrderQty(long currentOrderQty) {
        this.currentOrderQty = currentOrderQty;
    }

    public String getCurrentPaidOrderEstimateQty() {
        return currentPaidOrderEstimateQty;
    }

    public void setCurrentPaidOrderEstimateQty(String currentPaidOrderEstimateQty) {
        this.currentPaidOrderEstimateQty = currentPaidOrderEstimateQty;
    }

    public long getCurrentPaidOrderQty() {
        return currentPaidOrderQty;
    }

    public void setCurrentPaidOrderQty(long currentPaidOrderQty) {
        this.currentPaidOrderQty = currentPaidOrderQty;
    }

    /**
     * Value in fen; the fragment passes it through changeFenToYuanDouble and then adds separators
     * before display.
     */
    public long getCurrentSalesAmount() {
        return currentSalesAmount;
    }

    public void setCurrentSalesAmount(long currentSalesAmount) {
        this.currentSalesAmount = currentSalesAmount;
    }

    public String getCurrentSalesEstimateAmount() {
        return currentSalesEstimateAmount;
    }

    public void setCurrentSalesEstimateAmount(String currentSalesEstimateAmount) {
        this.currentSalesEstimateAmount = currentSalesEstimateAmount;
    }

    public String getLastEstimateOrderQty() {
        return lastEstimateOrderQty;
    }

    public void setLastEstimateOrderQty(String lastEstimateOrderQty) {
        this.lastEstimateOrderQty = lastEstimateOrderQty;
    }

    public long getLastOrderQty() {
        return lastOrderQty;
    }

    public void setLastOrderQty(long lastOrderQty) {
        this.lastOrderQty = lastOrderQty;
    }

    public String getLastPaidOrderEstimateQty() {
        return lastPaidOrderEstimateQty;
    }

    public void setLastPaidOrderEstimateQty(String lastPaidOrderEstimateQty) {
        this.lastPaidOrderEstimateQty = lastPaidOrderEstimateQty;
    }

    public long getLastPaidOrderQty() {
        return lastPaidOrderQty;
    }

    public void setLastPaidOrderQty(long lastPaidOrderQty) {
        this.lastPaidOrderQty = lastPaidOrderQty;
    }

    public long getLastSalesAmount() {
        return lastSalesAmount;
    }

    public void setLastSalesAmount(long lastSalesAmount) {
        this.lastSalesAmount = lastSalesAmount;
    }

    public String getLastSalesEstimateAmount() {
        return lastSalesEstimateAmount;
    }

    public void setLastSalesEstimateAmount(String lastSalesEstimateAmount) {
        this.lastSalesEstimateAmount = lastSalesEstimateAmount;
    }

    /**
     * The fragment treats -1 here as a marker: for a type other than 0 it shows 统计中 instead of a
     * formatted amount and leaves the value out of the width fitting.
     */
    public long getCurrentIncome() {
        return currentIncome;
    }

    public void setCurrentIncome(long currentIncome) {
        this.currentIncome = currentIncome;
    }

    /**
     * Same -1 marker as getCurrentIncome, checked for the previous-period side.
     */
    public long getLastIncome() {
        return lastIncome;
    }

    public void setLastIncome(long lastIncome) {
        this.lastIncome = lastIncome;
    }
}
