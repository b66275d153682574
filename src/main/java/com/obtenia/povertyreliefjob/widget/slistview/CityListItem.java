package com.obtenia.povertyreliefjob.widget.slistview;

/**
 * A row of the lettered city list.
 */
public interface CityListItem {

    /**
     * The text the row shows.
     */
    String getDisplayInfo();

    /**
     * The upper-case index letter the list sorts and groups the row by.
     */
    String getPinyin();
}
