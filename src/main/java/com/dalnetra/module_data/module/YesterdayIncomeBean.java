/*
 * Groups a level number and name with three values, a paid order count, a predicted income and a
 * sales amount, each paired with its own boolean flag.
 */
package com.dalnetra.module_data.module;

/**
 * Plain holder whose fields stay at 0, false or null until set; no setter checks its argument or
 * ties it to another field.
 */
public class YesterdayIncomeBean {

    /**
     * Numeric level, kept apart from its display name in anchorLevelName; nothing here keeps the
     * two in step.
     */
    private int anchorLevel;
    private String anchorLevelName;
    /**
     * Each boolean shares its name stem with the long before it and is read through an is-prefixed
     * getter, as JavaBean naming expects for boolean properties.
     */
    private long paidOrderQty;
    private boolean paidOrderQtyIncrease;
    private long predictIncome;
    private boolean predictIncomeIncrease;
    private long salesAmount;
    private boolean salesAmountIncrease;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getAnchorLevelName() {
        return anchorLevelName;
    }

    public void setAnchorLevelName(String anchorLevelName) {
        this.anchorLevelName = anchorLevelName;
    }

    public long getPaidOrderQty() {
        return paidOrderQty;
    }

    public void setPaidOrderQty(long paidOrderQty) {
        this.paidOrderQty = paidOrderQty;
    }

    public boolean isPaidOrderQtyIncrease() {
        return paidOrderQtyIncrease;
    }

    public void setPaidOrderQtyIncrease(boolean paidOrderQtyIncrease) {
        this.paidOrderQtyIncrease = paidOrderQtyIncrease;
    }

    public long getPredictIncome() {
        return predictIncome;
    }

    public void setPredictIncome(long predictIncome) {
        this.predictIncome = predictIncome;
    }

    public boolean isPredictIncomeIncrease() {
        return predictIncomeIncrease;
    }

    public void setPredictIncomeIncrease(boolean predictIncomeIncrease) {
        this.predictIncomeIncrease = predictIncomeIncrease;
    }

    public long getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(long salesAmount) {
        this.salesAmount = salesAmount;
    }

    public boolean isSalesAmountIncrease() {
        return salesAmountIncrease;
    }

    public void setSalesAmountIncrease(boolean salesAmountIncrease) {
        this.salesAmountIncrease = salesAmountIncrease;
    }
}
