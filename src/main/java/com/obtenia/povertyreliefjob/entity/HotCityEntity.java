/*
 * Holds one dictionary-item record with the same fields as HomeBannerEntity plus a third value
 * string and a remark, each behind a plain getter and setter. The two classes share no base type,
 * so code that handles both must treat them separately or copy fields one by one. It implements
 * Serializable and has no logic of its own.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class HotCityEntity implements Serializable {


    /**
     * Ids, parent and sort position are doubles, so whole numbers stay exact only up to 2^53.
     * Converting to long needs a cast that drops any fraction, for example (long) 3.0 gives 3.
     */
    private double sjsDictionaryItemId;
    private String sjsDictionaryItemValue;
    private String sjsDictionaryItemName;
    private String sjsDictionaryItemValue2;
    /**
     * Third value string, independent of the other two; setting any one of them leaves the others
     * unchanged.
     */
    private String sjsDictionaryItemValue3;
    private double sjsDictionaryTypeId;
    private String sjsDictionaryTypeCode;
    private double sjsDictionaryItemParent;
    /**
     * Sort position stored as a double; nothing in this class compares or orders instances.
     */
    private double sjsDictionaryItemSort;
    /**
     * The field is spelled sjsCictionaryRemark, and its accessors use the same spelling. Renaming
     * it also changes the class shape that the computed serialization id depends on.
     */
    private String sjsCictionaryRemark;
    /**
     * Create and update dates are plain strings with no parsing or format check here.
     */
    private String sjsDictionaryItemCreateDate;
    private String sjsDictionaryItemUpdateDate;

    public String getSjsCictionaryRemark() {
        return sjsCictionaryRemark;
    }

    public void setSjsCictionaryRemark(String sjsCictionaryRemark) {
        this.sjsCictionaryRemark = sjsCictionaryRemark;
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

    public String getSjsDictionaryItemValue2() {
        return sjsDictionaryItemValue2;
    }

    public void setSjsDictionaryItemValue2(String sjsDictionaryItemValue2) {
        this.sjsDictionaryItemValue2 = sjsDictionaryItemValue2;
    }

    public String getSjsDictionaryItemValue3() {
        return sjsDictionaryItemValue3;
    }

    public void setSjsDictionaryItemValue3(String sjsDictionaryItemValue3) {
        this.sjsDictionaryItemValue3 = sjsDictionaryItemValue3;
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
     * Stores the double as given, with no check that it is a whole number.
     */
    public void setSjsDictionaryTypeId(double sjsDictionaryTypeId) {
        this.sjsDictionaryTypeId = sjsDictionaryTypeId;
    }
}
