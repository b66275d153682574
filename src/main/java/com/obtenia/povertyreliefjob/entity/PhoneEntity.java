/*
 * Holds a flat record of twelve values, each stored in a private field behind a getter and a
 * setter. The setters store values without checks or conversion, and the getters return them
 * unchanged. No call order is required, and a field that was never set keeps Java's default: null
 * for Strings and zero for numbers. The class implements Serializable, so instances can be written
 * and read with Java object serialization.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and streams written before the change then fail
 * to read back with InvalidClassException.
 */
public class PhoneEntity implements Serializable {
    private String sjsCictionaryRemark;
    private String sjsDictionaryItemCreateDate;
    /**
     * A long, unlike the int used for the same-named id in SalaryrangeEntity, holds values above
     * 2147483647, such as 3000000000. An unset id reads as 0.
     */
    private long sjsDictionaryItemId;
    private String sjsDictionaryItemName;
    /**
     * Parent and sort are doubles, so a whole number set here reads back as 3.0 rather than 3, and
     * a value that was never set reads as 0.0.
     */
    private double sjsDictionaryItemParent;
    private double sjsDictionaryItemSort;
    private String sjsDictionaryItemUpdateDate;
    private String sjsDictionaryItemValue;
    private String sjsDictionaryItemValue2;
    private String sjsDictionaryItemValue3;
    private String sjsDictionaryTypeCode;
    /**
     * An unset type id reads as 0, which nothing here can tell apart from a real 0.
     */
    private int sjsDictionaryTypeId;

    /**
     * The accessor names copy the field's spelling exactly, so anything that finds properties
     * through getter and setter names sees this property as sjsCictionaryRemark.
     */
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

    public int getSjsDictionaryTypeId() {
        return sjsDictionaryTypeId;
    }

    public void setSjsDictionaryTypeId(int sjsDictionaryTypeId) {
        this.sjsDictionaryTypeId = sjsDictionaryTypeId;
    }
}
