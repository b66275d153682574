/*
 * A category name with the entries under it, each entry reduced to a name; the fields are only
 * read through getters, and nothing here sets them or checks for null.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A job category (dictionary item) with the job names listed under it.
 */
public class ChoosePostEntity implements Serializable {

    private String sjsDictionaryItemName;
    private List<SjsDictionaryItemListBean> sjsDictionaryItemList;

    public String getSjsDictionaryItemName() {
        return sjsDictionaryItemName;
    }

    public List<SjsDictionaryItemListBean> getSjsDictionaryItemList() {
        return sjsDictionaryItemList;
    }

    /**
     * Nested entry type; it reuses the outer field name sjsDictionaryItemName for its own name.
     */
    public static class SjsDictionaryItemListBean {
        private String sjsDictionaryItemName;

        public String getSjsDictionaryItemName() {
            return sjsDictionaryItemName;
        }
    }
}
