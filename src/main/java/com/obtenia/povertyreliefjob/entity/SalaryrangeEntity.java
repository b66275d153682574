/*
 * Holds a flat record of the same twelve field names as PhoneEntity, each behind a plain getter
 * and setter with no checks. The two classes differ in field order and in two numeric types: the
 * item id is an int here and the type id is a double. Copying an item id from PhoneEntity
 * therefore needs a cast that can wrap large values. Copying a type id back needs a cast to int
 * that drops any fraction. Instances are Serializable.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the derived one changes whenever fields change, and older
 * serialized instances then fail to read back.
 */
public class SalaryrangeEntity implements Serializable {

    private String sjsDictionaryItemCreateDate;
    /**
     * An int id tops out at 2147483647. Casting a larger long such as 2147483648L to fit here
     * wraps it to -2147483648.
     */
    private int sjsDictionaryItemId;
    private String sjsDictionaryItemName;
    /**
     * Unset parent and sort values read as 0.0.
     */
    private double sjsDictionaryItemParent;
    private double sjsDictionaryItemSort;
    private String sjsDictionaryItemUpdateDate;
    private String sjsDictionaryItemValue;
    private String sjsDictionaryTypeCode;
    /**
     * Setting the int 7 stores 7.0, and casting back with (int) drops any fraction, so 7.9 becomes
     * 7.
     */
    private double sjsDictionaryTypeId;
    private String sjsCictionaryRemark;
    private String sjsDictionaryItemValue2;
    private String sjsDictionaryItemValue3;

    public String getSjsDictionaryItemCreateDate() {
        return sjsDictionaryItemCreateDate;
    }

    public void setSjsDictionaryItemCreateDate(String sjsDictionaryItemCreateDate) {
        this.sjsDictionaryItemCreateDate = sjsDictionaryItemCreateDate;
    }

    public int getSjsDictionaryItemId() {
        return sjsDictionaryItemId;
    }

    public void setSjsDictionaryItemId(int sjsDictionaryItemId) {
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
     * Accepts any double, including fractions or NaN. Nothing here restricts the type id to whole
     * numbers.
     */
    public void setSjsDictionaryTypeId(double sjsDictionaryTypeId) {
        this.sjsDictionaryTypeId = sjsDictionaryTypeId;
    }

    public String getSjsCictionaryRemark() {
        return sjsCictionaryRemark;
    }

    public void setSjsCictionaryRemark(String sjsCictionaryRemark) {
        this.sjsCictionaryRemark = sjsCictionaryRemark;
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
}
