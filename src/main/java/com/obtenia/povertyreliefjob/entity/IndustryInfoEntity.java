/*
 * Holds a twelve-field record as a mutable Serializable bean. Each accessor only reads or writes
 * its own field, so nothing is checked, trimmed or computed. The field names match
 * HotSearchEntity, but here the item id and type id are long and the second value is a String. A
 * value held by one class therefore can't be assigned to the other without conversion, such as
 * casting a double id to long.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class IndustryInfoEntity implements Serializable {

    private String sjsCictionaryRemark;
    private String sjsDictionaryItemCreateDate;
    /**
     * This is a primitive long, exact across its whole range. A record whose id was never set
     * reads 0, since there is no null to mark absence.
     */
    private long sjsDictionaryItemId;
    private String sjsDictionaryItemName;
    /**
     * Parent and sort stay double even though the ids here are long. A comparison such as parent
     * == itemId widens the long to double, which is exact only up to 2^53.
     */
    private double sjsDictionaryItemParent;
    private double sjsDictionaryItemSort;
    private String sjsDictionaryItemUpdateDate;
    private String sjsDictionaryItemValue;
    /**
     * This is a String here, so an absent value (null) and "0" are distinct, unlike the int field
     * of the same name in HotSearchEntity.
     */
    private String sjsDictionaryItemValue2;
    private String sjsDictionaryItemValue3;
    private String sjsDictionaryTypeCode;
    /**
     * This is a long like the item id, and it reads as 0 until set.
     */
    private long sjsDictionaryTypeId;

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

    public long getSjsDictionaryItemId() {
        return sjsDictionaryItemId;
    }

    public void setSjsDictionaryItemId(long sjsDictionaryItemId) {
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

    public long getSjsDictionaryTypeId() {
        return sjsDictionaryTypeId;
    }

    public void setSjsDictionaryTypeId(long sjsDictionaryTypeId) {
        this.sjsDictionaryTypeId = sjsDictionaryTypeId;
    }
}
