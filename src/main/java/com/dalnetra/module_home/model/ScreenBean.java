/*
 * An immutable value: the constructor sets every field and only getters follow, so a changed
 * filter needs a new bean.
 */
package com.dalnetra.module_home.model;

/**
 * The filter chosen in the screen drawer, with the category shown when it was confirmed.
 */
public class ScreenBean {

    private String regionId;
    private String brand;
    private String modelName;
    private String remarks;
    /**
     * Boxed, so a filter confirmed without a category holds null.
     */
    private Long categoryId;
    /**
     * HomeScreenView.setReplace reads this for its check box and the strings for its text fields;
     * categoryId has no field there.
     */
    private boolean isNotForeign;

    public ScreenBean(String regionId, String brand, String modelName, String remarks, Long categoryId, boolean isNotForeign) {
        this.regionId = regionId;
        this.brand = brand;
        this.modelName = modelName;
        this.remarks = remarks;
        this.categoryId = categoryId;
        this.isNotForeign = isNotForeign;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public boolean isNotForeign() {
        return isNotForeign;
    }
}
