/*
 * Holds one record of twelve fields as a mutable bean. Its getters and setters store and return
 * values unchanged, with no validation, defaults or derived values. Implementing Serializable lets
 * Java object serialization write out and read back an instance as a whole. IndustryInfoEntity and
 * JobFilterEntity.ValueBean use the same twelve field names. Here, though, the id, parent, sort
 * and type id are double and the second value is an int, so copying a value between these classes
 * needs an explicit conversion.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class HotSearchEntity implements Serializable {
    /**
     * Reference fields start as null and every setter accepts null, so code that calls any String
     * getter here must handle a null result.
     */
    private String sjsCictionaryRemark;
    private String sjsDictionaryItemCreateDate;
    /**
     * This is a double, so a whole number is exact only up to 2^53 (9007199254740992) and a larger
     * id reads back rounded. An id that was never set reads as 0.0 rather than null.
     */
    private double sjsDictionaryItemId;
    private String sjsDictionaryItemName;
    private double sjsDictionaryItemParent;
    private double sjsDictionaryItemSort;
    private String sjsDictionaryItemUpdateDate;
    private String sjsDictionaryItemValue;
    /**
     * This is a primitive int, while the field of the same name in the sibling classes is a
     * String. An unset value reads as 0, which cannot be told apart from a real 0.
     */
    private int sjsDictionaryItemValue2;
    private String sjsDictionaryItemValue3;
    private String sjsDictionaryTypeCode;
    /**
     * This is a double like the item id, so the same 2^53 limit on exact whole numbers and the
     * same 0.0 default apply.
     */
    private double sjsDictionaryTypeId;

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

    public int getSjsDictionaryItemValue2() {
        return sjsDictionaryItemValue2;
    }

    public void setSjsDictionaryItemValue2(int sjsDictionaryItemValue2) {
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

    public void setSjsDictionaryTypeId(double sjsDictionaryTypeId) {
        this.sjsDictionaryTypeId = sjsDictionaryTypeId;
    }
}
