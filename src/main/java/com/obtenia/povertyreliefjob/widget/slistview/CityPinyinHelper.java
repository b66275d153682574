package com.obtenia.povertyreliefjob.widget.slistview;

import java.nio.charset.Charset;

/**
 * Index letter of a city name: the upper-case initial of the first character's pinyin.
 */
public class CityPinyinHelper {
    /**
     * GB2312 orders its common (level 1) characters by pinyin; these are the area-position codes
     * where each initial starts, and the last one ends the level.
     */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * Initials of city-name characters outside level 1 (亳 儋 漯 泸 濮 衢 氹) or read otherwise in a
     * place name (重庆), as character-letter pairs.
     */
    private static final String EXCEPTIONS = "亳B儋D漯L泸L濮P衢Q氹D重C";

    public static String getPinyin(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        int exception = EXCEPTIONS.indexOf(first);
        if (exception >= 0 && exception % 2 == 0) {
            return String.valueOf(EXCEPTIONS.charAt(exception + 1));
        }
        if (first < 0x80) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        byte[] bytes = String.valueOf(first).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }
}
