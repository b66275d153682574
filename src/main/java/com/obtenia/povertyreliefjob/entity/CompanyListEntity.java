/*
 * Holds one record with the same location, description, image and timestamp fields as
 * CompanyInfoEntity, plus a background picture, a job text, a comment count and a nested list of
 * job rows. Several shared names have different types here: pcDeleted is a double and
 * pcIdentification is a String, so copying values between the two classes needs explicit
 * conversion. Java serialization of the outer object needs every element of poorCompanyJobList to
 * be serializable, which is why PoorCompanyJobListBean implements Serializable. The List object
 * itself must also be a serializable implementation.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyListEntity implements Serializable {


    /**
     * Primitive long that defaults to 0 when never set, so 0 cannot be told apart from a missing
     * id.
     */
    private long pcId;
    private String pcName;
    private String pcMobile;
    private String pcProvince;
    private String pcCity;
    private String pcCounty;
    private String pcAddress;
    private String pcDesc;
    private String pcLogo;
    private String pcPicture;
    private String pcIndustry;
    private String pcBusinessLicense;
    private String pcInsertTime;
    private String pcUpdateTime;
    /**
     * Double here where CompanyInfoEntity uses int. An int from there widens to double without
     * loss, for example 1 becomes 1.0. Going back needs a cast that drops any fraction, so 1.7
     * becomes 1.
     */
    private double pcDeleted;
    /**
     * String here where CompanyInfoEntity uses Integer. Turning one into the other needs parsing,
     * and Integer.parseInt throws NumberFormatException on text that is not a number.
     */
    private String pcIdentification;
    /**
     * Single string kept beside the structured poorCompanyJobList; nothing in this class keeps the
     * two in step, so setting one leaves the other unchanged.
     */
    private String jobString;
    private String pcLabel;

    private String pcBackgroundPicture;//背景图


    public String getPcBackgroundPicture() {
        return pcBackgroundPicture;
    }

    public void setPcBackgroundPicture(String pcBackgroundPicture) {
        this.pcBackgroundPicture = pcBackgroundPicture;
    }

    public String getPcLabel() {
        return pcLabel;
    }

    public void setPcLabel(String pcLabel) {
        this.pcLabel = pcLabel;
    }

    public String getPcAddress() {
        return pcAddress;
    }

    public void setPcAddress(String pcAddress) {
        this.pcAddress = pcAddress;
    }

    public String getPcBusinessLicense() {
        return pcBusinessLicense;
    }

    public void setPcBusinessLicense(String pcBusinessLicense) {
        this.pcBusinessLicense = pcBusinessLicense;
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

    public double getPcDeleted() {
        return pcDeleted;
    }

    public void setPcDeleted(double pcDeleted) {
        this.pcDeleted = pcDeleted;
    }

    public String getPcDesc() {
        return pcDesc;
    }

    public void setPcDesc(String pcDesc) {
        this.pcDesc = pcDesc;
    }

    public long getPcId() {
        return pcId;
    }

    public void setPcId(long pcId) {
        this.pcId = pcId;
    }

    public String getPcInsertTime() {
        return pcInsertTime;
    }

    public void setPcInsertTime(String pcInsertTime) {
        this.pcInsertTime = pcInsertTime;
    }

    public String getPcMobile() {
        return pcMobile;
    }

    public void setPcMobile(String pcMobile) {
        this.pcMobile = pcMobile;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public String getPcPicture() {
        return pcPicture;
    }

    public void setPcPicture(String pcPicture) {
        this.pcPicture = pcPicture;
    }

    public String getPcProvince() {
        return pcProvince;
    }

    public void setPcProvince(String pcProvince) {
        this.pcProvince = pcProvince;
    }

    /**
     * Reads the totalComment field declared further down; Java resolves fields regardless of where
     * they sit in the class.
     */
    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public String getJobString() {
        return jobString;
    }

    public void setJobString(String jobString) {
        this.jobString = jobString;
    }

    public String getPcIdentification() {
        return pcIdentification;
    }

    public void setPcIdentification(String pcIdentification) {
        this.pcIdentification = pcIdentification;
    }

    public String getPcIndustry() {
        return pcIndustry;
    }

    public void setPcIndustry(String pcIndustry) {
        this.pcIndustry = pcIndustry;
    }

    public String getPcLogo() {
        return pcLogo;
    }

    public void setPcLogo(String pcLogo) {
        this.pcLogo = pcLogo;
    }

    public String getPcUpdateTime() {
        return pcUpdateTime;
    }

    public void setPcUpdateTime(String pcUpdateTime) {
        this.pcUpdateTime = pcUpdateTime;
    }


    /**
     * Primitive int, so it reads 0 when never set, and nothing here derives it from other fields.
     */
    private int totalComment;
    /**
     * Null until setPoorCompanyJobList is called. The getter returns the same reference it was
     * given, so changes made to that list show up in this object.
     */
    private List<PoorCompanyJobListBean> poorCompanyJobList;

    public List<PoorCompanyJobListBean> getPoorCompanyJobList() {
        return poorCompanyJobList;
    }

    /**
     * Stores the given reference as it is, null included, without copying or checking the
     * elements.
     */
    public void setPoorCompanyJobList(List<PoorCompanyJobListBean> poorCompanyJobList) {
        this.poorCompanyJobList = poorCompanyJobList;
    }

    /**
     * Static nested class, so a job row can be created without an enclosing CompanyListEntity and
     * holds no hidden reference to one.
     */
    public static class PoorCompanyJobListBean implements Serializable {

        private long pcjId;
        private String pcjName;
        private String pcjDesc;
        /**
         * pcjTotalNum and pcjHiredNum are independent ints; nothing here keeps the hired count
         * non-negative or at most the total.
         */
        private int pcjTotalNum;
        private int pcjHiredNum;
        /**
         * Set separately from the outer pcId, and this class never compares the two values.
         */
        private long pcjPcId;
        private String pcjReleaseTime;
        private int pcjInviteStatus;
        private int pcjSalaryLevel;
        private int pcjDeleted;
        private String pcjUpdateTime;

        public int getPcjDeleted() {
            return pcjDeleted;
        }

        public void setPcjDeleted(int pcjDeleted) {
            this.pcjDeleted = pcjDeleted;
        }

        public String getPcjDesc() {
            return pcjDesc;
        }

        public void setPcjDesc(String pcjDesc) {
            this.pcjDesc = pcjDesc;
        }

        public int getPcjHiredNum() {
            return pcjHiredNum;
        }

        public void setPcjHiredNum(int pcjHiredNum) {
            this.pcjHiredNum = pcjHiredNum;
        }

        /**
         * Boxes the primitive field into a Long on return, so this getter never returns null.
         */
        public Long getPcjId() {
            return pcjId;
        }

        /**
         * Unboxes its argument into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setPcjId(Long pcjId) {
            this.pcjId = pcjId;
        }

        public int getPcjInviteStatus() {
            return pcjInviteStatus;
        }

        public void setPcjInviteStatus(int pcjInviteStatus) {
            this.pcjInviteStatus = pcjInviteStatus;
        }

        public String getPcjName() {
            return pcjName;
        }

        public void setPcjName(String pcjName) {
            this.pcjName = pcjName;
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

        public int getPcjSalaryLevel() {
            return pcjSalaryLevel;
        }

        public void setPcjSalaryLevel(int pcjSalaryLevel) {
            this.pcjSalaryLevel = pcjSalaryLevel;
        }

        public int getPcjTotalNum() {
            return pcjTotalNum;
        }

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
