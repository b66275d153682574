/*
 * Carries one person's profile as a plain mutable bean: identity and contact data, address parts,
 * education, employment and salary text, account fields and record timestamps. It is filled
 * through setters after the implicit no-argument constructor and read back through getters. Each
 * getter returns its field exactly as stored, with no validation, trimming or conversion. Almost
 * every value is a String, so callers must parse any dates, flags or numbers among them.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so a serialized instance carries every field just as stored, including
 * poorPassword and poorSalt.
 */
public class UserInfoDetailsEntity implements Serializable {

    private String poorAccountNumber;
    private String poorAddress;
    /**
     * Kept independently of poorBirthday, and no method derives one from the other, so they can
     * disagree; for example, an age of 30 can be set alongside a birthday text of any year.
     */
    private int poorAge;
    private String poorAvatar;
    /**
     * poorBirthday, poorCreateDate and poorUpdateDate are plain strings, so their format is
     * whatever the setter received.
     */
    private String poorBirthday;
    private String poorCity;
    private String poorCounty;
    private String poorCreateDate;
    private String poorCreateUser;
    private String poorDegreeOfEducation;
    private String poorEmail;
    private String poorEmploymentStatus;
    private String poorGender;
    /**
     * Boxed Integer, so null can mean the id was never set. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer poorId;
    private String poorIdentityCard;
    /**
     * Held as a String rather than a boolean, so callers must compare its text to tell states
     * apart. It can be null until setPoorLocked runs.
     */
    private String poorLocked;
    private String poorMaritalStatus;
    private String poorMobile;
    private String poorName;
    private String poorNation;
    private String poorNickName;
    /**
     * poorPassword and poorSalt are stored and returned as given; this class does no hashing,
     * masking or clearing of either.
     */
    private String poorPassword;
    private String poorPersonalSkills;
    /**
     * Salary is text, so numeric comparisons need a parse step that handles null and non-numeric
     * values.
     */
    private String poorPresentSalary;
    private String poorProvince;
    private String poorSalt;
    private String poorUpdateDate;

    public String getPoorAccountNumber() {
        return poorAccountNumber;
    }

    public void setPoorAccountNumber(String poorAccountNumber) {
        this.poorAccountNumber = poorAccountNumber;
    }

    public String getPoorAddress() {
        return poorAddress;
    }

    public void setPoorAddress(String poorAddress) {
        this.poorAddress = poorAddress;
    }

    /**
     * Returns 0 both for an explicit age of 0 and when setPoorAge was never called.
     */
    public int getPoorAge() {
        return poorAge;
    }

    public void setPoorAge(int poorAge) {
        this.poorAge = poorAge;
    }

    public String getPoorAvatar() {
        return poorAvatar;
    }

    public void setPoorAvatar(String poorAvatar) {
        this.poorAvatar = poorAvatar;
    }

    public String getPoorBirthday() {
        return poorBirthday;
    }

    public void setPoorBirthday(String poorBirthday) {
        this.poorBirthday = poorBirthday;
    }

    public String getPoorCity() {
        return poorCity;
    }

    public void setPoorCity(String poorCity) {
        this.poorCity = poorCity;
    }

    public String getPoorCounty() {
        return poorCounty;
    }

    public void setPoorCounty(String poorCounty) {
        this.poorCounty = poorCounty;
    }

    public String getPoorCreateDate() {
        return poorCreateDate;
    }

    public void setPoorCreateDate(String poorCreateDate) {
        this.poorCreateDate = poorCreateDate;
    }

    public String getPoorCreateUser() {
        return poorCreateUser;
    }

    public void setPoorCreateUser(String poorCreateUser) {
        this.poorCreateUser = poorCreateUser;
    }

    public String getPoorDegreeOfEducation() {
        return poorDegreeOfEducation;
    }

    public void setPoorDegreeOfEducation(String poorDegreeOfEducation) {
        this.poorDegreeOfEducation = poorDegreeOfEducation;
    }

    public String getPoorEmail() {
        return poorEmail;
    }

    public void setPoorEmail(String poorEmail) {
        this.poorEmail = poorEmail;
    }

    public String getPoorEmploymentStatus() {
        return poorEmploymentStatus;
    }

    public void setPoorEmploymentStatus(String poorEmploymentStatus) {
        this.poorEmploymentStatus = poorEmploymentStatus;
    }

    public String getPoorGender() {
        return poorGender;
    }

    public void setPoorGender(String poorGender) {
        this.poorGender = poorGender;
    }

    /**
     * Can return null, unlike getPoorAge, because the field is boxed.
     */
    public Integer getPoorId() {
        return poorId;
    }

    public void setPoorId(Integer poorId) {
        this.poorId = poorId;
    }

    public String getPoorIdentityCard() {
        return poorIdentityCard;
    }

    public void setPoorIdentityCard(String poorIdentityCard) {
        this.poorIdentityCard = poorIdentityCard;
    }

    public String getPoorLocked() {
        return poorLocked;
    }

    public void setPoorLocked(String poorLocked) {
        this.poorLocked = poorLocked;
    }

    public String getPoorMaritalStatus() {
        return poorMaritalStatus;
    }

    public void setPoorMaritalStatus(String poorMaritalStatus) {
        this.poorMaritalStatus = poorMaritalStatus;
    }

    public String getPoorMobile() {
        return poorMobile;
    }

    public void setPoorMobile(String poorMobile) {
        this.poorMobile = poorMobile;
    }

    public String getPoorName() {
        return poorName;
    }

    public void setPoorName(String poorName) {
        this.poorName = poorName;
    }

    public String getPoorNation() {
        return poorNation;
    }

    public void setPoorNation(String poorNation) {
        this.poorNation = poorNation;
    }

    public String getPoorNickName() {
        return poorNickName;
    }

    public void setPoorNickName(String poorNickName) {
        this.poorNickName = poorNickName;
    }

    public String getPoorPassword() {
        return poorPassword;
    }

    public void setPoorPassword(String poorPassword) {
        this.poorPassword = poorPassword;
    }

    public String getPoorPersonalSkills() {
        return poorPersonalSkills;
    }

    public void setPoorPersonalSkills(String poorPersonalSkills) {
        this.poorPersonalSkills = poorPersonalSkills;
    }

    public String getPoorPresentSalary() {
        return poorPresentSalary;
    }

    public void setPoorPresentSalary(String poorPresentSalary) {
        this.poorPresentSalary = poorPresentSalary;
    }

    public String getPoorProvince() {
        return poorProvince;
    }

    public void setPoorProvince(String poorProvince) {
        this.poorProvince = poorProvince;
    }

    public String getPoorSalt() {
        return poorSalt;
    }

    public void setPoorSalt(String poorSalt) {
        this.poorSalt = poorSalt;
    }

    public String getPoorUpdateDate() {
        return poorUpdateDate;
    }

    public void setPoorUpdateDate(String poorUpdateDate) {
        this.poorUpdateDate = poorUpdateDate;
    }
}
