/*
 * Holds a count together with a list of rows, where each row is a flat set of long, int and String
 * fields with getters and setters. total and rows are set independently, and nothing here makes
 * total equal rows.size(). The outer class and the nested RowsBean both implement Serializable,
 * which Java serialization needs for every element of rows.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
*  实体
*/

public class FileListEntity implements Serializable {


    /**
     * Primitive int that is 0 until set. A list of 3 rows with total never set still reports 0,
     * because no code here counts the rows.
     */
    private int total;
    /**
     * Null until setRows is called. getRows returns that same reference, so modifying the returned
     * list modifies this object's state.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so a row can be built and used without an outer FileListEntity.
     */
    public static class RowsBean implements Serializable {

        /**
         * Primitive long that reads 0 when never set.
         */
        private long nfId;
        private String nfGenreClassification;
        private String nfReleaseOrganization;
        private String nfThemeClassification;
        private String nfTitle;
        private String nfIndexNumber;
        /**
         * nfContent and nfUrl are separate strings; neither is derived from the other.
         */
        private String nfContent;
        private String nfUrl;
        private String nfFileId;
        /**
         * Publication and creation dates are plain strings, and no parsing or format check happens
         * in this class.
         */
        private String nfPubDate;
        /**
         * Type and status are bare ints with no constants or range checks here, so a value that
         * was never set reads back as 0.
         */
        private int nfType;
        private int nfStatus;
        private String nfCreateDate;
        /**
         * An int, while nfReleaseUser is a String; the two are separate fields and neither setter
         * touches the other.
         */
        private int nfCreateUser;
        private String nfReleaseUser;
        /**
         * nfCreateUserHeadimage and avatar are separate image fields, each with its own setter, so
         * setting one leaves the other unchanged.
         */
        private String nfCreateUserHeadimage;
        private String avatar;

        public String getNfCreateUserHeadimage() {
            return nfCreateUserHeadimage;
        }

        public void setNfCreateUserHeadimage(String nfCreateUserHeadimage) {
            this.nfCreateUserHeadimage = nfCreateUserHeadimage;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNfContent() {
            return nfContent;
        }

        public void setNfContent(String nfContent) {
            this.nfContent = nfContent;
        }


        public String getNfCreateDate() {
            return nfCreateDate;
        }

        public void setNfCreateDate(String nfCreateDate) {
            this.nfCreateDate = nfCreateDate;
        }


        public int getNfCreateUser() {
            return nfCreateUser;
        }

        public void setNfCreateUser(int nfCreateUser) {
            this.nfCreateUser = nfCreateUser;
        }

        public String getNfFileId() {
            return nfFileId;
        }

        public void setNfFileId(String nfFileId) {
            this.nfFileId = nfFileId;
        }


        public String getNfGenreClassification() {
            return nfGenreClassification;
        }

        public void setNfGenreClassification(String nfGenreClassification) {
            this.nfGenreClassification = nfGenreClassification;
        }

        public long getNfId() {
            return nfId;
        }

        public void setNfId(long nfId) {
            this.nfId = nfId;
        }

        public String getNfIndexNumber() {
            return nfIndexNumber;
        }

        public void setNfIndexNumber(String nfIndexNumber) {
            this.nfIndexNumber = nfIndexNumber;
        }

        public String getNfPubDate() {
            return nfPubDate;
        }

        public void setNfPubDate(String nfPubDate) {
            this.nfPubDate = nfPubDate;
        }

        public String getNfReleaseOrganization() {
            return nfReleaseOrganization;
        }

        public void setNfReleaseOrganization(String nfReleaseOrganization) {
            this.nfReleaseOrganization = nfReleaseOrganization;
        }

        public String getNfReleaseUser() {
            return nfReleaseUser;
        }

        public void setNfReleaseUser(String nfReleaseUser) {
            this.nfReleaseUser = nfReleaseUser;
        }

        public int getNfStatus() {
            return nfStatus;
        }

        public void setNfStatus(int nfStatus) {
            this.nfStatus = nfStatus;
        }

        public String getNfThemeClassification() {
            return nfThemeClassification;
        }

        public void setNfThemeClassification(String nfThemeClassification) {
            this.nfThemeClassification = nfThemeClassification;
        }

        public String getNfTitle() {
            return nfTitle;
        }

        public void setNfTitle(String nfTitle) {
            this.nfTitle = nfTitle;
        }

        public int getNfType() {
            return nfType;
        }

        public void setNfType(int nfType) {
            this.nfType = nfType;
        }

        public String getNfUrl() {
            return nfUrl;
        }

        public void setNfUrl(String nfUrl) {
            this.nfUrl = nfUrl;
        }
    }
}
