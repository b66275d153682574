/*
 * Groups two nested beans under a single Serializable wrapper: one holds fields prefixed pc, the
 * other fields prefixed pcj or job. Both nested classes are static, so each can be created and
 * filled without an outer instance and then attached with setCompany or setJobdetail. Every getter
 * returns the stored reference as is, so changing a returned nested bean changes the one inside
 * this wrapper. Either property stays null until it is set, so callers must check before reaching
 * into it.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class JobDetailsEntity implements Serializable {

    /**
     * Both nested types implement Serializable. Without that, serializing the wrapper would throw
     * NotSerializableException as soon as a non-null bean is set here.
     */
    private CompanyBean company;
    private JobdetailBean jobdetail;

    /**
     * Returns the same CompanyBean instance that was stored, not a copy, or null if none was set.
     */
    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public JobdetailBean getJobdetail() {
        return jobdetail;
    }

    public void setJobdetail(JobdetailBean jobdetail) {
        this.jobdetail = jobdetail;
    }

    /**
     * Static nested class with sixteen fields, almost all Strings. pcProvince, pcCity, pcCounty
     * and pcAddress are separate strings with no combined getter, so any joined form has to be
     * built by the caller.
     */
    public static class CompanyBean implements Serializable {

        private String pcAddress;
        private String pcBusinessLicense;
        private String pcCity;
        private String pcCounty;
        /**
         * This is a double, while pcjDeleted in JobdetailBean is a String, so code that tests both
         * must compare each in its own type. Unset, it reads as 0.0.
         */
        private double pcDeleted;
        private String pcDesc;
        /**
         * pcId here and pcjPcId in JobdetailBean are both primitive longs, so they can be compared
         * with == without boxing or conversion. Both default to 0.
         */
        private long pcId;
        /**
         * This is a primitive int, so an unset value reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int pcIdentification;
        private String pcIndustry;
        private String pcInsertTime;
        private String pcLogo;
        private String pcMobile;
        private String pcName;
        private String pcPicture;
        private String pcProvince;
        private String pcUpdateTime;

        public int getPcIdentification() {
            return pcIdentification;
        }

        public void setPcIdentification(int pcIdentification) {
            this.pcIdentification = pcIdentification;
        }

        public long getPcId() {
            return pcId;
        }

        public void setPcId(long pcId) {
            this.pcId = pcId;
        }

        public String getPcName() {
            return pcName;
        }

        public void setPcName(String pcName) {
            this.pcName = pcName;
        }

        public String getPcMobile() {
            return pcMobile;
        }

        public void setPcMobile(String pcMobile) {
            this.pcMobile = pcMobile;
        }

        public String getPcProvince() {
            return pcProvince;
        }

        public void setPcProvince(String pcProvince) {
            this.pcProvince = pcProvince;
        }

        public String getPcCity() {
            return pcCity;
        }

        public void setPcCity(String pcCity) {
            this.pcCity = pcCity;
        }

        public String getPcCounty() {
            return pcCounty;
        }

        public void setPcCounty(String pcCounty) {
            this.pcCounty = pcCounty;
        }

        public String getPcAddress() {
            return pcAddress;
        }

        public void setPcAddress(String pcAddress) {
            this.pcAddress = pcAddress;
        }

        public String getPcDesc() {
            return pcDesc;
        }

        public void setPcDesc(String pcDesc) {
            this.pcDesc = pcDesc;
        }

        public String getPcLogo() {
            return pcLogo;
        }

        public void setPcLogo(String pcLogo) {
            this.pcLogo = pcLogo;
        }

        public String getPcPicture() {
            return pcPicture;
        }

        public void setPcPicture(String pcPicture) {
            this.pcPicture = pcPicture;
        }

        public String getPcIndustry() {
            return pcIndustry;
        }

        public void setPcIndustry(String pcIndustry) {
            this.pcIndustry = pcIndustry;
        }

        public String getPcBusinessLicense() {
            return pcBusinessLicense;
        }

        public void setPcBusinessLicense(String pcBusinessLicense) {
            this.pcBusinessLicense = pcBusinessLicense;
        }

        public String getPcInsertTime() {
            return pcInsertTime;
        }

        public void setPcInsertTime(String pcInsertTime) {
            this.pcInsertTime = pcInsertTime;
        }

        public String getPcUpdateTime() {
            return pcUpdateTime;
        }

        public void setPcUpdateTime(String pcUpdateTime) {
            this.pcUpdateTime = pcUpdateTime;
        }

        public double getPcDeleted() {
            return pcDeleted;
        }

        public void setPcDeleted(double pcDeleted) {
            this.pcDeleted = pcDeleted;
        }
    }

    /**
     * Static nested class with thirty-two fields declared in two groups, the second placed after
     * the accessors of the first. The split is only layout: every field in both groups has its own
     * getter and setter, and none is derived from another.
     */
    public static class JobdetailBean implements Serializable {
        private String jobContent;
        private String jobAddress;
        private String jobUnifiedSalary;
        private String jobCity;
        private String pcjDeleted;
        private String pcjDesc;
        /**
         * pcjGeneralWeight is a String while pcjPayWeight is a double. Any numeric use of the
         * first needs parsing, which fails on null or non-numeric text.
         */
        private String pcjGeneralWeight;
        /**
         * This is a primitive int that defaults to 0, while pcjTotalNum below is a nullable
         * Integer.
         */
        private int pcjHiredNum;
        /**
         * This is a primitive long, so it never reads as null; an unset id is 0.
         */
        private long pcjId;
        /**
         * pcjInviteStatus and pcjJobClassificationType are primitive ints, so an unset value reads
         * as 0 exactly like an explicit 0.
         */
        private int pcjInviteStatus;
        private int pcjJobClassificationType;
        private String pcjName;
        private double pcjPayWeight;
        private long pcjPcId;
        private String pcjReleaseTime;
        private String pcjSalaryLevel;
        /**
         * This is an Integer, so it can be null. In getPcjTotalNum() - getPcjHiredNum(), a total
         * of 10 with 3 hired gives 7. A null total instead throws NullPointerException during
         * auto-unboxing, so check for null first.
         */
        private Integer pcjTotalNum;
        private String pcjUpdateTime;

        public String getJobContent() {
            return jobContent;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public String getJobAddress() {
            return jobAddress;
        }

        public void setJobAddress(String jobAddress) {
            this.jobAddress = jobAddress;
        }

        public String getJobUnifiedSalary() {
            return jobUnifiedSalary;
        }

        public void setJobUnifiedSalary(String jobUnifiedSalary) {
            this.jobUnifiedSalary = jobUnifiedSalary;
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

        private String jobArea;
        private String jobGenderLimit;
        private String jobProvince;
        /**
         * jobSalary and jobUnifiedSalary are separate Strings with no link in this class, so
         * setting one leaves the other unchanged.
         */
        private String jobSalary;
        /**
         * jobSalaryUnit is a primitive int while jobSettlementWay is a nullable Integer, so only
         * the latter can show that no value was supplied.
         */
        private int jobSalaryUnit;
        private Integer jobSettlementWay;
        private String jobTag;
        private int jobType;
        /**
         * pcjClassificationId is a String whereas pcjJobClassificationType is an int, so comparing
         * the two needs a conversion.
         */
        private String pcjClassificationId;
        private String pcjClassificationName;
        private String pcjJobClassificationOne;
        private String pcjJobClassificationTwo;
        /**
         * pcjJobLocLat and pcjJobLocLng are Strings, so any numeric use needs parsing. For
         * example, Double.parseDouble("30.5") gives 30.5, while null throws NullPointerException
         * and non-numeric text throws NumberFormatException.
         */
        private String pcjJobLocLat;
        private String pcjJobLocLng;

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

        public String getJobGenderLimit() {
            return jobGenderLimit;
        }

        public void setJobGenderLimit(String jobGenderLimit) {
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
    }
}
