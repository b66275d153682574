/*
 * Holds a search result as a plain mutable bean: a count in total and a list of RowsBean records,
 * each carrying one job's location, pay, classification and timing details. Whatever builds it
 * creates empty objects with the implicit no-argument constructors and fills them through setters.
 * Readers then use the getters, which return each field exactly as stored. No method here
 * validates, converts or cross-checks values, so parsing string-typed numbers and dates is left to
 * callers.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * total and rows are set independently, so nothing here keeps total equal to rows.size(); for
 * example, total may be 57 while rows holds 10 entries.
 */
public class SearchJobEntity implements Serializable {

    private int total;
    /**
     * Stays null until setRows is called, so callers should check for null before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created without an outer instance. Each object-typed
     * field is null and each primitive field is 0 until its setter runs.
     */
    public static class RowsBean {

        private String jobAddress;
        private String jobArea;
        private String jobCity;
        private String jobContent;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         * The same holds for the other int, long and double fields, such as jobProperty,
         * jobSalaryUnit, jobType and pcjHiredNum.
         */
        private int jobGenderLimit;
        private int jobProperty;
        private String jobProvince;
        /**
         * Salary figures are kept as text, so callers must parse them before doing arithmetic or
         * sorting by amount.
         */
        private String jobSalary;
        private int jobSalaryUnit;
        /**
         * Boxed Integer, unlike the neighbouring ints, so null can mark a value that was never
         * set. Auto-unboxing a null into an int throws NullPointerException.
         */
        private Integer jobSettlementWay;
        private String jobTag;
        private int jobType;
        private String jobUnifiedSalary;
        private String pcjClassificationId;
        private String pcjClassificationName;
        private String pcjDeleted;
        private String pcjDesc;
        /**
         * Kept as a String while pcjPayWeight is a double, so comparing the two weights needs a
         * parse step first.
         */
        private String pcjGeneralWeight;
        private int pcjHiredNum;
        /**
         * Identifiers are long, giving a 64-bit range. Narrowing one to int silently drops the
         * high bits for values above 2147483647.
         */
        private long pcjId;
        private int pcjInviteStatus;
        private String pcjJobClassificationOne;
        private String pcjJobClassificationTwo;
        private int pcjJobClassificationType;
        /**
         * pcjJobLocLat and pcjJobLocLng stay as strings. Double.parseDouble on them throws
         * NumberFormatException for non-numeric text and NullPointerException for null.
         */
        private String pcjJobLocLat;
        private String pcjJobLocLng;
        private String pcjName;
        private double pcjPayWeight;
        private long pcjPcId;
        /**
         * Release and update times are plain strings with no format checked here. Ordering them as
         * text matches time order only if every value shares one fixed-width format.
         */
        private String pcjReleaseTime;
        private String pcjSalaryLevel;
        /**
         * Boxed Integer, so it reads as null until set, and callers unboxing it to int must check
         * for null first.
         */
        private Integer pcjTotalNum;
        private String pcjUpdateTime;

        public String getJobAddress() {
            return jobAddress;
        }

        public void setJobAddress(String jobAddress) {
            this.jobAddress = jobAddress;
        }

        public String getJobArea() {
            return jobArea;
        }

        public void setJobArea(String jobArea) {
            this.jobArea = jobArea;
        }

        public String getJobCity() {
            return jobCity;
        }

        public void setJobCity(String jobCity) {
            this.jobCity = jobCity;
        }

        public String getJobContent() {
            return jobContent;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public int getJobGenderLimit() {
            return jobGenderLimit;
        }

        public void setJobGenderLimit(int jobGenderLimit) {
            this.jobGenderLimit = jobGenderLimit;
        }

        public int getJobProperty() {
            return jobProperty;
        }

        public void setJobProperty(int jobProperty) {
            this.jobProperty = jobProperty;
        }

        public String getJobProvince() {
            return jobProvince;
        }

        public void setJobProvince(String jobProvince) {
            this.jobProvince = jobProvince;
        }

        public String getJobSalary() {
            return jobSalary;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary;
        }

        public int getJobSalaryUnit() {
            return jobSalaryUnit;
        }

        public void setJobSalaryUnit(int jobSalaryUnit) {
            this.jobSalaryUnit = jobSalaryUnit;
        }

        public Integer getJobSettlementWay() {
            return jobSettlementWay;
        }

        public void setJobSettlementWay(Integer jobSettlementWay) {
            this.jobSettlementWay = jobSettlementWay;
        }

        public String getJobTag() {
            return jobTag;
        }

        public void setJobTag(String jobTag) {
            this.jobTag = jobTag;
        }

        public int getJobType() {
            return jobType;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public String getJobUnifiedSalary() {
            return jobUnifiedSalary;
        }

        public void setJobUnifiedSalary(String jobUnifiedSalary) {
            this.jobUnifiedSalary = jobUnifiedSalary;
        }

        public String getPcjClassificationId() {
            return pcjClassificationId;
        }

        public void setPcjClassificationId(String pcjClassificationId) {
            this.pcjClassificationId = pcjClassificationId;
        }

        public String getPcjClassificationName() {
            return pcjClassificationName;
        }

        public void setPcjClassificationName(String pcjClassificationName) {
            this.pcjClassificationName = pcjClassificationName;
        }

        public String getPcjDeleted() {
            return pcjDeleted;
        }

        public void setPcjDeleted(String pcjDeleted) {
            this.pcjDeleted = pcjDeleted;
        }

        public String getPcjDesc() {
            return pcjDesc;
        }

        public void setPcjDesc(String pcjDesc) {
            this.pcjDesc = pcjDesc;
        }

        public String getPcjGeneralWeight() {
            return pcjGeneralWeight;
        }

        public void setPcjGeneralWeight(String pcjGeneralWeight) {
            this.pcjGeneralWeight = pcjGeneralWeight;
        }

        public int getPcjHiredNum() {
            return pcjHiredNum;
        }

        public void setPcjHiredNum(int pcjHiredNum) {
            this.pcjHiredNum = pcjHiredNum;
        }

        public long getPcjId() {
            return pcjId;
        }

        public void setPcjId(long pcjId) {
            this.pcjId = pcjId;
        }

        public int getPcjInviteStatus() {
            return pcjInviteStatus;
        }

        public void setPcjInviteStatus(int pcjInviteStatus) {
            this.pcjInviteStatus = pcjInviteStatus;
        }

        public String getPcjJobClassificationOne() {
            return pcjJobClassificationOne;
        }

        public void setPcjJobClassificationOne(String pcjJobClassificationOne) {
            this.pcjJobClassificationOne = pcjJobClassificationOne;
        }

        public String getPcjJobClassificationTwo() {
            return pcjJobClassificationTwo;
        }

        public void setPcjJobClassificationTwo(String pcjJobClassificationTwo) {
            this.pcjJobClassificationTwo = pcjJobClassificationTwo;
        }

        public int getPcjJobClassificationType() {
            return pcjJobClassificationType;
        }

        public void setPcjJobClassificationType(int pcjJobClassificationType) {
            this.pcjJobClassificationType = pcjJobClassificationType;
        }

        public String getPcjJobLocLat() {
            return pcjJobLocLat;
        }

        public void setPcjJobLocLat(String pcjJobLocLat) {
            this.pcjJobLocLat = pcjJobLocLat;
        }

        public String getPcjJobLocLng() {
            return pcjJobLocLng;
        }

        public void setPcjJobLocLng(String pcjJobLocLng) {
            this.pcjJobLocLng = pcjJobLocLng;
        }

        public String getPcjName() {
            return pcjName;
        }

        public void setPcjName(String pcjName) {
            this.pcjName = pcjName;
        }

        public double getPcjPayWeight() {
            return pcjPayWeight;
        }

        public void setPcjPayWeight(double pcjPayWeight) {
            this.pcjPayWeight = pcjPayWeight;
        }

        public long getPcjPcId() {
            return pcjPcId;
        }

        public void setPcjPcId(long pcjPcId) {
            this.pcjPcId = pcjPcId;
        }

        public String getPcjReleaseTime() {
            return pcjReleaseTime;
        }

        public void setPcjReleaseTime(String pcjReleaseTime) {
            this.pcjReleaseTime = pcjReleaseTime;
        }

        public String getPcjSalaryLevel() {
            return pcjSalaryLevel;
        }

        public void setPcjSalaryLevel(String pcjSalaryLevel) {
            this.pcjSalaryLevel = pcjSalaryLevel;
        }

        /**
         * Returns null when setPcjTotalNum was never called.
         */
        public Integer getPcjTotalNum() {
            return pcjTotalNum;
        }

        /**
         * Takes a primitive int and autoboxes it into the Integer field, so this setter can never
         * put the field back to null.
         */
        public void setPcjTotalNum(int pcjTotalNum) {
            this.pcjTotalNum = pcjTotalNum;
        }

        public String getPcjUpdateTime() {
            return pcjUpdateTime;
        }

        public void setPcjUpdateTime(String pcjUpdateTime) {
            this.pcjUpdateTime = pcjUpdateTime;
        }
    }
}
