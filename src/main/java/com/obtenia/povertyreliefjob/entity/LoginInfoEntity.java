/*
 * Carries a login result: a token string and a UserBean holding the user's profile fields. Both
 * classes only store and return values through plain setters and getters, with no checks, defaults
 * or derived fields. Both implement Serializable and no field is transient, so serializing the
 * outer object writes the token and every UserBean field together in one graph. A caller that only
 * needs the token can read it without the user, because the two are set independently and either
 * may be null.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class LoginInfoEntity implements Serializable {

    /**
     * Stored exactly as set; null until setToken runs, and nothing here checks it for emptiness.
     */
    private String token;
    /**
     * Null until setUser is called, so callers reading profile fields through getUser() must check
     * for null first.
     */
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so it can be built, passed around and serialized without an outer
     * LoginInfoEntity instance. All fields except poorId are Strings.
     */
    public static class UserBean implements Serializable {

        private String poorAccountNumber;
        private String poorAddress;
        /**
         * Age, birthday and the date fields below are Strings, so any arithmetic or date
         * comparison requires callers to parse them first. A null or badly formatted value
         * surfaces only at that point, not when it is set.
         */
        private String poorAge;
        private String poorAvatar;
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
         * The only non-String field, and a boxed Integer, so it can be null. Unboxing it into an
         * int, as in int id = user.getPoorId(), throws NullPointerException when the id was never
         * set.
         */
        private Integer poorId;
        private String poorIdentityCard;
        /**
         * Held as a String rather than a boolean, so checking it means comparing text values that
         * this class does not define.
         */
        private String poorLocked;
        private String poorMaritalStatus;
        private String poorMobile;
        private String poorName;
        private String poorNation;
        private String poorNickName;
        /**
         * Returned exactly as set; this class applies no transformation to it or to poorSalt.
         */
        private String poorPassword;
        private String poorPersonalSkills;
        /**
         * Salary is text too, so numeric comparison or sorting needs parsing. As Strings, "900"
         * sorts after "1000", because '9' is compared with '1' first.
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

        public String getPoorAge() {
            return poorAge;
        }

        public void setPoorAge(String poorAge) {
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
         * Returns the boxed value directly. A null result means the id was never set or was set to
         * null.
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

        /**
         * Like every setter here, it overwrites the previous value without checking its format or
         * its order against poorCreateDate.
         */
        public void setPoorUpdateDate(String poorUpdateDate) {
            this.poorUpdateDate = poorUpdateDate;
        }
    }
}
