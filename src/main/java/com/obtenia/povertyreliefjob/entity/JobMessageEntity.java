/*
 * Holds one page of message records as a count plus a list of RowsBean entries, each a flat record
 * of company, job, user, text and location fields. Nothing here computes or checks a value.
 * Setters store what they are given and getters hand it back unchanged, so any parsing or
 * validation belongs to callers. Both classes implement Serializable, so a page and its rows can
 * be written as one object graph, provided the List stored in rows is itself serializable.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

public class JobMessageEntity implements Serializable {

    /**
     * Kept apart from rows and never compared with its size, so it can differ from rows.size(). An
     * unset value reads as 0, not as absent.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference itself, so a caller who adds or removes entries changes this
     * object's list. It is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it holds no link to an outer JobMessageEntity and can be created and
     * serialized on its own.
     */
    public static class RowsBean implements Serializable {

        private String address;
        private long jtCompanyId;
        private String jtCompanyLogo;
        private String jtCompanyName;
        private String jtContent;
        /**
         * The date stays a String in whatever format it was set with; no parsing happens here.
         */
        private String jtCreateDate;
        private long jtId;
        /**
         * Primitive int flag: unset reads as 0, and any int is accepted because no range is
         * checked.
         */
        private int jtIsRead;
        private long jtJobId;
        private int jtType;
        private long jtUserId;
        /**
         * Coordinates are kept as Strings, so callers must parse lat and lng before doing
         * arithmetic and must handle null or non-numeric text.
         */
        private String lat;
        private String lng;
        private String jtMainType;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getJtCompanyId() {
            return jtCompanyId;
        }

        public void setJtCompanyId(long jtCompanyId) {
            this.jtCompanyId = jtCompanyId;
        }

        public String getJtCompanyLogo() {
            return jtCompanyLogo;
        }

        public void setJtCompanyLogo(String jtCompanyLogo) {
            this.jtCompanyLogo = jtCompanyLogo;
        }

        public String getJtCompanyName() {
            return jtCompanyName;
        }

        public void setJtCompanyName(String jtCompanyName) {
            this.jtCompanyName = jtCompanyName;
        }

        public String getJtContent() {
            return jtContent;
        }

        public void setJtContent(String jtContent) {
            this.jtContent = jtContent;
        }

        public String getJtCreateDate() {
            return jtCreateDate;
        }

        public void setJtCreateDate(String jtCreateDate) {
            this.jtCreateDate = jtCreateDate;
        }

        public long getJtId() {
            return jtId;
        }

        public void setJtId(long jtId) {
            this.jtId = jtId;
        }

        public int getJtIsRead() {
            return jtIsRead;
        }

        public void setJtIsRead(int jtIsRead) {
            this.jtIsRead = jtIsRead;
        }

        public long getJtJobId() {
            return jtJobId;
        }

        public void setJtJobId(long jtJobId) {
            this.jtJobId = jtJobId;
        }

        public int getJtType() {
            return jtType;
        }

        public void setJtType(int jtType) {
            this.jtType = jtType;
        }

        public long getJtUserId() {
            return jtUserId;
        }

        public void setJtUserId(long jtUserId) {
            this.jtUserId = jtUserId;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getJtMainType() {
            return jtMainType;
        }

        public void setJtMainType(String jtMainType) {
            this.jtMainType = jtMainType;
        }
    }
}
