/*
 * Value object for one clip: an asset id plus gender and language tags, set only through buildOne;
 * the id is the only field read back.
 */
package com.jalvidor.common.audio;

public class AudioItem {
    public final static int Lan_En = 0;
    public final static int Lan_Ch = 1;
    public final static int Gender_Male = 0;
    public final static int Gender_FeMale = 1;
    private String playableId;
    /**
     * These defaults stay only on a bare new AudioItem, since buildOne overwrites both fields.
     */
    private int language = AudioItem.Lan_Ch;
    private int gender = AudioItem.Gender_FeMale;

    public String toPlayAbleId() {
        return this.playableId;
    }

    public static AudioItem buildOne(String playableId, int gender, int language) {
        AudioItem item = new AudioItem();
        item.playableId = playableId;
        item.gender = gender;
        item.language = language;
        return item;
    }
}
