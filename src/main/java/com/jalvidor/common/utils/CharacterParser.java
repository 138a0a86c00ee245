/*
 * Turns text into pinyin initials for indexing. getSelling walks the string one char at a time,
 * keeps ASCII as it is and asks initialOf for everything else. initialOf looks in EXTRA first,
 * then encodes the char as GB2312 and finds which LETTER_STARTS range its two-byte code falls in;
 * the letter at the same index in LETTERS is the result. All tables are static and filled once,
 * and the instance holds no state of its own.
 */
package com.jalvidor.common.utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 汉字转拼音首字母，用于城市索引：each Chinese character gives the first letter of its pinyin, read
 * from its place in GB2312 level 1 (ordered by pinyin); a few level-2 characters of place names are
 * listed, and so are the place-name readings of a few characters with two. Anything else is kept
 * as it is (latin letters in lower case).
 */
public class CharacterParser {

    /** GB2312 codes (high byte * 256 + low byte) where each initial starts in level 1. */
    private static final int[] LETTER_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    /**
     * Index-aligned with LETTER_STARTS, both 23 long; i, u and v are left out because no pinyin
     * syllable starts with them, so adding or removing a start means changing both arrays.
     */
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /** End of level 1 (exclusive). */
    private static final int LEVEL1_END = 0xD7FA;

    /** Level-2 (or missing) characters found in place names. */
    private static final Map<Character, Character> EXTRA = new HashMap<>();

    static {
        String[][] extra = {
                {"亳", "b"}, {"濮", "p"}, {"漯", "l"}, {"衢", "q"}, {"儋", "d"}, {"邯", "h"}, {"郸", "d"},
                {"淄", "z"}, {"莆", "p"}, {"滁", "c"}, {"泸", "l"}, {"忻", "x"}, {"黔", "q"}, {"郴", "c"},
                {"邳", "p"}, {"嵊", "s"}, {"婺", "w"}, {"溧", "l"}, {"睢", "s"}, {"岑", "c"}, {"珲", "h"},
                {"崂", "l"}, {"莒", "j"}, {"郯", "t"}, {"邗", "h"}, {"鄞", "y"}, {"闵", "m"}, {"涪", "f"},
                {"沅", "y"}, {"浔", "x"}, {"汨", "m"}, {"醴", "l"}, {"澧", "l"}, {"鄱", "p"}, {"栾", "l"},
                {"邕", "y"}, {"盱", "x"}, {"眙", "y"}, {"邛", "q"}, {"阆", "l"}, {"犍", "q"}, {"埇", "y"}, {"泾", "j"}, {"渑", "m"}, {"荥", "x"}, {"郾", "y"}, {"鄄", "j"},
                {"莘", "s"}, {"鄂", "e"}, {"圳", "z"}, {"莞", "g"}, {"骅", "h"}, {"重", "c"}, {"厦", "x"}};
        for (String[] pair : extra) {
            EXTRA.put(pair[0].charAt(0), pair[1].charAt(0));
        }
    }

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin initials of the text, one letter per character, e.g. "北京" gives "bj".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII is never looked up; 0 is the no-letter mark, so ASCII and unmatched chars both
            // fall back to the char itself on the next line.
            char letter = c < 128 ? 0 : initialOf(c);
            builder.append(letter != 0 ? letter : c);
        }
        return builder.toString().toLowerCase(Locale.US);
    }

    private char initialOf(char c) {
        // EXTRA is asked first, so its letter wins over the one the GB2312 position would give;
        // this is how a level-1 character with two readings gets its place-name letter.
        Character extra = EXTRA.get(c);
        if (extra != null) {
            return extra;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        // Java bytes are signed, so each is masked to 0-255; a high byte 0xB0 would otherwise
        // count as -80.
        int code = (bytes[0] & 0xFF) * 256 + (bytes[1] & 0xFF);
        // Level 2 is not ordered by pinyin, so codes from LEVEL1_END on get no letter unless EXTRA
        // has them.
        if (code < LETTER_STARTS[0] || code >= LEVEL1_END) {
            return 0;
        }
        // LETTER_STARTS is ascending, so scanning from the end stops at the last start not above
        // the code; for example 0xB1B1 lies between entries 1 and 2, so i is 1 and 'b' is
        // returned.
        for (int i = LETTER_STARTS.length - 1; i >= 0; i--) {
            if (code >= LETTER_STARTS[i]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
