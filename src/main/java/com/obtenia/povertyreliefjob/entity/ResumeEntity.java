/*
 * Holds one record of twenty-two values as a mutable bean, each value behind a getter and setter
 * that store and return it unchanged. Most values, including both times, the birthday, the salary
 * expectation and the work years, are Strings, so callers that need dates or numbers must parse
 * them. Only the gender, the identity and the two ids are numeric. The class implements
 * Serializable for Java object serialization.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class shape, so any change to a
 * field breaks reading instances serialized before the change.
 */
public class ResumeEntity implements Serializable {

    /**
     * Times are Strings in whatever format the producer used. Ordering two of them as text matches
     * time order only if both share one fixed-width format, with zero-padded month and day.
     */
    private String insertTime;
    private String poorResumeAddress;
    private String poorResumeAvatar;
    private String poorResumeBirthday;
    private String poorResumeEducationBackground;
    private String poorResumeEnrollmentYear;
    /**
     * Expected salary and work years are text, so a value such as "3-5" can be stored, and turning
     * it into a number needs parsing that can fail.
     */
    private String poorResumeExpectSalary;
    private String poorResumeExpectWork;
    /**
     * Unset int and long fields read as 0, so a 0 gender or identity cannot be told apart from a
     * missing value.
     */
    private int poorResumeGender;
    /**
     * The two long ids are set independently, and nothing here ties poorResumeId to
     * poorResumePoorId.
     */
    private long poorResumeId;
    private int poorResumeIdentity;
    private String poorResumeMajor;
    private String poorResumeName;
    /**
     * Kept as a String, which keeps leading zeros, a leading plus sign and separators that a
     * numeric type would drop.
     */
    private String poorResumePhone;
    private long poorResumePoorId;
    private String poorResumeSchoolName;
    private String poorResumeSelfDescribe;
    private String poorResumeSelfFlag;
    private String poorResumeSelfPhoto;
    private String poorResumeWorkHistory;
    private String poorResumeWorkYears;
    private String updateTime;

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getPoorResumeAddress() {
        return poorResumeAddress;
    }

    public void setPoorResumeAddress(String poorResumeAddress) {
        this.poorResumeAddress = poorResumeAddress;
    }

    public String getPoorResumeAvatar() {
        return poorResumeAvatar;
    }

    public void setPoorResumeAvatar(String poorResumeAvatar) {
        this.poorResumeAvatar = poorResumeAvatar;
    }

    public String getPoorResumeBirthday() {
        return poorResumeBirthday;
    }

    public void setPoorResumeBirthday(String poorResumeBirthday) {
        this.poorResumeBirthday = poorResumeBirthday;
    }

    public String getPoorResumeEducationBackground() {
        return poorResumeEducationBackground;
    }

    public void setPoorResumeEducationBackground(String poorResumeEducationBackground) {
        this.poorResumeEducationBackground = poorResumeEducationBackground;
    }

    public String getPoorResumeEnrollmentYear() {
        return poorResumeEnrollmentYear;
    }

    public void setPoorResumeEnrollmentYear(String poorResumeEnrollmentYear) {
        this.poorResumeEnrollmentYear = poorResumeEnrollmentYear;
    }

    public String getPoorResumeExpectSalary() {
        return poorResumeExpectSalary;
    }

    public void setPoorResumeExpectSalary(String poorResumeExpectSalary) {
        this.poorResumeExpectSalary = poorResumeExpectSalary;
    }

    public String getPoorResumeExpectWork() {
        return poorResumeExpectWork;
    }

    public void setPoorResumeExpectWork(String poorResumeExpectWork) {
        this.poorResumeExpectWork = poorResumeExpectWork;
    }

    public int getPoorResumeGender() {
        return poorResumeGender;
    }

    public void setPoorResumeGender(int poorResumeGender) {
        this.poorResumeGender = poorResumeGender;
    }

    public long getPoorResumeId() {
        return poorResumeId;
    }

    public void setPoorResumeId(long poorResumeId) {
        this.poorResumeId = poorResumeId;
    }

    public int getPoorResumeIdentity() {
        return poorResumeIdentity;
    }

    public void setPoorResumeIdentity(int poorResumeIdentity) {
        this.poorResumeIdentity = poorResumeIdentity;
    }

    public String getPoorResumeMajor() {
        return poorResumeMajor;
    }

    public void setPoorResumeMajor(String poorResumeMajor) {
        this.poorResumeMajor = poorResumeMajor;
    }

    public String getPoorResumeName() {
        return poorResumeName;
    }

    public void setPoorResumeName(String poorResumeName) {
        this.poorResumeName = poorResumeName;
    }

    public String getPoorResumePhone() {
        return poorResumePhone;
    }

    public void setPoorResumePhone(String poorResumePhone) {
        this.poorResumePhone = poorResumePhone;
    }

    public long getPoorResumePoorId() {
        return poorResumePoorId;
    }

    public void setPoorResumePoorId(long poorResumePoorId) {
        this.poorResumePoorId = poorResumePoorId;
    }

    public String getPoorResumeSchoolName() {
        return poorResumeSchoolName;
    }

    public void setPoorResumeSchoolName(String poorResumeSchoolName) {
        this.poorResumeSchoolName = poorResumeSchoolName;
    }

    public String getPoorResumeSelfDescribe() {
        return poorResumeSelfDescribe;
    }

    public void setPoorResumeSelfDescribe(String poorResumeSelfDescribe) {
        this.poorResumeSelfDescribe = poorResumeSelfDescribe;
    }

    public String getPoorResumeSelfFlag() {
        return poorResumeSelfFlag;
    }

    public void setPoorResumeSelfFlag(String poorResumeSelfFlag) {
        this.poorResumeSelfFlag = poorResumeSelfFlag;
    }

    public String getPoorResumeSelfPhoto() {
        return poorResumeSelfPhoto;
    }

    public void setPoorResumeSelfPhoto(String poorResumeSelfPhoto) {
        this.poorResumeSelfPhoto = poorResumeSelfPhoto;
    }

    public String getPoorResumeWorkHistory() {
        return poorResumeWorkHistory;
    }

    public void setPoorResumeWorkHistory(String poorResumeWorkHistory) {
        this.poorResumeWorkHistory = poorResumeWorkHistory;
    }

    public String getPoorResumeWorkYears() {
        return poorResumeWorkYears;
    }

    public void setPoorResumeWorkYears(String poorResumeWorkYears) {
        this.poorResumeWorkYears = poorResumeWorkYears;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters overwrite without comparing values, so nothing here keeps updateTime later than
     * insertTime.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
