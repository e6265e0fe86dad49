/*
 * A mutable bean with one plain getter and setter per field and no logic. Every setter stores its
 * argument as given, so nothing here checks that zhushu, beishu, mode and money agree with each
 * other. setPlayDataList keeps the caller's list instead of copying it, so sorting that list in
 * place also changes the caller's list. Fields with no setter call stay null or zero.
 */
package com.lansanex.yiboapp.entify;

import com.lansanex.yiboapp.data.PeilvPlayData;
import com.lansanex.yiboapp.data.TouzhuInfo;

import java.util.List;

/**
 * One bet order in the cart: the play, the picked numbers, count, multiple, unit mode and money.
 * Written in Java: Java and Kotlin callers both use it, and playDataList is assigned read-only
 * lists as well as sorted in place.
 */
public class OrderDataInfo {
    private String uid;
    private String user;
    private String orderno;
    private String cpCode;
    private String lotcode;
    private String lottype;
    private String playName;
    private String playCode;
    private String subPlayName;
    private String subPlayCode;
    private String numbers;
    /**
     * The bet count as the caller sets it; no setter recomputes it from numbers.
     */
    private int zhushu;
    private int beishu;
    private int mode;
    /**
     * Stored as given; it is not derived here from zhushu, beishu or mode.
     */
    private double money;
    /**
     * A float, unlike money, so the odds keep only about seven significant digits.
     */
    private float bounds;
    private float rate;
    /**
     * Whatever long the caller stores; nothing here sets or checks it.
     */
    private long saveTime;
    /**
     * A single pick kept apart from playDataList; the two are not kept in step here.
     */
    private PeilvPlayData playData;
    /**
     * Held by reference, so later changes to the list passed in show up here.
     */
    private List<PeilvPlayData> playDataList;
    private TouzhuInfo touzhuInfo;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public String getOrderno() { return orderno; }
    public void setOrderno(String orderno) { this.orderno = orderno; }
    public String getCpCode() { return cpCode; }
    public void setCpCode(String cpCode) { this.cpCode = cpCode; }
    public String getLotcode() { return lotcode; }
    public void setLotcode(String lotcode) { this.lotcode = lotcode; }
    public String getLottype() { return lottype; }
    public void setLottype(String lottype) { this.lottype = lottype; }
    public String getPlayName() { return playName; }
    public void setPlayName(String playName) { this.playName = playName; }
    public String getPlayCode() { return playCode; }
    public void setPlayCode(String playCode) { this.playCode = playCode; }
    public String getSubPlayName() { return subPlayName; }
    public void setSubPlayName(String subPlayName) { this.subPlayName = subPlayName; }
    public String getSubPlayCode() { return subPlayCode; }
    public void setSubPlayCode(String subPlayCode) { this.subPlayCode = subPlayCode; }
    public String getNumbers() { return numbers; }
    public void setNumbers(String numbers) { this.numbers = numbers; }
    public int getZhushu() { return zhushu; }
    public void setZhushu(int zhushu) { this.zhushu = zhushu; }
    public int getBeishu() { return beishu; }
    public void setBeishu(int beishu) { this.beishu = beishu; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public float getBounds() { return bounds; }
    public void setBounds(float bounds) { this.bounds = bounds; }
    public float getRate() { return rate; }
    public void setRate(float rate) { this.rate = rate; }
    public long getSaveTime() { return saveTime; }
    public void setSaveTime(long saveTime) { this.saveTime = saveTime; }
    public PeilvPlayData getPlayData() { return playData; }
    public void setPlayData(PeilvPlayData playData) { this.playData = playData; }
    public List<PeilvPlayData> getPlayDataList() { return playDataList; }
    /**
     * Stores the reference as given, read-only lists included, so in-place changes to this list
     * reach the caller's list.
     */
    public void setPlayDataList(List<PeilvPlayData> playDataList) { this.playDataList = playDataList; }
    public TouzhuInfo getTouzhuInfo() { return touzhuInfo; }
    public void setTouzhuInfo(TouzhuInfo touzhuInfo) { this.touzhuInfo = touzhuInfo; }
}
