/*
 * Holds one dictionary-item record behind plain getters and setters: item and type ids, two value
 * strings, a name, a type code, a parent, a sort position, and create and update dates. It
 * implements Serializable and has no logic of its own.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class HomeBannerEntity implements Serializable {


    /**
     * The ids, the parent and the sort position are doubles. Whole numbers stay exact only up to
     * 2^53, and using one as a long needs an explicit cast, for example (long) 12.0 gives 12.
     */
    private double sjsDictionaryItemId;
    private String sjsDictionaryItemValue;
    /**
     * A second value field, separate from sjsDictionaryItemValue; neither setter changes the
     * other.
     */
    private String sjsDictionaryItemValue2;
    private String sjsDictionaryItemName;
    private double sjsDictionaryTypeId;
    private String sjsDictionaryTypeCode;
    private double sjsDictionaryItemParent;
    /**
     * Sort position stored as a double. Nothing in this class compares or orders instances.
     */
    private double sjsDictionaryItemSort;
    /**
     * Create and update dates are plain strings, and nothing here parses them.
     */
    private String sjsDictionaryItemCreateDate;
    private String sjsDictionaryItemUpdateDate;



    public String getSjsDictionaryItemValue2() {
        return sjsDictionaryItemValue2;
    }

    public void setSjsDictionaryItemValue2(String sjsDictionaryItemValue2) {
        this.sjsDictionaryItemValue2 = sjsDictionaryItemValue2;
    }

    public String getSjsDictionaryItemCreateDate() {
        return sjsDictionaryItemCreateDate;
    }

    public void setSjsDictionaryItemCreateDate(String sjsDictionaryItemCreateDate) {
        this.sjsDictionaryItemCreateDate = sjsDictionaryItemCreateDate;
    }

    public double getSjsDictionaryItemId() {
        return sjsDictionaryItemId;
    }

    public void setSjsDictionaryItemId(double sjsDictionaryItemId) {
        this.sjsDictionaryItemId = sjsDictionaryItemId;
    }

    public String getSjsDictionaryItemName() {
        return sjsDictionaryItemName;
    }

    public void setSjsDictionaryItemName(String sjsDictionaryItemName) {
        this.sjsDictionaryItemName = sjsDictionaryItemName;
    }

    public double getSjsDictionaryItemParent() {
        return sjsDictionaryItemParent;
    }

    public void setSjsDictionaryItemParent(double sjsDictionaryItemParent) {
        this.sjsDictionaryItemParent = sjsDictionaryItemParent;
    }

    public double getSjsDictionaryItemSort() {
        return sjsDictionaryItemSort;
    }

    public void setSjsDictionaryItemSort(double sjsDictionaryItemSort) {
        this.sjsDictionaryItemSort = sjsDictionaryItemSort;
    }

    public String getSjsDictionaryItemUpdateDate() {
        return sjsDictionaryItemUpdateDate;
    }

    public void setSjsDictionaryItemUpdateDate(String sjsDictionaryItemUpdateDate) {
        this.sjsDictionaryItemUpdateDate = sjsDictionaryItemUpdateDate;
    }

    public String getSjsDictionaryItemValue() {
        return sjsDictionaryItemValue;
    }

    public void setSjsDictionaryItemValue(String sjsDictionaryItemValue) {
        this.sjsDictionaryItemValue = sjsDictionaryItemValue;
    }

    public String getSjsDictionaryTypeCode() {
        return sjsDictionaryTypeCode;
    }

    public void setSjsDictionaryTypeCode(String sjsDictionaryTypeCode) {
        this.sjsDictionaryTypeCode = sjsDictionaryTypeCode;
    }

    public double getSjsDictionaryTypeId() {
        return sjsDictionaryTypeId;
    }

    /**
     * A double, like the item id, so the same cast is needed to compare it with integer ids.
     */
    public void setSjsDictionaryTypeId(double sjsDictionaryTypeId) {
        this.sjsDictionaryTypeId = sjsDictionaryTypeId;
    }
}
