/*
 * Holds one live plan and its items as mutable Serializable beans, with plain getters and setters
 * and no validation or derived values. Prices, times, flags and the anchor fields are Strings.
 * auditCnt, cnt and selectedCnt are ints, so an unset count reads 0 while an unset String or list
 * reads null.
 */
package com.dalnetra.module_live_plan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID, Java derives one from the class shape. Adding, removing or
 * retyping a field here therefore makes earlier serialized forms fail to deserialize.
 */
public class LivePlanBean implements Serializable {

    private String anchors;
    private String id;
    /**
     * isSelected and status are Strings rather than boolean or enum, so nothing in this class
     * limits the values they can hold.
     */
    private String isSelected;
    private String livePrice;
    private String liveTime;
    private String planName;
    private String status;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so changes made through either side show in the bean. Serializing the bean also requires the
     * list implementation itself to be serializable.
     */
    private List<LivePlanGood> items;
    private String anchorIds;
    /**
     * A zero here cannot be told apart from a count that was never set, because int fields default
     * to 0.
     */
    private int auditCnt;
    private int cnt;
    private String creator;
    private String endSignTime;
    private String itemPicker;
    private String remark;
    private int selectedCnt;

    public String getAnchors() {
        return anchors;
    }

    public void setAnchors(String anchors) {
        this.anchors = anchors;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LivePlanGood> getItems() {
        return items;
    }

    public void setItems(List<LivePlanGood> items) {
        this.items = items;
    }

    public String getAnchorIds() {
        return anchorIds;
    }

    public void setAnchorIds(String anchorIds) {
        this.anchorIds = anchorIds;
    }

    public int getAuditCnt() {
        return auditCnt;
    }

    public void setAuditCnt(int auditCnt) {
        this.auditCnt = auditCnt;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEndSignTime() {
        return endSignTime;
    }

    public void setEndSignTime(String endSignTime) {
        this.endSignTime = endSignTime;
    }

    public String getItemPicker() {
        return itemPicker;
    }

    public void setItemPicker(String itemPicker) {
        this.itemPicker = itemPicker;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSelectedCnt() {
        return selectedCnt;
    }

    public void setSelectedCnt(int selectedCnt) {
        this.selectedCnt = selectedCnt;
    }

    /**
     * Being static, the nested type holds no reference to an enclosing LivePlanBean. It implements
     * Serializable so that items can be serialized along with the plan.
     */
    public static class LivePlanGood implements Serializable{

        /**
         * Unlike the int counts in the outer class, addToLivePlanCnt and favorCnt are Strings.
         */
        private String addToLivePlanCnt;
        private String commissionRate;
        private String favorCnt;
        private String id;
        private String imgUrl;
        private String itemTitle;
        /**
         * This is a separate field from the outer bean's livePrice, and it sits beside price, so
         * each item carries two price values of its own.
         */
        private String livePrice;
        private String price;

        public String getAddToLivePlanCnt() {
            return addToLivePlanCnt;
        }

        public void setAddToLivePlanCnt(String addToLivePlanCnt) {
            this.addToLivePlanCnt = addToLivePlanCnt;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getFavorCnt() {
            return favorCnt;
        }

        public void setFavorCnt(String favorCnt) {
            this.favorCnt = favorCnt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getLivePrice() {
            return livePrice;
        }

        public void setLivePrice(String livePrice) {
            this.livePrice = livePrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

}
