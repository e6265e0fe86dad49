/*
 * The fields have only getters and are filled through reflection. A key that is absent leaves its
 * string null and its time 0.
 */
package com.lansanex.yiboapp.entify;

/**
 * The current period of one lottery in the lobby countdown list; times are in milliseconds.
 */
public class GoucaiResult {
    private String lotCode;
    private String lotName;
    private String qiHao;
    private long activeTime;
    private long serverTime;

    public String getLotCode() { return lotCode; }
    public String getLotName() { return lotName; }
    public String getQiHao() { return qiHao; }
    public long getActiveTime() { return activeTime; }
    public long getServerTime() { return serverTime; }
}
