/*
 * Carries a list result made of a count in total and a list of RowsBean rows, each row a flat set
 * of thirty-three values with a getter and setter apiece. Data goes in through the setters on the
 * outer object and on each row, and comes back unchanged through the getters. Nothing links total
 * to the number of rows, so a producer has to set both. Both classes implement Serializable, and
 * serializing the outer object also writes the list and every row it holds.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or on RowsBean, so Java derives one from each class's
 * shape. Any change to a field makes earlier serialized copies of that class unreadable.
 */
public class PostListEntity implements Serializable {


    /**
     * The total is stored on its own and is not computed from rows. It stays 0 until set and can
     * differ from rows.size(), for example 120 while only 10 rows are held.
     */
    private int total;

    /**
     * The list is null until setRows is called, so code that iterates getRows() must check for
     * null first. When the outer object is serialized, the list instance is written with it, so it
     * must be a Serializable implementation such as ArrayList or writing throws
     * NotSerializableException.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being a static nested class, a row holds no reference to an enclosing PostListEntity and can
     * be created, passed around or serialized on its own.
     */
    public static class RowsBean implements Serializable{


        private String jobAddress;
        private String jobContent;
        /**
         * Primitive int fields such as jobProperty read as 0 when never set, so a 0 cannot be told
         * apart from a missing value.
         */
        private int jobProperty;
        /**
         * Salary values are kept as Strings, so any arithmetic needs parsing first and has to
         * handle text that is not a number.
         */
        private String jobUnifiedSalary;
        private int jobSalaryUnit;
        private String jobCity;
        private String pcjDeleted;
        private String pcjDesc;
        private String pcjGeneralWeight;
        private int pcjHiredNum;
        /**
         * Both ids are longs, so values past the int range, such as 3000000000, fit without loss.
         */
        private long pcjId;
        private int pcjInviteStatus;
        private int pcjJobClassificationType;
        private String pcjName;
        /**
         * The pay weight is a double while pcjGeneralWeight is a String, so the two weights need
         * different handling when they are compared or sorted.
         */
        private double pcjPayWeight;
        private long pcjPcId;
        private String pcjReleaseTime;
        private String pcjSalaryLevel;
        /**
         * This count is a boxed Integer and can be null. Unboxing it, as in int n =
         * row.getPcjTotalNum(), throws NullPointerException when it was never set.
         */
        private Integer pcjTotalNum;
        private String pcjUpdateTime;
        /**
         * Latitude and longitude are kept as Strings. Double.parseDouble turns "30.5" into 30.5
         * but throws NumberFormatException on an empty or non-numeric value.
         */
        private String pcjJobLocLat;
        private String pcjJobLocLng;
        private String jobArea;
        private int jobGenderLimit;
        private String jobProvince;
        private String jobSalary;
        /**
         * Like pcjTotalNum, this is a nullable Integer, so it must be checked for null before it
         * is unboxed.
         */
        private Integer jobSettlementWay;
        private String jobTag;
        private int jobType;
        private String pcjClassificationId;
        private String pcjClassificationName;
        private String pcjJobClassificationOne;
        private String pcjJobClassificationTwo;

        public String getJobAddress() {
            return jobAddress;
        }

        public void setJobAddress(String jobAddress) {
            this.jobAddress = jobAddress;
        }

        public String getJobContent() {
            return jobContent;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public int getJobProperty() {
            return jobProperty;
        }

        public void setJobProperty(int jobProperty) {
            this.jobProperty = jobProperty;
        }

        public String getJobUnifiedSalary() {
            return jobUnifiedSalary;
        }

        public void setJobUnifiedSalary(String jobUnifiedSalary) {
            this.jobUnifiedSalary = jobUnifiedSalary;
        }

        public int getJobSalaryUnit() {
            return jobSalaryUnit;
        }

        public void setJobSalaryUnit(int jobSalaryUnit) {
            this.jobSalaryUnit = jobSalaryUnit;
        }

        public String getJobCity() {
            return jobCity;
        }

        public void setJobCity(String jobCity) {
            this.jobCity = jobCity;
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

        public int getPcjJobClassificationType() {
            return pcjJobClassificationType;
        }

        public void setPcjJobClassificationType(int pcjJobClassificationType) {
            this.pcjJobClassificationType = pcjJobClassificationType;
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

        public Integer getPcjTotalNum() {
            return pcjTotalNum;
        }

        public void setPcjTotalNum(Integer pcjTotalNum) {
            this.pcjTotalNum = pcjTotalNum;
        }

        public String getPcjUpdateTime() {
            return pcjUpdateTime;
        }

        public void setPcjUpdateTime(String pcjUpdateTime) {
            this.pcjUpdateTime = pcjUpdateTime;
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

        public String getJobArea() {
            return jobArea;
        }

        public void setJobArea(String jobArea) {
            this.jobArea = jobArea;
        }

        public int getJobGenderLimit() {
            return jobGenderLimit;
        }

        public void setJobGenderLimit(int jobGenderLimit) {
            this.jobGenderLimit = jobGenderLimit;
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

        /**
         * The two classification values are independent Strings, and nothing here checks that they
         * agree with each other or with pcjClassificationId.
         */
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
    }
}
