/*
 * Pairs a String key with a list of ValueBean records in a mutable Serializable bean. The list is
 * stored and returned by reference, not copied. Adding to or removing from the result of getValue
 * changes the list held here, and a list passed to setValue stays shared with the caller.
 * ValueBean has the same twelve field names as HotSearchEntity and IndustryInfoEntity, with its
 * item id as a nullable Integer and its type id as an int.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

public class JobFilterEntity implements Serializable {

    private String key;
    /**
     * This is null until setValue is called, so check for null before iterating; an empty list and
     * a null list are distinct states. For the whole bean to serialize, the List object assigned
     * here must itself be serializable, as ArrayList is.
     */
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Static nested class, so ValueBean instances can be built without a JobFilterEntity and added
     * to any list. It implements Serializable so the outer list can serialize.
     */
    public static class ValueBean implements Serializable {

        private String sjsCictionaryRemark;
        private String sjsDictionaryItemCreateDate;
        /**
         * This is an Integer rather than an int, so a missing id reads as null. Unboxing it, as in
         * int id = getSjsDictionaryItemId(), then throws NullPointerException, and the type caps
         * the id at 2147483647.
         */
        private Integer sjsDictionaryItemId;
        private String sjsDictionaryItemName;
        private double sjsDictionaryItemParent;
        private double sjsDictionaryItemSort;
        private String sjsDictionaryItemUpdateDate;
        private String sjsDictionaryItemValue;
        private String sjsDictionaryItemValue2;
        private String sjsDictionaryItemValue3;
        private String sjsDictionaryTypeCode;
        /**
         * This is a primitive int, unlike the nullable item id, so an unset type id reads as 0.
         */
        private int sjsDictionaryTypeId;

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

        public Integer getSjsDictionaryItemId() {
            return sjsDictionaryItemId;
        }

        public void setSjsDictionaryItemId(Integer sjsDictionaryItemId) {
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
}
