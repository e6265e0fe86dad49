/*
 * Holds a mutable record of three string codes and one float value. The constructor sets all four
 * at once, and each field then has its own getter and setter, with no checks or derived state.
 */
package com.lansanex.yiboapp.data;

public class TouzhuJiangjinInfo {

    private String czCode;
    private String playCode;
    private String subPlayCode;
    private float minBounds;

    /**
     * Arguments are stored as given, so null codes are kept and later returned unchanged.
     */
    public TouzhuJiangjinInfo(String czCode, String playCode, String subPlayCode, float minBounds) {
        this.czCode = czCode;
        this.playCode = playCode;
        this.subPlayCode = subPlayCode;
        this.minBounds = minBounds;
    }

    public String getCzCode() {
        return czCode;
    }

    public void setCzCode(String czCode) {
        this.czCode = czCode;
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public String getSubPlayCode() {
        return subPlayCode;
    }

    public void setSubPlayCode(String subPlayCode) {
        this.subPlayCode = subPlayCode;
    }

    public float getMinBounds() {
        return minBounds;
    }

    public void setMinBounds(float minBounds) {
        this.minBounds = minBounds;
    }
}
