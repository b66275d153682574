package com.obtenia.povertyreliefjob.entity.slistviewentity;

import com.obtenia.povertyreliefjob.widget.slistview.CityListItem;

/**
 * One city of the lettered list: its name and its index letter.
 */
public class SCityItemEntity implements CityListItem {
    private final String name;
    private final String pinyin;

    public SCityItemEntity(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    @Override
    public String getDisplayInfo() {
        return name;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }
}
