/*
 * Plain holder filled through setters and read through getters, with no logic of its own.
 */
package com.lansanex.yiboapp.data;

/**
 * One lottery of the lobby banner: its current period and when betting on it closes (activeTime,
 * against the server's clock serverTime, both in milliseconds), with its frequency and logo.
 * Written in Java because Kotlin callers use the setter forms.
 */
public class CountdownData {
    /**
     * The string fields stay null until they are set.
     */
    private String lotteryName;
    private String code;
    private String qihao;
    private String pinlv;
    private String imgUrl;
    /**
     * Time left to bet is activeTime minus serverTime: 1,000,060,000 and 1,000,000,000 leave
     * 60,000 ms, one minute. Both default to 0, so an unset pair leaves no time.
     */
    private long activeTime;
    private long serverTime;

    public String getLotteryName() { return lotteryName; }
    public void setLotteryName(String lotteryName) { this.lotteryName = lotteryName; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getQihao() { return qihao; }
    public void setQihao(String qihao) { this.qihao = qihao; }
    public String getPinlv() { return pinlv; }
    public void setPinlv(String pinlv) { this.pinlv = pinlv; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public long getActiveTime() { return activeTime; }
    public void setActiveTime(long activeTime) { this.activeTime = activeTime; }
    public long getServerTime() { return serverTime; }
    public void setServerTime(long serverTime) { this.serverTime = serverTime; }
}
