/*
 * Holds one flat record of long, int, Integer and String fields behind plain getters and setters,
 * with no checks or derived values. It implements Serializable so whole instances can be written
 * and read back by Java serialization. No serialVersionUID is declared, so the runtime computes
 * one from the class shape, and adding, removing or retyping a field makes earlier serialized
 * instances unreadable.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

public class CompanyInfoEntity implements Serializable {


    /**
     * Primitive long, so an instance whose id was never set reports 0, and an unset id cannot be
     * told apart from a real id of 0.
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
    /**
     * Insert and update times are raw strings; nothing here parses or checks their format.
     */
    private String pcInsertTime;
    private String pcUpdateTime;
    /**
     * Primitive int that reads 0 when unset; the field with the same name in CompanyListEntity is
     * a double.
     */
    private int pcDeleted;
    /**
     * Boxed Integer, unlike the primitive fields, so it stays null until set; assigning the
     * getter's result to an int then throws NullPointerException. CompanyListEntity holds this
     * name as a String.
     */
    private Integer pcIdentification;

    public String getPcLabel() {
        return pcLabel;
    }

    public void setPcLabel(String pcLabel) {
        this.pcLabel = pcLabel;
    }

    /**
     * Declared after its accessors, which Java allows; field position has no effect on access.
     */
    private String pcLabel;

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

    public int getPcDeleted() {
        return pcDeleted;
    }

    public void setPcDeleted(int pcDeleted) {
        this.pcDeleted = pcDeleted;
    }

    public Integer getPcIdentification() {
        return pcIdentification;
    }

    /**
     * Accepts null, because the field is boxed.
     */
    public void setPcIdentification(Integer pcIdentification) {
        this.pcIdentification = pcIdentification;
    }


}
