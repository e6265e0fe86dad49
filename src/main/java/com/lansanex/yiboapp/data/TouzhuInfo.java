/*
 * Carries the chosen play to the betting step. Each constructor fills only its own mode's fields.
 * The odds-mode one leaves minBounds at 0 and rakeback null. The prize-mode one leaves cpBianHao,
 * cpVersion and currentQihao null and maxBetNumber at 0. Only currentQihao can change later,
 * through setCurrentQihao.
 */
package com.lansanex.yiboapp.data;

/**
 * The play a bet is placed on: the lottery (czCode is its type code, cpBianHao its lottery code,
 * cpName its name), the play and sub-play, the current period and the item limit of an odds-mode
 * play, or the odds floor and rebate of a prize-mode play (rakeback is null in odds mode). Written
 * in Java because Kotlin callers use the getter and setter forms.
 */
public class TouzhuInfo {
    private String czCode;
    private String cpBianHao;
    private String cpName;
    private String cpVersion;
    private String playCode;
    private String subPlayCode;
    private String playName;
    private String subPlayName;
    private String currentQihao;
    private int maxBetNumber;
    private float minBounds;
    /**
     * A boxed Double, so it can be null. Java code that unboxes getRakeback() into a double throws
     * a NullPointerException for an odds-mode object.
     */
    private Double rakeback;

    /** Odds mode (赔率版). */
    public TouzhuInfo(String czCode, String cpBianHao, String cpName, String cpVersion, String playCode,
                      String subPlayCode, String playName, String subPlayName, String currentQihao,
                      int maxBetNumber) {
        this.czCode = czCode;
        this.cpBianHao = cpBianHao;
        this.cpName = cpName;
        this.cpVersion = cpVersion;
        this.playCode = playCode;
        this.subPlayCode = subPlayCode;
        this.playName = playName;
        this.subPlayName = subPlayName;
        this.currentQihao = currentQihao;
        this.maxBetNumber = maxBetNumber;
    }

    /** Prize mode (奖金版). */
    public TouzhuInfo(String cpName, String czCode, String playCode, String subPlayCode, String playName,
                      String subPlayName, float minBounds, Double rakeback) {
        this.cpName = cpName;
        this.czCode = czCode;
        this.playCode = playCode;
        this.subPlayCode = subPlayCode;
        this.playName = playName;
        this.subPlayName = subPlayName;
        this.minBounds = minBounds;
        this.rakeback = rakeback;
    }

    public String getCzCode() { return czCode; }
    public String getCpBianHao() { return cpBianHao; }
    public String getCpName() { return cpName; }
    public String getCpVersion() { return cpVersion; }
    public String getPlayCode() { return playCode; }
    public String getSubPlayCode() { return subPlayCode; }
    public String getPlayName() { return playName; }
    public String getSubPlayName() { return subPlayName; }
    public String getCurrentQihao() { return currentQihao; }
    public void setCurrentQihao(String currentQihao) { this.currentQihao = currentQihao; }
    public int getMaxBetNumber() { return maxBetNumber; }
    public float getMinBounds() { return minBounds; }
    public Double getRakeback() { return rakeback; }
}
